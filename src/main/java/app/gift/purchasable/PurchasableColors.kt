/*
 * Shared color ints, each parsed from a hex string by Color.parseColor once, when the object is
 * first accessed.
 */
package app.gift.purchasable

import android.graphics.Color

object PurchasableColors {

    val purpleColor = Color.parseColor("#B35BFF")
    val violetColor = Color.parseColor("#805FED")
    val violetAltColor = Color.parseColor("#815FED")

    val tealColor = Color.parseColor("#0CB3A4")
    val goldColor = Color.parseColor("#E6C044")

    val grayColor = Color.parseColor("#A6A6A6")
    val lightGrayColor = Color.parseColor("#DFDFDF")
}
