/*
 * A RoomScreen seats a user in a room on the fake backend, and a second account holding 100 coins
 * posts a send-red-packet request for that room straight to the backend, splitting 100 coins into
 * 2 packets with a wish. The test waits for the receive dialog among the room detail's child
 * fragments, checks the wish text, taps receive and waits for the next screen to start. Any share
 * from 1 to 99 coins is accepted, since the test does not fix how the 100 are split.
 */
package com.minevo.mobile.room.dialog

import android.view.View
import android.widget.TextView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.activity.RoomRedPackageListActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.post
import testsupport.touch

/**
 * Job 53: a coin red packet another user sends in the room pops up with the sender's wish; opening
 * it pays this user a share of its coins and shows the packet's details.
 */
@RunWith(RobolectricTestRunner::class)
class RedPackageReceiveDialogTest {

    private val backend = Backend.start()
    private lateinit var screen: RoomScreen

    init {
        // Runs for each test instance before the test method, ahead of the RoomScreen built there.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() = screen.leave()

    @Test
    fun aRedPacketSentInTheRoomIsOpenedForAShareOfItsCoins() {
        screen = RoomScreen(backend, "8613800000554")
        val sender = backend.accounts.create(phone = "8613800000557")
        backend.wallets[sender.uid].goldNum = 100.0
        backend.post("/redpack/v1/sendRedPack", sender, "roomid" to screen.room.roomId.toString(), "amount" to "100", "num" to "2", "wish" to "Happy Eid")

        // A lambda so that each call looks the fragment up again; the nullable cast yields null
        // until the dialog has been added.
        val packet = { screen.detail.childFragmentManager.findFragmentByTag("RedPackageReceiveDialog") as RedPackageReceiveDialog? }
        idleMainUntil { packet()?.view != null }
        assertEquals("Happy Eid", packet()!!.requireView().findViewById<TextView>(R.id.tv_message).text.toString())
        touch(packet()!!.requireView().findViewById<View>(R.id.iv_receive))

        // peek leaves the intent in place, so nextStartedActivity below still finds it.
        idleMainUntil { shadowOf(screen.activity).peekNextStartedActivity() != null }
        // The balance is read only after the details screen has started, by which point the share
        // has been paid.
        val got = backend.wallets[screen.uid].goldNum
        assert(got in 1.0..99.0) { got }
        assertEquals(RoomRedPackageListActivity::class.java.name, shadowOf(screen.activity).nextStartedActivity.component!!.className)
    }
}
