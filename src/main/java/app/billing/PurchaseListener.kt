/*
 * Declares callbacks for billing events: updated purchase lists, restored or successful purchases
 * with their token and result, raw billing results, plus error and disconnect hooks that default
 * to no-ops.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface PurchaseListener {

    fun onPurchasesUpdated(
        purchases: List<Purchase>, checkOrderCache: Boolean
    )

    fun onPurchaseRestored(token: String?, billingResult: BillingResult, purchase: Purchase)

    fun onPurchaseSuccess(token: String?, billingResult: BillingResult, purchase: Purchase)

    fun onBillingResult(billingResult: BillingResult)

    fun onBillingError(msg: String) {}

    fun onBillingDisconnected() {}
}
