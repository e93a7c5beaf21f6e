/*
 * Each test seats a user with a set coin balance in a room through RoomScreen, opens the gift
 * panel from the bottom bar and drives it by tapping views found by their text. Results are
 * checked in three places: the fake backend's wallets and charm counts, what the app's core
 * delivers (a CoreClient listener added to CoreManager, or a chat-room event subscription) and
 * what the room's views show. Dialogs sit as nested fragments or plain Dialogs, so helpers walk
 * fragment and view trees recursively. Every wait is an idleMainUntil whose condition is evaluated
 * again on each check, so lookups sit in lambdas instead of being taken once.
 */
package com.minevo.mobile.room.newgift

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.widget.GiftMsgView
import com.minevo.mobile.room.dialog.GiftRecordDialog
import com.minevo.mobile.room.dialog.RedPackageReadyDialog
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.GiftReceiveInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.gift.IGiftCoreClient
import com.pelridor.xchat_core.components.pay.IPayCore
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.RoomScreen
import testsupport.idleMainUntil
import testsupport.touch

/**
 * Jobs 50, 52 and 53: in a room, the gift panel sends a gift (its price leaves the sender's coins;
 * the room hears the gift and the receiver's new charm, and lists it in its gift history) and
 * opens the red packet dialog, whose packet takes its coins and is announced to the room.
 */
@RunWith(RobolectricTestRunner::class)
class NewGiftDialogTest {

    class Gifts {
        val received = ArrayList<GiftReceiveInfo>()

        @CoreClient(coreClientClass = IGiftCoreClient::class)
        fun onReceiveGiftMsg(info: GiftReceiveInfo) {
            received.add(info)
        }
    }

    private val backend = Backend.start()
    private val gifts = Gifts()
    private lateinit var screen: RoomScreen

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun leave() {
        CoreManager.removeClient(gifts)
        // The listener is removed before the room is left.
        screen.leave()
    }

    /** The room's gift panel, opened with the bottom bar's gift button. */
    private fun openGiftPanel(): NewGiftDialog {
        touch(screen.activity.findViewById<View>(R.id.icon_room_send_gift))
        // Looked up again on each call, because the panel fragment does not exist until the tap
        // has been processed.
        val panel = { screen.detail.childFragmentManager.findFragmentByTag("NewGiftDialog") as NewGiftDialog? }
        idleMainUntil { panel()?.view != null }
        return panel()!!
    }

