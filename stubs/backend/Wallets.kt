// Stand-in for the app's backend: each user's gold and diamond balance (/purse/query), coin recharge through
// Google Play orders, the bills, the diamond exchange and the mall of decorations with their owners and expiry.
package backend

import com.google.gson.JsonParser
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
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

/**
 * A line of a user's bill in one [category] of the app's bill screen (4 recharge, 8 shopping, 9 and 12 exchange,
 * 1 and 11 gifts); [goldNum] and [diamondNum] are signed: what came in is positive.
 */
class BillRecord(
    val recordId: Long, val uid: Long, val category: Int, val goldNum: Double, val diamondNum: Double,
    val desc: String, val productName: String = "", val recordTime: Long = System.currentTimeMillis(),
)

/** A decoration of the mall: [type] 1 headwear, 2 ride, 3 entry effect; [unitPrice] gold a day. */
class MallProduct(val id: Int, val type: Int, val name: String, val unitPrice: Int, val discount: Double = 1.0) {
    var sold = 0
}

/** A decoration that [uid] owns until [expiresAt]; [giverUid] is the friend who gave it, or 0. */
class OwnedItem(val uid: Long, val product: MallProduct, var expiresAt: Long, var giverUid: Long, var boughtAt: Long) {
    var worn = false
    val expired get() = expiresAt <= System.currentTimeMillis()
}

