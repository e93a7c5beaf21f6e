/*
 * Runs the wallet's Google Play recharge twice with one product. The first run has no purchase
 * primed and must leave one unpaid order and no coins. The second run has a paid purchase primed
 * and must credit the balance. The wallet is opened from the me tab's income view once that view
 * has a click listener. The 3000 product row and the Recharge button must be on screen before
 * either is touched.
 */
package com.minevo.mobile.feature.wallet

import android.os.Looper
import android.view.View
import backend.Backend
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestPurchases
import com.minevo.mobile.R
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import com.minevo.mobile.feature.user.MeTab
import com.pelridor.xchat_core.DemoCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleMainUntil
import testsupport.seen
import testsupport.touch

/**
 * Job 88: the me tab's wallet opens on the coins page, which shows the products and the Recharge
 * button; a Google Play recharge that ends unpaid adds no coins, a paid one is verified by the server
 * and credits them.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeFragmentTest {

    private val backend = Backend.start()

    @Test
    fun aCancelledPurchaseAddsNoCoinsAndAPaidOneIsVerifiedAndCredited() {
        val me = MeTab(backend, "8613800000014", "Rami")
        val balance = me.main.findViewById<View>(R.id.mine_income_view)
        // A tap made before a listener is set would start nothing, and MeTab.open would then fail.
        idleMainUntil { balance.hasOnClickListeners() }
        val wallet = me.open(R.id.mine_income_view)
        assertEquals(WalletActivity::class.java, wallet.javaClass)
        MeTab.waitFor(wallet) { it.containsAll(backend.wallets.products.map { product -> "${product.goldNum}" }) }
        val product = MeTab.row(wallet, "3000")
        val recharge = wallet.findViewById<View>(R.id.btn_recharge)
        assertTrue(seen(product) && seen(recharge))

        touch(product)
        touch(recharge)
        // The first Recharge creates exactly one server order. The app must then cache that order
        // number under this user and product.
        idleMainUntil { backend.wallets.orders.size == 1 }
        val unpaid = backend.wallets.orders.keys.single()
        idleMainUntil { DemoCache.getCacheOrderNum(me.user.uid, "coins_3000") == unpaid }
        // Idling runs what follows the unpaid result before the balance and the order are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.0, backend.wallets[me.user.uid].goldNum, 0.0)
        assertNull(backend.wallets.orders.getValue(unpaid).purchaseToken)

        TestPurchases.setNextPurchase(Purchase(
            """{"orderId":"GPA.14","productId":"coins_3000","purchaseState":0,"purchaseToken":"token-14"}""", "sig"))
        touch(recharge)
        // Paying for the 3000 product is expected to show 3,150, and the server balance below must
        // equal that same 3150.
        MeTab.waitFor(wallet) { "3,150" in it }
        assertEquals(3150.0, backend.wallets[me.user.uid].goldNum, 0.0)
        // The paid order is the one whose number differs from the unpaid one, and it alone must
        // carry the purchase token.
        assertEquals("token-14", backend.wallets.orders.values.single { it.orderNo != unpaid }.purchaseToken)
    }
}