    /**
     * Lists fragments depth first, each followed by its children; children are read only from
     * added fragments, because a fragment that is not attached has no child fragment manager to
     * give.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /**
     * Collects the non-empty texts of all TextViews in child order (EditTexts included, as they
     * are TextViews), so a row with a name and a line gives those two strings in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The room's gift message bar (the chat's own lines have views of the same id). */
    private fun giftBar(view: View): GiftMsgView? = view as? GiftMsgView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { giftBar(group.getChildAt(it)) } }

    /**
     * Taps the first TextView, depth first, whose whole text equals the argument; a gift item
     * reads its name and price on two lines, as in "Rose\n" plus the price, so any change to that
     * item text breaks these lookups.
     */
    private fun DialogFragment.click(text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Waits for the view to appear, then finds it again, as views can be replaced while the
        // looper runs.
        idleMainUntil { find(requireView()) != null }
        touch(find(requireView())!!)
    }

    @Test
    fun aGiftToTheOwnerCostsItsPriceAndTheRoomHearsIt() {
        screen = RoomScreen(backend, "8613800000550", coins = 100.0)
        CoreManager.addClient(gifts)
        // The price comes from the backend's gift list, so the expected numbers follow its data: a
        // Rose of 10 coins would leave 90 of the 100.
        val rose = backend.gifts.gifts.first { it.giftName == "Rose" }
        // Taken before sending: the owner's current charm plus the price is what the backend must
        // hold afterwards.
        val charm = backend.gifts.charm(screen.room.roomId, screen.room.uid) + rose.goldPrice

        val panel = openGiftPanel()
        panel.click("Rose\n${rose.goldPrice}")
        panel.click(panel.getString(R.string.s_send_gift))

        idleMainUntil { gifts.received.isNotEmpty() }
        // No receiver is picked on the panel, and the gift must still reach the room owner.
        assertEquals(screen.room.uid, gifts.received[0].targetUid)
        assertEquals("Rose", gifts.received[0].giftName)
        // Compared with a delta of 0.0, so the balance must be exactly 100 minus the price.
        assertEquals(100.0 - rose.goldPrice, backend.wallets[screen.uid].goldNum, 0.0)
        assertEquals(charm, backend.gifts.charm(screen.room.roomId, screen.room.uid))
        // The receiver's seat shows the charm the room hears.
        idleMainUntil { AvRoomDataManager.get().getRoomCharmInfoItem(screen.room.uid.toString())?.value == charm.toDouble() }
    }

    @Test
    fun theRoomsGiftBarOpensTheGiftHistoryListingTheGiftsSentThere() {
        screen = RoomScreen(backend, "8613800000552", coins = 100.0)
        val panel = openGiftPanel()
        // Here the price 50 is written into the text, within the 100 coins given.
        panel.click("Heart\n50")
        panel.click(panel.getString(R.string.s_send_gift))

        // The gift message bar shows the gift, and a tap on it opens the room's gift history.
        val bar = giftBar(screen.activity.window.decorView)!!
        // The bar is found before the gift is sent through; the test waits until it is actually on
        // screen before tapping it.
        idleMainUntil { bar.isShown }
        touch(bar)
        // The gift history is a plain Dialog, not a fragment, so it is read from ShadowDialog.
        idleMainUntil { ShadowDialog.getLatestDialog() is GiftRecordDialog }
        val history = ShadowDialog.getLatestDialog()
        // The owner's nickname goes into the expected "sent" line below.
        val owner = backend.users[screen.room.uid]!!.nick
        // The first row's view holder only exists once the list has been filled and laid out,
        // hence the wait.
        val line = history.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            idleMainUntil { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView
        }
        // The row reads the sender's display name (this account shows as "User" followed by its
        // phone) and then the formatted line with gift, count and receiver.
        assertEquals(
            listOf("User 8613800000552", screen.activity.getString(R.string.s_1500_sent_gift_, "Heart x1", owner)),
            texts(line),
        )
    }

    @Test
    fun aRedPacketFromThePanelTakesItsCoinsAndIsAnnouncedInTheRoom() {
        // 500 coins; the packet below takes 120 of them, leaving 380.
        screen = RoomScreen(backend, "8613800000553", coins = 500.0)
        val announced = ArrayList<Long>()
        // Collects the packet id of each chat-room event whose code is 99; nothing else from the
        // room is recorded.
        val subscription = IMNetEaseManager.get().subscribeChatRoomEventObservable {
            if (it.event == 99) announced.add(it.redPackageId)
        }
        val panel = openGiftPanel()
        // The pay core must hold the wallet before the red packet entry is tapped, so the test
        // waits for it.
        idleMainUntil { CoreManager.getCore(IPayCore::class.java).currentWalletInfo != null }
        panel.click(panel.getString(R.string.s_1420_red_packets))
        // Searched across the whole fragment tree from the activity, because the ready dialog may
        // sit as a child of another fragment.
        val shown = { fragments(screen.activity.supportFragmentManager).filterIsInstance<RedPackageReadyDialog>().firstOrNull() }
        idleMainUntil { shown()?.view != null }
        val ready = shown()!!
        ready.requireView().findViewById<EditText>(R.id.et_gold_num).setText("120")
        ready.requireView().findViewById<EditText>(R.id.et_red_num).setText("3")
        touch(ready.requireView().findViewById<View>(R.id.iv_send))

        // The coins are checked only after the room has announced the packet; the subscription is
        // disposed once it has.
        idleMainUntil { announced.isNotEmpty() }
        subscription.dispose()
        assertEquals(380.0, backend.wallets[screen.uid].goldNum, 0.0)
    }

    @Test
    fun aRedPacketAmountPastTheNumberRangeIsRefusedWithAToast() {
        screen = RoomScreen(backend, "8613800000551", coins = 500.0)
        val panel = openGiftPanel()
        idleMainUntil { CoreManager.getCore(IPayCore::class.java).currentWalletInfo != null }
        panel.click(panel.getString(R.string.s_1420_red_packets))
        val shown = { fragments(screen.activity.supportFragmentManager).filterIsInstance<RedPackageReadyDialog>().firstOrNull() }
        idleMainUntil { shown()?.view != null }
        val ready = shown()!!
        // 99999999999 is larger than the largest Int, 2147483647, so the amount cannot be read as
        // an Int.
        ready.requireView().findViewById<EditText>(R.id.et_gold_num).setText("99999999999")
        ready.requireView().findViewById<EditText>(R.id.et_red_num).setText("3")
        touch(ready.requireView().findViewById<View>(R.id.iv_send))

        // Checked right after the tap with no wait, and the 500 coins must be untouched.
        assertEquals(ready.getString(R.string.gold_number_validate), ShadowToast.getTextOfLatestToast())
        assertEquals(500.0, backend.wallets[screen.uid].goldNum, 0.0)
    }
}
