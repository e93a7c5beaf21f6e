package com.minevo.mobile.feature.home.comeacross

import android.os.Looper
import android.view.ViewConfiguration
import backend.Backend
import backend.Home
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.user.VersionsCore
import com.pelridor.xchat_core.components.userActionService
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.idleMainUntil
import testsupport.longTouch
import testsupport.seen
import testsupport.touch

/** Job 18: an admin long-presses a room of the home list and resets its name for a reported reason. */
@RunWith(RobolectricTestRunner::class)
class CountryRoomListFragmentTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /** Taps [text] in the menu shown; a list row takes its tap once the finger's pressed state has shown. */
    private fun choose(text: String) {
        touch(MainScreen.await({ ShadowDialog.getLatestDialog().window!!.decorView }) { it == text })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
    }

    @Test
    fun anAdminResetsTheNameOfALongPressedRoom() {
        // The role ranks come with the client settings the program loads at its start.
        CoreManager.getCore(VersionsCore::class.java).getConfig()
        idleMainUntil { userActionService != null }
        val main = MainScreen.open(backend, "8613800000180", country = "IN") { userAuthorities = setOf(Home.AUTHORITY_RESET_ROOM) }
        val title = MainScreen.awaitView({ main.window.decorView }) { it.text.matches(Regex(".* room \\d+")) && seen(it) }
        val room = backend.rooms.all().single { it.title == title.text.toString() }

        var row = title as android.view.View
        while (!row.isLongClickable) row = row.parent as android.view.View
        longTouch(row)
        choose(main.getString(R.string.s_1630_reset_room_name))
        choose(main.getString(R.string.s_1630_politically_sensitive))

        idleMainUntil { room.title == "Room ${room.roomId}" }
    }
}
