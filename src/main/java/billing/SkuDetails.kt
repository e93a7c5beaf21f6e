package billing

import com.android.billingclient.api.ProductDetails

/**
 * A store product as the purchase tracking reports it: its id (sku), the store title and product
 * name, and the price in micros with its ISO currency code.
 */
class SkuDetails(
    val sku: String,
    val title: String,
    val productName: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
) {
    val productId: String get() = sku

    companion object {
        fun fromSkuDetails(details: com.android.billingclient.api.SkuDetails) = SkuDetails(
            details.sku,
            details.title,
            details.title,
            details.priceAmountMicros,
            details.priceCurrencyCode,
        )

        fun fromProductDetails(details: ProductDetails): SkuDetails {
            val offer = details.oneTimePurchaseOfferDetails
            return SkuDetails(
                details.productId,
                details.title,
                details.name,
                offer?.priceAmountMicros ?: 0L,
                offer?.priceCurrencyCode ?: "",
            )
        }
    }
}
