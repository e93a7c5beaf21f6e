/*
 * Checks that a web page's call to the JavaScript bridge opens the quick top-up pop-up. It also
 * checks that a paid Google Play purchase raises both the shown balance and the server balance to
 * 600. The test loads the event page in the common web screen and calls openRechargePop on the
 * bridge object the WebView registered. It waits for the RechargeCoinsDialog fragment to resume
 * and then picks the 600 row in its child RechargeDialogFragment. TestPurchases is primed before
 * Recharge is tapped, so the billing flow returns that purchase.
 */
package com.minevo.mobile.feature.wallet

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bridge.WebJsBridge
import backend.Backend
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPurchases
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil
import testsupport.logIn
import testsupport.touch
import testsupport.visibleTexts

/** Job 89: a web page opens the quick top-up pop-up, whose paid purchase is verified and shown as the new balance. */
@RunWith(RobolectricTestRunner::class)
class RechargeCoinsDialogTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun aPageOpensThePopUpAndAPaidPurchaseShowsTheNewBalance() {
        val uid = backend.logIn("8613800000089", "Mira").uid
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java)
            .putExtra("url", "${Backend.WEB_URL}/build/index.html#/event")
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        val webView = web.findViewById<android.view.ViewGroup>(R.id.web_view_container).getChildAt(0) as WebView
        (shadowOf(webView).getJavascriptInterface("androidJsObj") as WebJsBridge).openRechargePop("coins_600")
        // The wait is for resumed rather than just added, so the child fragment and its views
        // exist before they are read.
        idleMainUntil { web.supportFragmentManager.findFragmentByTag("RechargeCoinsDialog")?.isResumed == true }

        val popUp = web.supportFragmentManager.findFragmentByTag("RechargeCoinsDialog") as RechargeCoinsDialog
        val recharge = popUp.childFragmentManager.fragments.filterIsInstance<RechargeDialogFragment>().single()
        val products = recharge.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The product list counts as complete once it holds as many items as the backend offers.
        idleMainUntil { products.adapter?.itemCount == backend.wallets.products.size }
        // The purchase is set before the tap so that the billing call made by the Recharge button
        // gets it. In Play Billing's order JSON, purchaseState 0 is the purchased state.
        TestPurchases.setNextPurchase(Purchase(
            """{"orderId":"GPA.89","productId":"coins_600","purchaseState":0,"purchaseToken":"token-89"}""", "sig"))
        // single fails if no visible row, or more than one, shows 600.
        val row = (0 until products.childCount).map { products.getChildAt(it) }
            .single { "600" in visibleTexts(it) }
        touch(row)
        touch(recharge.requireView().findViewById(R.id.btn_recharge))
        val balance = popUp.requireDialog().findViewById<TextView>(R.id.tv_gold_balance)
        idleMainUntil { balance.text.toString() == "600" }
        // The 0.0 delta requires the server balance to be exactly 600.
        assertEquals(600.0, backend.wallets[uid].goldNum, 0.0)
    }
}
