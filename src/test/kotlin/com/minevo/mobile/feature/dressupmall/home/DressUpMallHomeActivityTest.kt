/*
 * Covers buying a decoration for oneself and sending one to a friend from the mall. Each test
 * gives the wallet 100.0 gold and opens the mall from the me tab. It then steps through dialogs
 * found by fragment tag: DressPreviewDialog, then DressPurchaseDialog, then
 * DressPurchaseSuccessDialog or DressPurchaseFailDialog. Results are checked in the backend's
 * wallets: the gold left, the owned items, their expiry and giver, and whether an item is worn.
 * The gift test also reads the newest message in the friend's chat through the message service.
 */
package com.minevo.mobile.feature.dressupmall.home

import androidx.fragment.app.DialogFragment
import backend.Backend
import backend.FriendApply
import com.minevo.mobile.feature.dressupmall.friend.DressUpFriendListActivity
import com.minevo.mobile.feature.user.MeTab
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.pelridor.xchat_core.nim_attachment.DressUpAttachment
import com.minevo.mobile.R
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.touch
import testsupport.openNext
import testsupport.waitForText

/** Job 93: a decoration is bought from the mall and worn. */
@RunWith(RobolectricTestRunner::class)
class DressUpMallHomeActivityTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    /**
     * Returns null both when no fragment has the tag and when the fragment with that tag is not a
     * DialogFragment.
     */
    private fun DressUpMallHomeActivity.dialog(tag: String): DialogFragment? =
        supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

    @Test
    fun aDecorationIsBoughtForItsPriceAndWornOnlyWhenTheCoinsReach() {
        val me = MeTab(backend, "8613800000093", "Mira")
        val uid = me.user.uid
        // With 100.0 gold, the test expects the roadster purchase to fail and the ring purchase to
        // succeed.
        backend.wallets[uid].goldNum = 100.0
        val mall = me.open(R.id.bill_item_service) as DressUpMallHomeActivity
        waitForText(mall, "Flower Ring")

        // Opens the named item's preview, then its purchase dialog, and confirms. Each dialog is
        // awaited until its Dialog exists, because touch needs the button's view.
        fun buyThreeDays(name: String) {
            clickText(mall, name)
            idleMainUntil { mall.dialog("DressPreviewDialog")?.dialog != null }
            touch(mall.dialog("DressPreviewDialog")!!.dialog!!.findViewById<android.view.View>(R.id.purchase_button))
            idleMainUntil { mall.dialog("DressPurchaseDialog")?.dialog != null }
            touch(mall.dialog("DressPurchaseDialog")!!.dialog!!.findViewById<android.view.View>(R.id.purchase_button))
        }

        buyThreeDays("Red Roadster")
        idleMainUntil { mall.dialog("DressPurchaseFailDialog") != null }
        // A failed purchase must leave the gold unchanged.
        assertEquals(100.0, backend.wallets[uid].goldNum, 0.0)

        buyThreeDays("Flower Ring")
        idleMainUntil { mall.dialog("DressPurchaseSuccessDialog") != null }
        // 70.0 left out of 100.0 means the ring cost 30.0.
        assertEquals(70.0, backend.wallets[uid].goldNum, 0.0)
        val ring = backend.wallets.owned.single { it.uid == uid }
        assertEquals("Flower Ring", ring.product.name)
        val left = ring.expiresAt - System.currentTimeMillis()
        // Three days are 3 × 86 400 000 = 259 200 000 ms, so left must fall between 259 140 000
        // and 259 200 000. The one-minute margin allows for the time between the purchase and this
        // check.
        assertTrue(left in TimeUnit.DAYS.toMillis(3) - 60_000..TimeUnit.DAYS.toMillis(3))
        // No separate wear step follows the purchase; the wait ends when the backend marks the
        // bought ring as worn.
        idleMainUntil { ring.worn }
    }

    /** Job 94: a decoration sent from the mall goes to a friend, paid by the sender, with a message in their chat. */
    @Test
    fun aDecorationSentToAFriendIsTheirsAndPaidByTheSender() {
        // The friend is created as an account, and the nick is set directly on the backend's user
        // record.
        val friend = backend.accounts.create().uid
        backend.users[friend]!!.nick = "Tove"
        // Before the me tab opens, the lambda has uid ask friend for friendship and has friend
        // agree, so Tove is in the friend list.
        val tab = MeTab(backend, "8613800000094", "Mira") {
            backend.friends.answer(friend, backend.friends.request(uid, friend).friendId, FriendApply.AGREE)
        }
        val me = tab.user.uid
        backend.wallets[me].goldNum = 100.0
        val mall = tab.open(R.id.bill_item_service) as DressUpMallHomeActivity
        waitForText(mall, "Star Entrance")

        clickText(mall, "Star Entrance")
        idleMainUntil { mall.dialog("DressPreviewDialog")?.dialog != null }
        // send_button leads to DressUpFriendListActivity instead of the purchase dialog.
        touch(mall.dialog("DressPreviewDialog")!!.dialog!!.findViewById<android.view.View>(R.id.send_button))
        val friends = openNext() as DressUpFriendListActivity
        waitForText(friends, "Tove")
        // Tapping the row's s_1500_send label opens the purchase dialog in the friend list's own
        // fragment manager.
        clickText(friends, friends.getString(R.string.s_1500_send))
        idleMainUntil { friends.supportFragmentManager.findFragmentByTag("DressPurchaseDialog") != null }
        touch((friends.supportFragmentManager.findFragmentByTag("DressPurchaseDialog") as DialogFragment).dialog!!
            .findViewById<android.view.View>(R.id.purchase_button))
        idleMainUntil { friends.supportFragmentManager.findFragmentByTag("DressPurchaseSuccessDialog") != null }

        // The sender paid 90.0 of their 100.0.
        assertEquals(10.0, backend.wallets[me].goldNum, 0.0)
        val gift = backend.wallets.owned.single { it.product.name == "Star Entrance" && it.uid == friend }
        assertEquals(me, gift.giverUid)
        // The sender must own nothing afterwards, so the item went only to the friend.
        assertTrue(backend.wallets.owned.none { it.uid == me })
        touch((friends.supportFragmentManager.findFragmentByTag("DressPurchaseSuccessDialog") as DialogFragment).dialog!!
            .findViewById<android.view.View>(R.id.confirm_button))
        // Confirming the success dialog opens a one-to-one chat screen.
        assertEquals(P2PMessageActivity::class.java, openNext().javaClass)
        var sent: IMMessage? = null
        // Queries the P2P session, using the friend's uid as the account, for at most one message.
        // sent is set only when the result holds exactly one message.
        NIMClient.getService(MsgService::class.java).queryMessageList(friend.toString(), SessionTypeEnum.P2P, 0, 1)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    sent = result?.singleOrNull()
                }
            })
        // The callback can arrive on a later looper pass, so sent is polled.
        idleMainUntil { sent != null }
        // The chat message's DressUpAttachment carries the friend's uid.
        assertEquals(friend.toString(), (sent!!.attachment as DressUpAttachment).uid)
    }
}
