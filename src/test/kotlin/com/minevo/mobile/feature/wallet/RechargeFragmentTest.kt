package com.minevo.mobile.feature.wallet

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPurchases
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import com.pelridor.xchat_core.DemoCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil
import testsupport.logIn

/** Job 88: a Google Play recharge that ends unpaid adds no coins; a paid one is verified by the server and credits them. */
@RunWith(RobolectricTestRunner::class)
class RechargeFragmentTest {

    private val backend = Backend.start()

    @Test
    fun aCancelledPurchaseAddsNoCoinsAndAPaidOneIsVerifiedAndCredited() {
        val account = backend.logIn("8613800000014", "Rami")

        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val recharge = wallet.supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().single()
        val products = recharge.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleMainUntil { products.adapter?.itemCount == backend.wallets.products.size }

        // Play services are absent here, so the test hands the fragment the empty owned-purchases
        // answer that the recharge button's query brings on a device.
        recharge.onPurchasesUpdated(emptyList(), false)
        idleMainUntil { backend.wallets.orders.size == 1 }
        val unpaid = backend.wallets.orders.keys.single()
        idleMainUntil { DemoCache.getCacheOrderNum(account.uid, "coins_600") == unpaid }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.0, backend.wallets[account.uid].goldNum, 0.0)
        assertNull(backend.wallets.orders.getValue(unpaid).purchaseToken)

        TestPurchases.setNextPurchase(Purchase(
            """{"orderId":"GPA.14","productId":"coins_600","purchaseState":0,"purchaseToken":"token-14"}""", "sig"))
        recharge.onPurchasesUpdated(emptyList(), false)
        val balance = recharge.requireView().findViewById<TextView>(R.id.balance_text_view)
        idleMainUntil { balance.text.toString() == "600" }
        assertEquals(600.0, backend.wallets[account.uid].goldNum, 0.0)
        assertEquals("token-14", backend.wallets.orders.values.single { it.orderNo != unpaid }.purchaseToken)
    }
}
