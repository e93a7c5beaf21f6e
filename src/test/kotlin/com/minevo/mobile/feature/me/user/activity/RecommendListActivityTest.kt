/*
 * Drives the recommend list end to end under Robolectric against its own backend: it logs in,
 * picks the valid room with the most people online, opens the list from a page and waits for that
 * room's host nick. Every fully visible row must name the host of some valid room, and touching
 * the chosen host's state area must start the room screen and finish the list. Once the room
 * screen reports that room as current, a check-in reward is claimed and the coin record must show
 * it. The teardown closes screens, leaves the room and destroys the reused socket.
 */
package com.minevo.mobile.feature.me.user.activity

import android.view.View
import android.widget.ImageView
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

/** Job 87: a page opens the recommend list of live hosts, one row each with its nick readable, whose state enters a host's room, and the coin record. */
@RunWith(RobolectricTestRunner::class)
class RecommendListActivityTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test starts its own backend.
     */
    private val backend = Backend.start()
    /**
     * Keeps the screens this test opens so the teardown can close them all.
     */
    private val screens = OpenScreens()

    init {
        // Runs at construction, so the network setup is in place before any test body opens a
        // screen.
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
        // maxBy throws when no room is valid, so the loaded settings must give at least one; on a
        // tie of online counts the first room found wins.
        val room = backend.rooms.all().filter { it.valid }.maxBy { it.onlineNum }
        // The !! fails the test at once if the room's owner has no user record.
        val host = backend.users[room.uid]!!.nick

        val list = screens.openFromAPage(RecommendListActivity::class.java)
        waitForText(list, host)
        val rows = list.findViewById<RecyclerView>(R.id.rv_base_list)
        // Reads the recycler's children afresh on each call, since rows are rebound while loading
        // goes on.
        fun shown() = (0 until rows.childCount).map { rows.getChildAt(it) }
        // The wave beside each nick comes in from the image loader after the rows are laid out.
        idleMainUntil { shown().all { it.findViewById<ImageView>(R.id.iv_floating_state)?.drawable != null } }
        // The nicks of every valid room's host, since the list may show hosts other than the
        // chosen one.
        val live = backend.rooms.all().filter { it.valid }.map { backend.users[it.uid]!!.nick }
        // Only rows whose bottom lies inside the list count, so a half-cut last row cannot fail
        // the checks below.
        val whole = shown().filter { it.bottom <= rows.height }
        assertTrue(whole.size >= 2)
        for (shownRow in whole) {
            val nick = shownRow.findViewById<TextView>(R.id.nickname_text_view)
            // Each whole row must name a live host, be seen, and have its nick laid out with a
            // nonzero width.
            assertTrue(nick.text.toString() in live && seen(nick) && nick.width > 0)
        }
        val row = whole.first { it.findViewById<TextView>(R.id.nickname_text_view).text.toString() == host }
        // The state area of the row, not the row itself, is what enters the room.
        touch(row.findViewById<View>(R.id.layout_state))
        // Robolectric records the started intent instead of launching it, so the test opens the
        // room screen from it itself.
        val entered = shadowOf(list).nextStartedActivity
        assertEquals(RoomFrameActivity::class.java.name, entered.component!!.className)
        assertTrue(list.isFinishing)
        screens.open(RoomFrameActivity::class.java, entered)
        // Entering goes through the network and the socket, so this waits up to thirty seconds for
        // the current room to match the chosen one.
        idleMainUntil(timeoutMillis = 30_000) { AvRoomDataManager.get().currentRoomInfo?.roomId == room.roomId }

        // The returned silvercoinNum is what the record must list with a plus sign; a reward of 10
        // would be looked for as "+10".
        val reward = backend.post("/silvercoin/receiveSilverCoin", me, "missionId" to "0")!!.asJsonObject["silvercoinNum"].asInt
        val record = screens.openFromAPage(CoinRecordActivity::class.java)
        waitForText(record, "+$reward")
        waitForText(record, "Daily check-in")
    }
}
