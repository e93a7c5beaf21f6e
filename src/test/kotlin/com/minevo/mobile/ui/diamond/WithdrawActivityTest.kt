/*
 * Each test logs a user into the fake backend, sets diamonds or bound payout accounts directly in
 * the backend and opens the withdraw screen through openFromAPage. It then picks amounts and
 * payout methods by tapping and checks the backend's balances and bound accounts, the screen's
 * texts and its toasts. Bind screens are opened from the intents the withdraw screen recorded; for
 * the one started for a result, the test hands the bind screen's result back itself. The last two
 * tests cover the red packet withdraw screen: binding with a phone code, and withdrawing the
 * income of a grabbed lucky bag. settleRequests is called after each screen opens or changes,
 * before taps that need its loaded data.
 */
package com.minevo.mobile.ui.diamond

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.Backend
import backend.TikipayAccount
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.withdraw.BinderWeixinPayActivity
import com.minevo.mobile.ui.diamond.bindpayaccount.BindPayAccountActivity
import com.minevo.mobile.ui.me.withdraw.RedPacketWithdrawActivity
import com.minevo.mobile.ui.tenapaybindaccount.TenapayBindAccountActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.OpenScreens
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.post
import testsupport.seen
import testsupport.settleRequests
import testsupport.touch
import testsupport.openFromAPage

