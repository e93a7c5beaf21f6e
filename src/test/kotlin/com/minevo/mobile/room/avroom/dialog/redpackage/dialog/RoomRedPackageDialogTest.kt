/*
 * Covers lucky bags from two sides, each test with a fresh backend. In the first test, one user
 * sends a bag from the function panel tab, and the cost is measured as the drop in that user's
 * wallet. That user leaves; a second user enters the same room, taps the floating icon, and the
 * receive dialog shows that amount. Opening the bag credits a share that the result dialog shows.
 * In the second test, a bag is created through the backend while a viewer is in the room. The icon
 * appears and then hides once another account grabs the bag's only share.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.dialog.redpackage.fragment.RoomRedPackageFragment
import com.minevo.mobile.room.avroom.dialog.redpackage.widget.RedPackageFloatView
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomFunctionEnum
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.pickRoomFunction
import testsupport.post
import testsupport.seen
import testsupport.touch

/**
 * Job 54: a lucky bag sent from the room's function panel takes its coins from the sender; a user
 * who enters the room later sees it, grabs it and gets a share of its coins. A user already in the
 * room sees a new bag float up as it is sent, and go when its last share is grabbed.
 */
@RunWith(RobolectricTestRunner::class)
class RoomRedPackageDialogTest {

    private val backend = Backend.start()
    /**
     * Nullable because the first test changes which user is in the room; it always holds the user
     * who is in the room now.
     */
    private var screen: RoomScreen? = null

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() {
        // The safe call matters because the first test sets screen to null between users, so the
        // sender is not left twice.
        screen?.leave()
    }

    /**
     * A depth-first search that returns the first visible float view. A hidden one yields null
     * from takeIf, so the search goes on to its siblings.
     */
    private fun floatView(view: View): RedPackageFloatView? = when (view) {
        is RedPackageFloatView -> view.takeIf { it.visibility == View.VISIBLE }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { floatView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aLuckyBagSentInTheRoomIsGrabbedForAShareOfItsCoins() {
        val sender = RoomScreen(backend, "8613800005401", coins = 50_000.0).also { screen = it }
        pickRoomFunction(sender.activity, RoomFunctionEnum.ROOM_RED_PACKAGE)
        // Looked up again on each poll, since the tab fragment may not be attached yet when the
        // panel opens.
        val tab = { sender.activity.supportFragmentManager.fragments.filterIsInstance<RoomRedPackageFragment>().firstOrNull() }
        idleMainUntil { tab()?.view != null }
        val send = tab()!!.requireView().findViewById<View>(R.id.tv_red_package_send)
        idleMainUntil { seen(send) }
        touch(send)
        // A drop in the sender's wallet shows that the send has been handled by the backend.
        idleMainUntil { backend.wallets[sender.uid].goldNum < 50_000.0 }
        // The cost is the wallet drop; for example, 48_000.0 left gives 2_000.0 spent.
        val spent = 50_000.0 - backend.wallets[sender.uid].goldNum
        // The sender leaves and screen is cleared before the second user enters, so @After only
        // leaves the grabber.
        sender.leave()
        screen = null

        val grabber = RoomScreen(backend, "8613800005402").also { screen = it }
        // The grabber has no own room; this check confirms they joined the sender's room.
        assertEquals(sender.room.roomId, grabber.room.roomId)
        idleMainUntil { floatView(grabber.detail.requireView()) != null }
        touch(floatView(grabber.detail.requireView())!!)
        val bag = ShadowDialog.getLatestDialog() as RedPackageReceiveDialog
        // The dialog shows the cost as a whole number, so 2_000.0 is compared as "2000".
        assertEquals(spent.toInt().toString(), bag.findViewById<TextView>(R.id.tv_gold)!!.text.toString())
        touch(bag.findViewById<View>(R.id.tv_open)!!)

        idleMainUntil { ShadowDialog.getLatestDialog() is RoomRedPackageReceivedDialog }
        val got = backend.wallets[grabber.uid].goldNum
        // A share must be more than zero and less than the whole bag.
        assert(got > 0 && got < spent) { "$got of $spent" }
        val result = ShadowDialog.getLatestDialog() as RoomRedPackageReceivedDialog
        assertEquals(got.toInt().toString(), result.findViewById<TextView>(R.id.red_package_coins_text_view)!!.text.toString())
    }

    @Test
    fun aLuckyBagSentWhileAUserIsInTheRoomFloatsUpForThemUntilItIsAllGrabbed() {
        val viewer = RoomScreen(backend, "8613800005403", ownRoom = true).also { screen = it }
        // Before any bag exists, no visible float view is present.
        assert(floatView(viewer.detail.requireView()) == null)
        val sender = backend.accounts.create(phone = "8613800005404")
        backend.wallets[sender.uid].goldNum = 1000.0
        // The bag is created on the backend, not through this screen: one share of 500 coins from
        // a funded second account. The viewer can only learn of it from the room.
        backend.post("/room/lucky/bag/create", sender, "roomId" to viewer.room.roomId.toString(), "bagType" to "ROOM", "totalGold" to "500", "bagNum" to "1")

        idleMainUntil { floatView(viewer.detail.requireView()) != null }
        val icon = floatView(viewer.detail.requireView())!!
        touch(icon)
        val bag = ShadowDialog.getLatestDialog() as RedPackageReceiveDialog
        assertEquals("500", bag.findViewById<TextView>(R.id.tv_gold)!!.text.toString())

        // Another user grabs its only share: the icon goes.
        backend.post("/room/lucky/bag/grab", backend.accounts.create(phone = "8613800005405"), "luckyBagsId" to icon.luckyBagInfo!!.luckyBagsId.toString())
        // Waits on the icon held above, not a new search, because floatView skips views that are
        // not visible and would just return null.
        idleMainUntil { icon.visibility == View.GONE }
    }
}
