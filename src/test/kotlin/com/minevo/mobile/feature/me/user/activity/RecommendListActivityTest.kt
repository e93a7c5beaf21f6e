package com.minevo.mobile.feature.me.user.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.RoomFrameActivity
import com.minevo.mobile.room.presenter.RoomFramePresenter
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.OpenScreens
import testsupport.idleMainUntil
import testsupport.loadSettings
import testsupport.logIn
import testsupport.post
import testsupport.seen
import testsupport.touch
import testsupport.waitForText
import testsupport.openFromAPage

/** Job 87: a page opens the recommend list of live hosts, whose state enters a host's room, and the coin record. */
@RunWith(RobolectricTestRunner::class)
class RecommendListActivityTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun closeScreens() {
        screens.closeAll()
        RoomFramePresenter().exitRoom5()
        ReUsedSocketManager.get().destroy()
    }

    @Test
    fun aPageOpensTheLiveHostsWhoseStateEntersTheRoomAndTheCoinRecordOfACheckIn() {
        backend.loadSettings()
        val me = backend.logIn("8613800008701", "Rania", fetchProfile = true)
        val room = backend.rooms.all().filter { it.valid }.maxBy { it.onlineNum }
        val host = backend.users[room.uid]!!.nick

        val list = screens.openFromAPage(RecommendListActivity::class.java)
        waitForText(list, host)
        val rows = list.findViewById<RecyclerView>(R.id.rv_base_list)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.nickname_text_view)?.text?.toString() == host }
        assertTrue(seen(row.findViewById<TextView>(R.id.nickname_text_view)))
        touch(row.findViewById<View>(R.id.layout_state))
        val entered = shadowOf(list).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, entered.component!!.className)
        assertTrue(list.isFinishing)
        screens.open(RoomFrameActivity::class.java, entered)
        idleMainUntil(timeoutMillis = 30_000) { AvRoomDataManager.get().currentRoomInfo?.roomId == room.roomId }

        val reward = backend.post("/silvercoin/receiveSilverCoin", me, "missionId" to "0")!!.asJsonObject["silvercoinNum"].asInt
        val record = screens.openFromAPage(CoinRecordActivity::class.java)
        waitForText(record, "+$reward")
        waitForText(record, "Daily check-in")
    }
}
