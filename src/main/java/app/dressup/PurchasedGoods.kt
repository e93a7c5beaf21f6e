package app.dressup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A dress-up item just bought: what it is (productId, url, itemName), who gets it (userName), for
 * how many days, the order the server made, and mode 1 send, 2 renew, otherwise a purchase.
 */
@Parcelize
data class PurchasedGoods(
    val productId: Int,
    val url: String,
    val userName: String,
    val itemName: String,
    val day: Int,
    val orderId: Int,
    val mode: Int,
) : Parcelable
