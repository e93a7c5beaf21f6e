package com.minevo.mobile.room

import android.app.Activity
import backend.Backend
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.room.presenter.RoomFramePresenter
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.rtc.AgoraRtcEngine
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil

/**
 * Job 24: a logged-in user taps a room of the home list; RoomLauncher opens RoomFrameActivity, whose
 * presenter enters the room over the room socket and joins its voice channel. The screen's room
 * fragment is not built here (its layout needs views of room/uikit/view, kept out of the build).
 */
@RunWith(RobolectricTestRunner::class)
class RoomFrameActivityTest {

    class Logins {
        var account: AccountInfo? = null

        @CoreClient(coreClientClass = IAuthClient::class)
        fun onLogin(accountInfo: AccountInfo) {
            account = accountInfo
        }
    }

    private val backend = Backend.start()
    private val logins = Logins()
    private val presenter = RoomFramePresenter()
    private val events = ArrayList<Int>()
    private val subscription = IMNetEaseManager.get().subscribeChatRoomEventObservable { events.add(it.event) }

    @After
    fun leaveAndLogOut() {
        subscription.dispose()
        presenter.exitRoom5()
        ReUsedSocketManager.get().destroy()
        CoreManager.getCore(IAuthCore::class.java).logout()
        CoreManager.removeClient(logins)
    }

    @Test
    fun aLoggedInUserEntersARoomOfTheHomeListAndTheServerHasThemAsAMember() {
        // A socket left open by an earlier user of this process would carry that user's login.
        ReUsedSocketManager.get().destroy()
        val account = backend.accounts.create(phone = "8613800000124", password = "secret24")
        backend.users[account.uid]!!.apply { nick = "Nour"; gender = 2; completeStatus = 1 }
        CoreManager.addClient(logins)
        CoreManager.getCore(IAuthCore::class.java).accPhonePwdLogin("+8613800000124", "secret24", "CN")
        idleMainUntil { logins.account != null }

        val room = backend.rooms.all().first()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomLauncher.openRoom(home, room.uid, room.type, room.title, room.avatar)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, opened.component!!.className)
        assertTrue(RoomLauncher.isPrimaryViewType(opened.getIntExtra("ROOM_VIEW_TYPE", 0)))

        AgoraRtcEngine.get().initRtcEngine()
        presenter.enterRoom(opened.getLongExtra("ROOM_UID", 0), opened.getIntExtra("ROOM_TYPE", 0), "",
            opened.getIntExtra("ROOM_ANGEL", 0), opened.getStringExtra("ROOM_NAME")!!, opened.getStringExtra("ROOM_COVER"), 0)
        idleMainUntil { 1 in events }

        assertEquals(room.roomId, AvRoomDataManager.get().currentRoomInfo!!.roomId)
        assertEquals(account.uid, AvRoomDataManager.get().ownerMember!!.uid)
        assertTrue(account.uid in backend.roomSocket.members(room.roomId))
    }
}
