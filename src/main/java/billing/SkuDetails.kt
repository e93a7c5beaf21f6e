package billing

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
)
