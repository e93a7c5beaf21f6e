package com.minevo.mobile.room

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.widget.messagechannelview.MessageChannelView
import backend.Backend
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import com.minevo.mobile.room.presenter.RoomFramePresenter
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.idleMainUntil
import testsupport.loadSettings
import testsupport.logIn
import testsupport.visibleTexts

/**
 * Job 24: a logged-in user taps a room of the home list; RoomLauncher opens RoomFrameActivity, which
 * enters the room over the room socket and shows the audio room with its seats and public chat.
 */
@RunWith(RobolectricTestRunner::class)
class RoomFrameActivityTest {

    private val backend = Backend.start()
    private var screen: ActivityController<RoomFrameActivity>? = null

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leaveAndLogOut() {
        screen?.pause()?.stop()?.destroy()
        RoomFramePresenter().exitRoom5()
        ReUsedSocketManager.get().destroy()
        CoreManager.getCore(IAuthCore::class.java).logout()
    }

    private fun idle(done: () -> Boolean) = idleMainUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** Logs [nick] in, then opens the first room of the home list from the screen the user is on. */
    private fun openRoom(phone: String, nick: String): Pair<backend.Room, RoomFrameActivity> {
        ReUsedSocketManager.get().destroy()
        backend.loadSettings()
        backend.logIn(phone, nick)

        val room = backend.rooms.all().first()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomLauncher.openRoom(home, room.uid, room.type, room.title, room.avatar)
        val screen = Robolectric.buildActivity(RoomFrameActivity::class.java, shadowOf(home).nextStartedActivity).also { this.screen = it }.setup().get()
        idle { AvRoomDataManager.get().currentRoomInfo != null }
        idle { screen.findViewById<View>(R.id.vs_message_channel_view) is MessageChannelView }
        return room to screen
    }

    private fun seatViews(screen: Activity): List<View> {
        val seats = screen.findViewById<ViewGroup>(R.id.erv_pk_list)
        return (0 until seats.childCount).map { seats.getChildAt(it) }
    }

    @Test
    fun aLoggedInUserEntersARoomOfTheHomeListAndSeesItsSeatsAndChat() {
        val (room, screen) = openRoom("8613800000124", "Nour")

        assertEquals(room.roomId, AvRoomDataManager.get().currentRoomInfo!!.roomId)
        assertTrue(CoreManager.getCore(IAuthCore::class.java).currentUid in backend.roomSocket.members(room.roomId))
        // A seat for every mic of the room, and the public screen greets the newcomer.
        assertTrue(seatViews(screen).size >= room.micNum)
        idle { "Nour Enter the room" in visibleTexts(screen) }
    }

    @Test
    fun aMessageSentFromTheInputReachesAnotherUserAndTheirsShowsOnThePublicScreen() {
        val (room, screen) = openRoom("8613800000129", "Nour")
        val guest = RoomGuest(backend, "Sami")
        guest.request("enterChatRoom", mapOf("roomUid" to "${room.uid}"))

        screen.findViewById<EditText>(R.id.input_edit).setText("hello everyone")
        screen.findViewById<View>(R.id.input_send).performClick()
        guest.await { it.get("route")?.asString == "sendTextReport" && it.getAsJsonObject("req_data")?.get("content")?.asString == "hello everyone" }

        guest.request("sendTextReport", mapOf("content" to "welcome Nour"))
        idle { visibleTexts(screen).any { "welcome Nour" in it } }
        guest.close()
    }
}
