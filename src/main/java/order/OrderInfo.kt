package order

import com.android.billingclient.api.Purchase

/**
 * A store purchase waiting for the server to verify it. skuType is the product kind it was bought
 * as (in-app or subscription); checkCount is how many verification tries it has left.
 */
class OrderInfo(val purchase: Purchase) {
    var skuType: String? = null
    var checkCount: Int = 3
}
