package testsupport

import backend.Backend
import backend.Room
import com.minevo.mobile.room.presenter.RoomFramePresenter
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.rtc.AgoraRtcEngine
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.pelridor.xchat_framework.coremanager.CoreManager

/**
 * A new user with [coins] coins logs in and enters a room as the room screen's presenter does:
 * their own new room when [ownRoom], else the first of the home list. [leave] takes them out and
 * logs them off.
 */
class RoomVisit(backend: Backend, phone: String, coins: Double = 0.0, ownRoom: Boolean = false) {

    val uid: Long
    val room: Room
    val presenter = RoomFramePresenter()
    private val events = ArrayList<Int>()
    private val subscription = IMNetEaseManager.get().subscribeChatRoomEventObservable { events.add(it.event) }

    init {
        // A socket left open by an earlier user of this process would carry that user's login.
        ReUsedSocketManager.get().destroy()
        uid = backend.logIn(phone, "User $phone") { gender = 1; backend.wallets[uid].goldNum = coins }.uid
        room = if (ownRoom) backend.rooms.create(backend.users[uid]!!, "Room of $phone", backend.rooms.tags[0]) else backend.rooms.all().first()
        AgoraRtcEngine.get().initRtcEngine()
        // Nor may the voice channel of an earlier visit still be joined.
        RtcEngineManager.get().leaveChannel()
        presenter.enterRoom(this.room.uid, this.room.type, "", 0, this.room.title, this.room.avatar, 0)
        idleMainUntil { 1 in events }
    }

    fun leave() {
        subscription.dispose()
        presenter.exitRoom5()
        RtcEngineManager.get().leaveChannel()
        ReUsedSocketManager.get().destroy()
        CoreManager.getCore(IAuthCore::class.java).logout()
    }
}
