// Stand-in for the app's backend: each user's gold and diamond balance (/purse/query) and coin recharge through Google Play orders.
package backend

import com.google.gson.JsonParser
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Wallet(val uid: Long) {
    var goldNum: Double = 0.0
    var diamondNum: Double = 0.0
}

/** A coin product sold through Google Play: [goldNum] coins plus [giftGoldNum] bonus for the price [prodDesc]. */
class ChargeProduct(val chargeProdId: String, val goldNum: Long, val giftGoldNum: Long, val prodDesc: String)

/** A merchant order for [product]; [purchaseToken] is set once a Play purchase has paid it. */
class ChargeOrder(val orderNo: String, val uid: Long, val product: ChargeProduct) {
    var purchaseToken: String? = null
}

class Wallets {
    private val byUid = ConcurrentHashMap<Long, Wallet>()
    private val orderIds = AtomicLong(1000)
    val orders = ConcurrentHashMap<String, ChargeOrder>()
    val products = listOf(
        ChargeProduct("coins_600", 600, 0, "US$0.99"),
        ChargeProduct("coins_3000", 3000, 150, "US$4.99"),
        ChargeProduct("coins_6000", 6000, 600, "US$9.99"),
    )

    fun register(router: Router) {
        router.route("/purse/query") { call -> info(get(call.currentUid())) }
        router.route("/chargeprod/list") {
            products.map {
                linkedMapOf(
                    "chargeProdId" to it.chargeProdId,
                    "prodName" to it.goldNum.toString(),
                    "prodDesc" to it.prodDesc,
                    "giftGoldNum" to it.giftGoldNum,
                )
            }
        }
        router.route("/google/generate/order") { call ->
            val product = products.firstOrNull { it.chargeProdId == call.required("chargeProdId") }
                ?: throw ApiError(404, "no such product")
            val order = ChargeOrder("GP" + orderIds.incrementAndGet(), call.currentUid(), product)
            orders[order.orderNo] = order
            order.orderNo
        }
        router.route("/google/check/orderV2") { checkOrder(it) }
    }

    /** Credits the order's coins once a purchased Play receipt for its product pays it. */
    private fun checkOrder(call: Call): Map<String, Any> {
        val order = orders[call.required("orderId")]?.takeIf { it.uid == call.currentUid() }
            ?: throw ApiError(404, "no such order")
        val purchase = JsonParser.parseString(call.required("signtureData")).asJsonObject
        val token = purchase.get("purchaseToken")?.asString ?: throw ApiError(400, "purchase token missing")
        val productIds = purchase.getAsJsonArray("productIds")?.map { it.asString }
            ?: listOfNotNull(purchase.get("productId")?.asString)
        if (order.product.chargeProdId !in productIds || purchase.get("purchaseState")?.asInt != 0) {
            throw ApiError(400, "purchase does not pay this order")
        }
        val wallet = get(order.uid)
        synchronized(wallet) {
            if (order.purchaseToken == null) {
                if (orders.values.any { it.purchaseToken == token }) throw ApiError(400, "purchase already used")
                order.purchaseToken = token
                wallet.goldNum += (order.product.goldNum + order.product.giftGoldNum).toDouble()
            } else if (order.purchaseToken != token) {
                throw ApiError(400, "order already paid")
            }
        }
        return info(wallet)
    }

    operator fun get(uid: Long): Wallet = byUid.computeIfAbsent(uid) { Wallet(it) }

    /** The app's WalletInfo view of [wallet]. */
    fun info(wallet: Wallet): Map<String, Any> = synchronized(wallet) {
        linkedMapOf(
            "uid" to wallet.uid,
            "goldNum" to wallet.goldNum,
            "diamondNum" to wallet.diamondNum,
            "goldNumFormatted" to format(wallet.goldNum),
            "diamondNumFormatted" to format(wallet.diamondNum),
        )
    }

    private fun format(value: Double): String = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(value)
}
