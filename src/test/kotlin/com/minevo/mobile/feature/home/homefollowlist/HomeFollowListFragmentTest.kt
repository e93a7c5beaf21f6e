package com.minevo.mobile.feature.home.homefollowlist

import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.minevo.mobile.room.RoomFrameActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 14: the follow tab of the home screen lists the followed users who are live, and a tap enters the room. */
@RunWith(RobolectricTestRunner::class)
class HomeFollowListFragmentTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun aFollowedHostWhoIsLiveIsListedAndATapEntersTheirRoom() {
        val main = MainScreen.open(backend, "8613800000140", country = "IN")
        // The last of the hosts the server starts with; tests before this one may have opened rooms of their own.
        val room = backend.rooms.all().last { " host " in backend.users[it.uid]!!.nick }
        val host = backend.users[room.uid]!!
        backend.users.follow(CoreManager.getCore(IAuthCore::class.java).currentUid, host.uid)

        MainScreen.tap(MainScreen.await(main) { it == main.getString(R.string.s_follow) })
        MainScreen.tap(MainScreen.await(main) { it == host.nick })

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, opened.component!!.className)
        assertEquals(room.uid, opened.getLongExtra("ROOM_UID", 0))
    }
}
