/*
 * Checks the wallet screen against balances and bills seeded on the backend for a new user.
 * openWallet waits until the me tab's income view has a click listener before touching it, so the
 * touch is not lost. Screens that the wallet starts are read from Robolectric's recorded intents
 * and then either built by hand or checked only by class and extras. The exchange test expects the
 * screen to refuse an amount above the diamond balance and to turn diamonds into coins one for
 * one.
 */
package com.minevo.mobile.feature.me.wallet.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.bill.ui.AccountBillActivity
import com.minevo.mobile.feature.user.MeTab
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import com.qualerix.androidx.widget.AppToolBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.clickText
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.settleRequests
import testsupport.touch
import testsupport.waitForText
import testsupport.visibleTexts

/** Jobs 90 and 91: the wallet's bills and its exchange of diamonds for coins; the balances it opens on and its live record. */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own backend.
     */
    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    private fun MeTab.openWallet(): WalletActivity {
        val balance = main.findViewById<View>(R.id.mine_income_view)
        idleMainUntil { balance.hasOnClickListeners() }
        // The cast fails the test if the income view opens anything but the wallet.
        return open(R.id.mine_income_view) as WalletActivity
    }

    @Test
    fun theToolbarOpensTheBillsOfTheDayWithTheTotalsOfTheirCategory() {
        val me = MeTab(backend, "8613800000090", "Mira")
        val uid = me.user.uid
        // Two gift bills of type 1 spend 100 + 20 = 120 coins; the type 4 recharge of 600 must
        // stay out of the gift totals.
        backend.wallets.addBill(uid, 1, -100.0, 0.0, "Sent a Rose to Mira")
        backend.wallets.addBill(uid, 1, -20.0, 0.0, "Sent a Kiss to Mira")
        backend.wallets.addBill(uid, 4, 600.0, 0.0, "Recharged on Google Play")
        val wallet = me.openWallet()
        touch(wallet.findViewById<AppToolBar>(R.id.title_bar).ivRight)
        // Robolectric only records the started intent, so the bill screen is built and set up from
        // it here.
        val bills = Robolectric.buildActivity(AccountBillActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        // The coins page opens on today's gift records: the recharge is another category.
        waitForText(bills, "Expenses: 120 Coins\nIncome: 0 Coins")
    }

    @Test
    fun theIncomeTabExchangesDiamondsForCoinsInTensUpToTheBalance() {
        val me = MeTab(backend, "8613800000091", "Mira")
        val uid = me.user.uid
        // 250 diamonds: enough for an exchange of 100, too few for 300.
        backend.wallets[uid].diamondNum = 250.0
        val wallet = me.openWallet()
        // Switches to the income tab by its label text.
        clickText(wallet, wallet.getString(R.string.s_1500_income))
        touch(wallet.findViewById<View>(R.id.withdrawGold))
        val exchange = Robolectric.buildActivity(ExchangeGoldActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val diamonds = exchange.findViewById<TextView>(R.id.tv_exchange_gold_diamond_balance)
        idleMainUntil { diamonds.text.toString() == "250" }
        val amount = exchange.findViewById<EditText>(R.id.et_exchange_gold_diamond_amount)
        val confirm = exchange.findViewById<View>(R.id.btn_exchange_gold_confirm)

        amount.setText("300")
        touch(confirm)
        // 300 is over the balance of 250, so the screen must toast its too-few-diamonds message.
        assertEquals(exchange.getString(R.string.exchange_gold_error_diamond_less), ShadowToast.getTextOfLatestToast())
        amount.setText("100")
        touch(confirm)
        val coins = exchange.findViewById<TextView>(R.id.tv_exchange_gold_gold_balance)
        // The coin balance changes only once the exchange has gone through.
        idleMainUntil { coins.text.toString() == "100" }
        // 100 diamonds become 100 coins, leaving 250 - 100 = 150 diamonds.
        assertEquals(150.0 to 100.0, backend.wallets[uid].diamondNum to backend.wallets[uid].goldNum)
    }

    @Test
    fun theWalletOpensOnTheCoinsAndTheIncomePageOnTheDiamondsTheUserHolds() {
        val me = MeTab(backend, "8613800000092", "Mira")
        // 1234 coins must show with grouping, as 1,234.
        backend.wallets[me.user.uid].goldNum = 1234.0
        backend.wallets[me.user.uid].diamondNum = 77.0
        val wallet = me.openWallet()
        // A missing view makes the text "null", which never matches, so the wait goes on.
        idleMainUntil { wallet.findViewById<TextView>(R.id.balance_text_view)?.text.toString() == "1,234" }
        clickText(wallet, wallet.getString(R.string.s_1500_income))
        val diamonds = wallet.findViewById<TextView>(R.id.tv_diamond)
        // isShown holds only once the income page is actually on screen, not just bound.
        idleMainUntil { diamonds.isShown && diamonds.text.toString() == "77" }
    }

    @Test
    fun theLiveRecordWordInTheToolbarOpensTheLiveRecordPage() {
        val me = MeTab(backend, "8613800000098", "Mira")
        // The main screen asks for the client settings as it starts; the wallet reads them as it opens.
        me.main
        settleRequests()
        val wallet = me.openWallet()
        val bar = wallet.findViewById<AppToolBar>(R.id.title_bar)
        assertTrue(wallet.getString(R.string.live_record) in visibleTexts(bar))
        // The right title of the toolbar is the live record word checked above.
        touch(bar.tvRightTitle)
        val web = shadowOf(wallet).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, web.component!!.className)
        // The web screen gets its address through the url extra.
        assertEquals(BaseUrl.LIVE_RECORDING_URL, web.getStringExtra("url"))
    }
}