class Wallets {
    private val byUid = ConcurrentHashMap<Long, Wallet>()
    private val orderIds = AtomicLong(1000)
    private val recordIds = AtomicLong(1)
    val bills = CopyOnWriteArrayList<BillRecord>()
    val mall = listOf(
        MallProduct(1, 1, "Golden Crown", 20, 0.8),
        MallProduct(2, 1, "Flower Ring", 10),
        MallProduct(3, 2, "Red Roadster", 50),
        MallProduct(4, 3, "Star Entrance", 30, 0.9),
    )
    val owned = CopyOnWriteArrayList<OwnedItem>()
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
        router.route("/billrecord/v4/get") { call ->
            val before = call.long("recordId") ?: Long.MAX_VALUE
            mapOf("billList" to billsOf(call).filter { it.recordId < before }.take(call.int("pageSize", 10)).map(::billJson))
        }
        router.route("/billrecord/getBillTotalV2") { call ->
            val amounts = billsOf(call).map { amount(it) }
            mapOf("income" to amounts.filter { it > 0 }.sum(), "expenses" to -amounts.filter { it < 0 }.sum())
        }
        router.route("/withDraw/exchangeGold") { exchangeGold(it) }
        router.route("/mall/promotionList") { call ->
            val uid = call.uid()
            mapOf(
                "hotList" to mall.filter { it.sold > 0 }.sortedByDescending { it.sold }.take(3).map { productJson(it, item(uid, it)) },
                "newList" to mall.reversed().map { productJson(it, item(uid, it)) },
                "banners" to emptyList<Any>(),
            )
        }
        for ((path, type) in listOf("/headwear/listMall" to 1, "/giftCar/listMall" to 2, "/entryEffects/listMall" to 3)) {
            router.route(path) { call ->
                val page = mall.filter { it.type == type }.drop((call.int("pageNum", 1) - 1) * call.int("pageSize", 10))
                page.take(call.int("pageSize", 10)).map { secondProductJson(it, item(call.uid(), it)) }
            }
        }
        router.route("/mall/purse") { purchase(it) }
        router.route("/mall/user/list") { call ->
            val type = call.int("productType", 1)
            owned.filter { it.uid == (call.long("queryUid") ?: call.uid()) && it.product.type == type }.map(::ownedJson)
        }
        for ((path, field, type) in listOf(Triple("/headwear/use", "headwearId", 1), Triple("/giftCar/use", "carId", 2),
                Triple("/entryEffects/use", "effectsId", 3))) {
            router.route(path) { call -> wear(call.currentUid(), type, call.required(field).toInt()); null }
        }
    }

    /** Writes a line of [uid]'s bill; balances are changed by the caller. */
    fun addBill(uid: Long, category: Int, goldNum: Double, diamondNum: Double, desc: String, productName: String = "") {
        bills.add(BillRecord(recordIds.getAndIncrement(), uid, category, goldNum, diamondNum, desc, productName))
    }

    /** The caller's bills of one category and day, newest first, only income (addType 1) or expenses (2) if asked. */
    private fun billsOf(call: Call): List<BillRecord> {
        val uid = call.uid()
        val category = call.int("type", 1)
        val day = LocalDate.parse(call.required("date"))
        val addType = call.int("addType", 0)
        return bills.filter {
            it.uid == uid && it.category == category &&
                Instant.ofEpochMilli(it.recordTime).atZone(ZoneId.systemDefault()).toLocalDate() == day &&
                (addType == 0 || (addType == 1) == (amount(it) > 0))
        }.sortedByDescending { it.recordId }
    }

    /** Diamond categories (10 and above) count diamonds, the others gold. */
    private fun amount(bill: BillRecord): Double = if (bill.category >= 10) bill.diamondNum else bill.goldNum

    private fun billJson(bill: BillRecord): Map<String, Any> = linkedMapOf(
        "recordId" to bill.recordId, "uid" to bill.uid, "type" to bill.category, "desc" to bill.desc,
        "goldNum" to bill.goldNum, "diamondNum" to bill.diamondNum, "outputGoldNum" to 0, "recordTime" to bill.recordTime,
        "productName" to bill.productName, "giftName" to "", "giftNum" to 0, "giftPict" to "", "giverUid" to 0,
        "receiverUid" to 0, "scAvatar" to "", "srcNick" to "", "targetAvatar" to "", "targetNick" to "", "icon" to "",
        "productId" to 0, "productType" to 0, "days" to 0, "giftType" to 0,
    )

    /** Diamonds turn into as many coins, in tens, never more than the user has. */
    private fun exchangeGold(call: Call): Map<String, Any?> {
        val wallet = get(call.currentUid())
        val amount = call.required("exchangeNum").toLongOrNull()?.takeIf { it > 0 && it % 10 == 0L }
            ?: throw ApiError(400, "exchange a positive multiple of 10 diamonds")
        synchronized(wallet) {
            if (wallet.diamondNum < amount) throw ApiError(400, "not enough diamonds")
            wallet.diamondNum -= amount
            wallet.goldNum += amount
        }
        addBill(wallet.uid, 12, 0.0, -amount.toDouble(), "Exchanged $amount diamonds for coins")
        addBill(wallet.uid, 9, amount.toDouble(), 0.0, "Got $amount coins for diamonds")
        return info(wallet) + mapOf("drawMsg" to null, "drawUrl" to null)
    }

    /** The price of [days] days: the 15-day meal gets the product's discount. */
    fun price(product: MallProduct, days: Int): Int =
        if (days == 15) (product.unitPrice * 15 * product.discount).toInt() else product.unitPrice * days

    /** Buys [day] days of a decoration for the buyer or a friend; code 10049 when the coins don't reach. */
    private fun purchase(call: Call): Int {
        val uid = call.uid()
        val target = call.long("targetUid")?.takeIf { it > 0 } ?: uid
        val product = mall.firstOrNull { it.id == call.int("productId", 0) } ?: throw ApiError(404, "no such product")
        val days = call.int("day", 0).takeIf { it in listOf(3, 7, 15) } ?: throw ApiError(400, "days must be 3, 7 or 15")
        val cost = price(product, days)
        val wallet = get(uid)
        synchronized(wallet) {
            if (wallet.goldNum < cost) throw ApiError(10049, "not enough coins")
            wallet.goldNum -= cost
        }
        val now = System.currentTimeMillis()
        synchronized(owned) {
            val item = item(target, product) ?: OwnedItem(target, product, now, 0, now).also { owned.add(it) }
            // A renewal adds to the days left; an expired item starts again from now.
            item.expiresAt = maxOf(item.expiresAt, now) + TimeUnit.DAYS.toMillis(days.toLong())
            if (target != uid) item.giverUid = uid
            item.boughtAt = now
        }
        product.sold++
        val to = if (target != uid) " for a friend" else ""
        addBill(uid, 8, -cost.toDouble(), 0.0, "Bought ${product.name}$to ($days days)", product.name)
        return orderIds.incrementAndGet().toInt()
    }

    private fun item(uid: Long, product: MallProduct): OwnedItem? = owned.firstOrNull { it.uid == uid && it.product === product }

    /** Wears the unexpired decoration [productId] of [type], or takes that kind off with -1. */
    private fun wear(uid: Long, type: Int, productId: Int) {
        val mine = owned.filter { it.uid == uid && it.product.type == type }
        val chosen = if (productId == -1) null else mine.firstOrNull { it.product.id == productId && !it.expired }
            ?: throw ApiError(400, "you don't own this decoration")
        mine.forEach { it.worn = it === chosen }
    }

    /** Days left, rounded up; an expired item has a negative count. */
    private fun daysLeft(item: OwnedItem?): Int = when {
        item == null -> 0
        item.expired -> -1
        else -> ((item.expiresAt - System.currentTimeMillis() + DAY - 1) / DAY).toInt()
    }

    private fun productJson(product: MallProduct, item: OwnedItem?): Map<String, Any> = linkedMapOf(
        "productId" to product.id, "productName" to product.name, "productType" to product.type,
        "unitPrice" to product.unitPrice, "discount" to product.discount, "ifDiscount" to if (product.discount < 1) 1 else 0,
        "picUrl" to "", "vggUrl" to "", "voiceUrl" to "", "hasVggPic" to false, "isVoice" to false, "days" to daysLeft(item),
    )

    private fun secondProductJson(product: MallProduct, item: OwnedItem?): Map<String, Any> = linkedMapOf(
        "id" to product.id, "name" to product.name, "type" to product.type, "unitPrice" to product.unitPrice,
        "goldPrice" to product.unitPrice, "discount" to product.discount, "ifDiscount" to if (product.discount < 1) 1 else 0,
        "picUrl" to "", "vggUrl" to "", "hasVggPic" to false, "currencyType" to 0, "allowPurse" to 1, "isPea" to 0,
        "vipId" to 0, "days" to daysLeft(item), "daysRemaining" to daysLeft(item), "isPurse" to if (item?.worn == true) 2 else 1,
        "effectiveTime" to 0, "isTimeLimit" to false,
    )

    private fun ownedJson(item: OwnedItem): Map<String, Any?> = linkedMapOf(
        "productId" to item.product.id, "productName" to item.product.name, "type" to item.product.type,
        "unitPrice" to item.product.unitPrice, "goldPrice" to item.product.unitPrice, "discount" to item.product.discount,
        "ifDiscount" to if (item.product.discount < 1) 1 else 0, "picUrl" to "", "vggUrl" to "", "hasVggPic" to false,
        "currencyType" to 0, "allowPurse" to 1, "isPea" to 0, "vipId" to 0, "days" to daysLeft(item),
        "daysRemaining" to daysLeft(item), "isPurse" to if (item.worn) 2 else 1, "effectiveTime" to 0, "isTimeLimit" to false,
        "expiration" to item.expiresAt,
        "mallProductRecord" to mapOf("productDate" to item.boughtAt, "giverUid" to item.giverUid, "erbanNo" to 0, "type" to 1),
    )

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
                addBill(wallet.uid, 4, (order.product.goldNum + order.product.giftGoldNum).toDouble(), 0.0,
                    "Recharged ${order.product.prodDesc} on Google Play")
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

    private companion object {
        val DAY = TimeUnit.DAYS.toMillis(1)
    }

    private fun format(value: Double): String = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(value)
}
