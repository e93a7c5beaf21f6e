// Stand-in for the app's backend: each user's gold and diamond balance (/purse/query).
package backend

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class Wallet(val uid: Long) {
    var goldNum: Double = 0.0
    var diamondNum: Double = 0.0
}

class Wallets {
    private val byUid = ConcurrentHashMap<Long, Wallet>()

    fun register(router: Router) {
        router.route("/purse/query") { call -> info(get(call.currentUid())) }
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
