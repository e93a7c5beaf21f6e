/*
 * Checks that a room left with back stays on the main screen as a floating MinimizeView. It also
 * checks that tapping the view restarts the room screen and that its close button takes the user
 * out of the room. The test enters a room picked from the home list and waits until both the room
 * data and the backend's room socket show the user. It then backs out, destroys the room activity
 * and works the floating view. Afterwards it exits the room, destroys the socket manager and logs
 * out, so the next test does not inherit this room, connection or login.
 */
package com.minevo.mobile.feature.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.minevo.mobile.room.RoomFrameActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.room.presenter.RoomFramePresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.loadSettings
import testsupport.idleMainUntil
import testsupport.seen
import testsupport.touch

/** Job 22: a room left with back floats on the main screen; a tap returns to it and its close button leaves it. */
@RunWith(RobolectricTestRunner::class)
class MinimizeViewTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leaveAndLogOut() {
        RoomFramePresenter().exitRoom5()
        ReUsedSocketManager.get().destroy()
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    /**
     * Each poll first moves the main looper forward by 100 ms, so delayed posts can run before
     * done is checked.
     */
    private fun idle(done: () -> Boolean) = idleMainUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /**
     * Returns the first MinimizeView found in a depth-first walk, or null if none is attached.
     */
    private fun minimizeView(view: View): MinimizeView? = when (view) {
        is MinimizeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { minimizeView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aMinimizedRoomFloatsOnTheMainScreenUntilItsCloseButtonLeavesIt() {
        // The socket manager is also destroyed before login, so this test does not start on an
        // earlier connection.
        ReUsedSocketManager.get().destroy()
        backend.loadSettings()
        val main = MainScreen.open(backend, "8613800000220", country = "IN")
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // The room title is matched by its text pattern and accepted only once seen, so the tap
        // lands on a view that is actually displayed.
        val title = MainScreen.awaitView({ main.window.decorView }) { it.text.matches(Regex(".* room \\d+")) && seen(it) }
        val room = backend.rooms.all().single { it.title == title.text.toString() }
        MainScreen.tap(title)
        val screen = Robolectric.buildActivity(RoomFrameActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // Backing out before both the room data and the socket membership exist would leave no
        // joined room to minimise.
        idle { AvRoomDataManager.get().roomOwnerUserInfo != null && uid in backend.roomSocket.members(room.roomId) }
        screen.get().onBackPressed()
        // The room activity is driven through pause, stop and destroy, leaving only the main
        // screen as a real back would.
        screen.pause().stop().destroy()

        val minimized = minimizeView(main.window.decorView)!!
        // The floating view shows the room's title once it has been bound.
        MainScreen.await({ minimized }) { it == room.title }
        touch(minimized.findViewById(R.id.subtitle_text))
        val back = shadowOf(main).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, back.component!!.className)
        assertEquals(room.uid, back.getLongExtra("ROOM_UID", 0))

        // The close button must take the user out of the socket's member list and hide the
        // floating view.
        touch(minimized.findViewById(R.id.minimize_image))
        idle { uid !in backend.roomSocket.members(room.roomId) }
        assertEquals(View.GONE, minimized.visibility)
    }
}
