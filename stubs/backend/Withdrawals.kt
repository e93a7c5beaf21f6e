// Stand-in for the app's backend: withdrawing income (/withDraw/*): the withdraw options, each user's payout account
// (a Payoneer mailbox or a TikiPay account), the SMS code sent to the user's phone, and withdrawals that take the
// diamonds from the user's wallet; and the red-packet income (/statpacket/get, /redpacket/*): what the user received from
// the red packets and lucky bags of rooms, its withdraw options, and withdrawals that take from it.
package backend

import java.util.concurrent.ConcurrentHashMap

/** A withdraw option: [diamondNum] diamonds paid out as [cash]. */
class CashProduct(val cashProdId: Int, val diamondNum: Long, val cash: String)

/** A red-packet withdraw option: [packetNum] of the user's red-packet income. */
class RedPacketOption(val packetId: Int, val packetNum: Double)

/** A TikiPay account as the binding screen sends it. */
data class TikipayAccount(
    val accountHolderName: String, val accountNumber: String, val bankCode: String, val channel: String, val currency: String,
)

class Withdrawals(private val users: Users, private val accounts: Accounts, private val wallets: Wallets, private val gifts: Gifts) {
    val products = listOf(
        CashProduct(1, 1000, "US$10"),
        CashProduct(2, 5000, "US$50"),
        CashProduct(3, 10000, "US$100"),
    )

    val redPacketOptions = listOf(RedPacketOption(1, 10.0), RedPacketOption(2, 50.0), RedPacketOption(3, 100.0))

    /** What each user has withdrawn of their red-packet income. */
    val redPacketWithdrawn = ConcurrentHashMap<Long, Double>()

    /** Each user's Payoneer mailbox. */
    val mailboxes = ConcurrentHashMap<Long, String>()

    /** Each user's TikiPay account. */
    val tikipay = ConcurrentHashMap<Long, TikipayAccount>()

    /** The method each user bound last: 1 Payoneer, 2 the trade union's president, 3 TikiPay; 1 when none. */
    val methods = ConcurrentHashMap<Long, Int>()

    fun register(router: Router) {
        router.route("/withDraw/exchange") { call -> info(call.uid()) }
        router.route("/withDraw/findList") { products.map(::productJson) }
        router.route("/withDraw/boundMailbox") { bindMailbox(it) }
        router.route("/withDraw/boundTikipay") { bindTikipay(it) }
        router.route("/withDraw/getSms") { sendSms(it) }
        router.route("/withDraw/checkCode") { call ->
            val phone = phoneOf(call.currentUid())
            accounts.checkSms(phone, call.required("code"))
            accounts.smsCodes.remove(phone)
            null
        }
        router.route("/withDraw/v2/withDrawCash") { withdraw(it) }
        router.route("/statpacket/get") { call -> mapOf("packetNum" to redPacketBalance(call.currentUid())) }
        router.route("/redpacket/list") { call ->
            val balance = redPacketBalance(call.currentUid())
            redPacketOptions.map { mapOf("packetId" to it.packetId, "packetNum" to it.packetNum, "wd" to (balance >= it.packetNum)) }
        }
        router.route("/redpacket/withdraw") { withdrawRedPacket(it) }
    }

    private fun info(uid: Long): Map<String, Any?> = linkedMapOf(
        "isNotBoundPhone" to users[uid]?.phone.isNullOrEmpty(),
        "withDrawType" to (methods[uid] ?: TYPE_PAYONEER),
        "diamondNum" to synchronized(wallets[uid]) { wallets[uid].diamondNum },
        "mailbox" to mailboxes[uid],
        "guildUrl" to null,
        "tikipayInfo" to tikipay[uid],
    )

    private fun productJson(product: CashProduct): Map<String, Any> = linkedMapOf(
        "cashProdId" to product.cashProdId,
        "cashProdName" to "${product.diamondNum}钻=${product.cash}",
        "diamondNum" to product.diamondNum,
    )

    private fun bindMailbox(call: Call): Any? {
        val uid = call.currentUid()
        val mailbox = call.required("mailbox").trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(mailbox)) throw ApiError(400, "not a mailbox")
        mailboxes[uid] = mailbox
        methods[uid] = TYPE_PAYONEER
        return null
    }

    private fun bindTikipay(call: Call): Any? {
        val uid = call.currentUid()
        tikipay[uid] = TikipayAccount(
            call.required("accountHolderName"), call.required("accountNumber"), call.required("bankCode"),
            call.required("channel"), call.required("currency"),
        )
        methods[uid] = TYPE_TIKIPAY
        return null
    }

    /** Sends a new code to the caller's phone. */
    private fun sendSms(call: Call): Any? {
        accounts.sendSms(phoneOf(call.currentUid()))
        return null
    }

    private fun phoneOf(uid: Long): String =
        users[uid]?.phone?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "no phone number is bound")

    /** Whether [uid] has an account of withdrawal method [type] to be paid to. */
    private fun isBound(uid: Long, type: Int): Boolean = when (type) {
        TYPE_PAYONEER -> mailboxes.containsKey(uid)
        TYPE_TRADE_UNION -> users[uid]?.userRoles.orEmpty().let { ROLE_ANCHOR in it || ROLE_MANAGER in it }
        TYPE_TIKIPAY -> tikipay.containsKey(uid)
        else -> false
    }

    /** [uid]'s red-packet income less what was withdrawn of it. */
    fun redPacketBalance(uid: Long): Double = gifts.redPacketIncome(uid) - (redPacketWithdrawn[uid] ?: 0.0)

    /** Pays out option "packetId" of the caller's red-packet income to the account of the method bound last. */
    private fun withdrawRedPacket(call: Call): Map<String, Any> {
        val uid = call.currentUid()
        val option = redPacketOptions.firstOrNull { it.packetId == call.long("packetId")?.toInt() } ?: throw ApiError(400, "no such option")
        if (!isBound(uid, methods[uid] ?: TYPE_PAYONEER)) throw ApiError(CODE_NO_ACCOUNT, "bind a withdrawal account first")
        synchronized(redPacketWithdrawn) {
            if (redPacketBalance(uid) < option.packetNum) throw ApiError(400, "not enough red-packet income")
            redPacketWithdrawn.merge(uid, option.packetNum, Double::plus)
            return mapOf("uid" to uid, "packetNum" to redPacketBalance(uid))
        }
    }

    /** Pays out option "pid" by method "type" to the caller's account of that method, taking its diamonds. */
    private fun withdraw(call: Call): Map<String, Any> {
        val uid = call.currentUid()
        val product = products.firstOrNull { it.cashProdId == call.long("pid")?.toInt() } ?: throw ApiError(400, "no such option")
        if (!isBound(uid, call.int("type", 0))) throw ApiError(CODE_NO_ACCOUNT, "bind a withdrawal account first")
        val wallet = wallets[uid]
        synchronized(wallet) {
            if (wallet.diamondNum < product.diamondNum) throw ApiError(400, "not enough diamonds")
            wallet.diamondNum -= product.diamondNum
            return mapOf("diamondNum" to wallet.diamondNum)
        }
    }

    companion object {
        const val TYPE_PAYONEER = 1
        const val TYPE_TRADE_UNION = 2
        const val TYPE_TIKIPAY = 3
        const val ROLE_ANCHOR = 1
        const val ROLE_MANAGER = 2

        /** The app opens its choice of withdrawal methods on this code. */
        const val CODE_NO_ACCOUNT = 10384
    }
}