/** Job 92: a page opens the withdraw screen, where the user binds a payout account and withdraws diamonds. */
@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {

    private val backend = Backend.start()
    private val screens = OpenScreens()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @After
    fun closeScreens() = screens.closeAll()

    private fun openFromAPage(): WithdrawActivity = screens.openFromAPage(WithdrawActivity::class.java)

    /**
     * option is the view id of an entry in the chooser; the entry is looked up in the dialog's
     * window, must be visible and is then tapped.
     */
    private fun chooseMethod(withdraw: WithdrawActivity, option: Int) {
        idleMainUntil { withdraw.supportFragmentManager.findFragmentByTag("ChooseWithdrawalMethodDialog") != null }
        val chooser = withdraw.supportFragmentManager.findFragmentByTag("ChooseWithdrawalMethodDialog") as ChooseWithdrawalMethodDialog
        // Runs the looper once more so the chooser's dialog content exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val view = chooser.requireDialog().findViewById<TextView>(option)
        assertTrue(seen(view))
        touch(view)
    }

    /**
     * Diamonds show as a Double's text, so 3000 diamonds read "3000.0".
     */
    private fun balance(withdraw: WithdrawActivity): String =
        withdraw.findViewById<TextView>(R.id.diamond_balance_text_view).text.toString()

    @Test
    fun aPageOpensWithdrawWhereTheUserBindsAPayoneerMailboxAndWithdraws() {
        // fetchProfile = true loads the user's profile; the profile-free case is covered by a
        // later test.
        val uid = backend.logIn("8613800009201", "Noor", fetchProfile = true).uid
        backend.wallets[uid].diamondNum = 3000.0
        val withdraw = openFromAPage()
        idleMainUntil { balance(withdraw) == "3000.0" }
        settleRequests()
        // In these tests US$10 costs 1000 diamonds: 3000 become 2000 below.
        clickText(withdraw, "US$10")
        val button = withdraw.findViewById<View>(R.id.withdraw_immediately_view)
        assertTrue(seen(button))
        touch(button)

        // With no account bound yet, the screen offers the payout methods.
        chooseMethod(withdraw, R.id.payoneer_view)
        // With no account bound yet, the withdraw tap led to the chooser, and the chosen method
        // started this bind screen.
        val bind = screens.open(BindPayAccountActivity::class.java, shadowOf(withdraw).nextStartedActivity)
        settleRequests()
        // The address must be typed into both fields, once as confirmation.
        bind.findViewById<EditText>(R.id.etMailBox1).setText("noor@pay.example")
        bind.findViewById<EditText>(R.id.etMailBox2).setText("noor@pay.example")
        touch(bind.findViewById<View>(R.id.tvBinder))
        // The bind screen finishes once the backend has accepted the address.
        idleMainUntil { bind.isFinishing }
        assertEquals("noor@pay.example", backend.withdrawals.mailboxes[uid])

        val account = withdraw.findViewById<TextView>(R.id.account_text_view)
        // Back on the withdraw screen, the bound address must show before the withdrawal goes on.
        idleMainUntil { account.text.toString() == "noor@pay.example" }
        settleRequests()
        // The amount is picked again after binding before the withdraw tap.
        clickText(withdraw, "US$10")
        touch(button)
        // 3000 minus the 1000 for US$10.
        idleMainUntil { balance(withdraw) == "2000.0" }
        assertEquals(2000.0, backend.wallets[uid].diamondNum, 0.0)
        assertEquals(withdraw.getString(R.string.withdraw_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWithdrawalOfMoreDiamondsThanTheUserHasIsRefusedAndTakesNothing() {
        val uid = backend.logIn("8613800009202", "Omar", fetchProfile = true).uid
        // 500 diamonds, below the 1000 that US$10 needs.
        backend.wallets[uid].diamondNum = 500.0
        // Bound in the backend before the screen opens, so no bind flow is needed.
        backend.withdrawals.mailboxes[uid] = "omar@pay.example"
        val withdraw = openFromAPage()
        val account = withdraw.findViewById<TextView>(R.id.account_text_view)
        idleMainUntil { account.text.toString() == "omar@pay.example" }
        settleRequests()
        clickText(withdraw, "US$10")
        touch(withdraw.findViewById<View>(R.id.withdraw_immediately_view))
        // The toast carries the backend's refusal text; both the backend and the screen must still
        // show 500.
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "not enough diamonds" }
        assertEquals(500.0, backend.wallets[uid].diamondNum, 0.0)
        assertEquals("500.0", balance(withdraw))
    }

    @Test
    fun aTikiPayAccountBoundFromTheWithdrawScreenReceivesTheWithdrawal() {
        val uid = backend.logIn("8613800009203", "Lina", fetchProfile = true).uid
        backend.wallets[uid].diamondNum = 6000.0
        val withdraw = openFromAPage()
        idleMainUntil { balance(withdraw) == "6000.0" }
        settleRequests()
        // Tapping the platform area opens the method chooser directly, with no amount picked.
        touch(withdraw.findViewById<View>(R.id.withdrawal_platform_background_image_view))
        chooseMethod(withdraw, R.id.wallet_text_view)
        // Kept so the bind screen's result can be handed back to this screen below.
        val started = shadowOf(withdraw).nextStartedActivityForResult
        val bind = screens.open(TenapayBindAccountActivity::class.java, started.intent)
        settleRequests()
        // An account name and a phone-style number; the number is what the backend stores as the
        // account number.
        bind.findViewById<EditText>(R.id.username_edit_text).setText("Lina Haddad")
        bind.findViewById<EditText>(R.id.phone_number_edit_text).setText("081234567890")
        touch(bind.findViewById<View>(R.id.submit_button))
        idleMainUntil { bind.isFinishing }
        assertEquals("081234567890", backend.withdrawals.tikipay[uid]!!.accountNumber)
        // The bind screen was built separately, so its result code and intent are delivered to the
        // withdraw screen by hand.
        shadowOf(withdraw).receiveResult(started.intent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)

        val account = withdraw.findViewById<TextView>(R.id.account_text_view)
        idleMainUntil { account.text.toString() == "081234567890" }
        settleRequests()
        // US$50 takes 5000 diamonds here: 6000 become 1000.
        clickText(withdraw, "US$50")
        touch(withdraw.findViewById<View>(R.id.withdraw_immediately_view))
        idleMainUntil { balance(withdraw) == "1000.0" }
        assertEquals(1000.0, backend.wallets[uid].diamondNum, 0.0)
    }

    @Test
    fun backAfterChoosingAPayoutMethodLeavesTheWithdrawScreen() {
        backend.logIn("8613800009205", "Rami", fetchProfile = true)
        val withdraw = openFromAPage()
        settleRequests()
        touch(withdraw.findViewById<View>(R.id.withdrawal_platform_background_image_view))
        chooseMethod(withdraw, R.id.payoneer_view)
        shadowOf(Looper.getMainLooper()).idle()
        // Back after the chooser must finish the withdraw screen itself.
        withdraw.onBackPressed()
        assertTrue(withdraw.isFinishing)
    }

    /** The platform area offers the payout methods even while the user's own profile has not loaded yet. */
    @Test
    fun thePlatformAreaOffersThePayoutMethodsBeforeTheProfileHasLoaded() {
        // No fetchProfile here, so the user's profile has not been loaded when the screen opens.
        backend.logIn("8613800009207", "Yara")
        val withdraw = openFromAPage()
        settleRequests()
        touch(withdraw.findViewById<View>(R.id.withdrawal_platform_background_image_view))
        chooseMethod(withdraw, R.id.payoneer_view)
        // The chooser must still start the bind screen.
        assertEquals(BindPayAccountActivity::class.java.name, shadowOf(withdraw).nextStartedActivity.component!!.className)
    }

    /** An amount picked before the payout method changes is not withdrawn by the new method until the user picks one again. */
    @Test
    fun anAmountPickedBeforeTheMethodChangesIsNotWithdrawnByTheNewMethod() {
        val uid = backend.logIn("8613800009208", "Hala", fetchProfile = true).uid
        backend.wallets[uid].diamondNum = 3000.0
        // Both payout methods are bound in the backend before the screen opens, and the mailbox
        // one is shown first.
        backend.withdrawals.mailboxes[uid] = "hala@pay.example"
        backend.withdrawals.tikipay[uid] = TikipayAccount("Hala Nasser", "081200000208", "BCA", "bank", "IDR")
        val withdraw = openFromAPage()
        val account = withdraw.findViewById<TextView>(R.id.account_text_view)
        idleMainUntil { account.text.toString() == "hala@pay.example" }
        settleRequests()
        // This amount is picked while the mailbox method is the current one.
        clickText(withdraw, "US$10")

        // The user switches to the wallet, leaves its bind screen as it is, and taps withdraw.
        touch(withdraw.findViewById<View>(R.id.withdrawal_platform_background_image_view))
        chooseMethod(withdraw, R.id.wallet_text_view)
        // The wallet's bind screen is taken off the recorded list and never opened, so no result
        // comes back.
        shadowOf(withdraw).nextStartedActivityForResult
        // The screen switches to the wallet account the backend already holds.
        idleMainUntil { account.text.toString() == "081200000208" }
        settleRequests()
        touch(withdraw.findViewById<View>(R.id.withdraw_immediately_view))
        settleRequests()
        // With no amount picked again, the tap is refused with this toast, and both the backend
        // and the screen keep the 3000 diamonds.
        assertEquals(withdraw.getString(R.string.s_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(3000.0, backend.wallets[uid].diamondNum, 0.0)
        assertEquals("3000.0", balance(withdraw))
    }

    @Test
    fun theRedPacketScreensBindRowChecksTheCodeSentToTheUsersPhone() {
        backend.logIn("8613800009204", "Sara", fetchProfile = true)
        val red = screens.openFromAPage(RedPacketWithdrawActivity::class.java)
        settleRequests()
        // The bind row on the red packet screen opens the phone-code bind screen.
        clickText(red, red.getString(R.string.to_bind))
        val bind = screens.open(BinderWeixinPayActivity::class.java, shadowOf(red).nextStartedActivity)
        clickText(bind, bind.getString(R.string.empty_s_160_get_verification_code1))
        val sent = bind.getString(R.string.empty_s_get_the_verification_code_successfully1)
        // The code has been sent once this toast shows; the backend keeps it per phone.
        idleMainUntil { ShadowToast.getTextOfLatestToast() == sent }

        val code = bind.findViewById<EditText>(R.id.et_smscode)
        val confirm = bind.findViewById<View>(R.id.btn_binder)
        // A code the backend did not send must be refused with its error text.
        code.setText("00000")
        touch(confirm)
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        // The code the backend stored for this phone; after a successful bind the backend drops
        // it, which the wait below detects.
        code.setText(backend.accounts.smsCodes["8613800009204"])
        touch(confirm)
        idleMainUntil { backend.accounts.smsCodes["8613800009204"] == null }
    }

    @Test
    fun aUserWithdrawsTheRedPacketIncomeOfALuckyBagTheyGrabbed() {
        val me = backend.logIn("8613800009205", "Huda", fetchProfile = true)
        backend.withdrawals.mailboxes[me.uid] = "huda@pay.example"
        val sender = backend.accounts.create(phone = "8613800009206")
        // 75 coins, all of which go into a single lucky bag in the sender's room.
        backend.wallets[sender.uid].goldNum = 75.0
        val room = backend.rooms.create(backend.users[sender.uid]!!, "Room of Rami", backend.rooms.tags[0])
        backend.post("/room/lucky/bag/create", sender, "roomId" to room.roomId.toString(), "totalGold" to "75", "bagNum" to "1")
        // The user asks the room for its bag, reads luckyBagsId as a string and grabs it; with one
        // bag of 75, the user's red packet income is 75.
        val bag = backend.post("/room/lucky/bag/get", me, "roomId" to room.roomId.toString())!!.asJsonObject["luckyBagsId"].asString
        backend.post("/room/lucky/bag/grab", me, "luckyBagsId" to bag)

        val red = screens.openFromAPage(RedPacketWithdrawActivity::class.java)
        val balance = red.findViewById<TextView>(R.id.tv_diamondNums)
        idleMainUntil { balance.text.toString() == "75.0" }
        settleRequests()
        // Picks the 50.0 amount, which asks for confirmation in an AlertDialog whose positive
        // button is tapped next.
        clickText(red, "50.0")
        touch((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // 75 minus 50 leaves 25 on the screen and in the backend's red packet balance.
        idleMainUntil { balance.text.toString() == "25.0" }
        assertEquals(red.getString(R.string.s_withdraw_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(25.0, backend.withdrawals.redPacketBalance(me.uid), 0.0)
    }
}
