package testsupport

import android.app.Activity
import android.os.Looper
import backend.Backend
import backend.Room
import com.minevo.mobile.room.RoomFrameActivity
import com.minevo.mobile.room.avroom.fragment.AudioRoomDetailFragment
import com.minevo.mobile.room.avroom.other.RoomLauncher
import com.minevo.mobile.room.presenter.RoomFramePresenter
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * A new user with [coins] coins logs in and opens a room as the home list does, through
 * RoomLauncher: their own new room when [ownRoom], else the first of the home list.
 */
class RoomScreen(backend: Backend, phone: String, coins: Double = 0.0, ownRoom: Boolean = false) {
    val uid: Long
    val room: Room
    private val controller: ActivityController<RoomFrameActivity>

    init {
        // Drops any room socket still open in this process before the new user logs in.
        ReUsedSocketManager.get().destroy()
        backend.loadSettings()
        uid = backend.logIn(phone, "User $phone").uid
        backend.wallets[uid].goldNum = coins
        room = if (ownRoom) backend.rooms.create(backend.users[uid]!!, "Room of $phone", backend.rooms.tags[0]) else backend.rooms.all().first()
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        RoomLauncher.openRoom(home, room.uid, room.type, room.title, room.avatar)
        // Builds the room screen from the intent RoomLauncher just started on home, so its extras
        // are the launcher's own.
        controller = Robolectric.buildActivity(RoomFrameActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        idleMainUntil(timeoutMillis = 30_000) {
            // Advances the clock 100 ms on each pass, so that delayed posts in the room's startup
            // run too, not only ready ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            AvRoomDataManager.get().currentRoomInfo?.roomId == room.roomId &&
                activity.supportFragmentManager.fragments.any { it is AudioRoomDetailFragment && it.isResumed }
        }
    }

    val activity: RoomFrameActivity get() = controller.get()

    /** The room's own screen inside the activity. */
    val detail: AudioRoomDetailFragment
        get() = activity.supportFragmentManager.fragments.filterIsInstance<AudioRoomDetailFragment>().first()

    fun leave() {
        controller.pause().stop().destroy()
        // A fresh presenter is used here; exitRoom5 leaves the room through the app's own exit
        // path.
        RoomFramePresenter().exitRoom5()
        ReUsedSocketManager.get().destroy()
        CoreManager.getCore(IAuthCore::class.java).logout()
    }
}
