// Stand-in for the app's backend: accounts, sign-in, access tokens, tickets and SMS codes, and the phone, Google
// and Facebook accounts bound to a user.
package backend

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Account(
    val uid: Long,
    var phone: String? = null,
    var password: String? = null,
    var accessToken: String = newToken(),
)

class Accounts(private val users: Users) {
    private val byUid = ConcurrentHashMap<Long, Account>()
    private val byToken = ConcurrentHashMap<String, Account>()
    private val byPhone = ConcurrentHashMap<String, Account>()
    private val byNationalNumber = ConcurrentHashMap<String, Account>()
    private val byOpenId = ConcurrentHashMap<String, Account>()
    private val tickets = ConcurrentHashMap<String, Session>()
    private val random = SecureRandom()

    /** The last SMS code sent to each phone number (digits only). */
    val smsCodes = ConcurrentHashMap<String, String>()

    /** Phone numbers whose SMS code was checked, until when they may register or reset a password. */
    private val verifiedPhones = ConcurrentHashMap<String, Long>()

    class Session(val uid: Long, val expiresAt: Long)

    fun register(router: Router) {
        router.route("/acc/third/login") { login(it) }
        router.route("/oauth/ticket") { ticket(it) }
        router.route("/acc/sendSms") { sendSms(it) }
        router.route("/acc/checkClSms") { call ->
            val phone = phoneOf(call)
            checkSms(phone, call.required("clSmsCode"))
            verifiedPhones[phone] = System.currentTimeMillis() + VERIFIED_SECONDS * 1000
            true
        }
        router.route("/acc/checkRegister") { call -> byPhone(call.required("phone")) != null }
        router.route("/acc/setPsw") { setPassword(it) }
        router.route("/acc/setThird") { setThird(it) }
    }

    operator fun get(uid: Long): Account? = byUid[uid]

    fun byAccessToken(token: String): Account? = byToken[token]

    /**
     * Creates an account with a new user; phone ("areaCode-number" or digits) and password are
     * optional.
     */
    @Synchronized
    fun create(phone: String? = null, password: String? = null, country: String? = null): Account {
        val user = users.create(country)
        val key = phone?.filter { it.isDigit() }
        val account = Account(user.uid, key, password)
        byUid[account.uid] = account
        byToken[account.accessToken] = account
        if (phone != null && key != null) {
            byPhone[key] = account
            nationalNumber(phone)?.let { byNationalNumber[it] = account }
            user.phone = key
            user.isBindPhone = true
        }
        return account
    }

    /** The account of a phone number given with its area code, or of a bare national number. */
    fun byPhone(phone: String): Account? {
        val digits = phone.filter { it.isDigit() }
        return byPhone[digits] ?: byNationalNumber[digits]
    }

    /** Issues a ticket for the holder of [accessToken]; null when the token is unknown. */
    fun issueTicket(accessToken: String): String? {
        val account = byToken[accessToken] ?: return null
        val ticket = newToken()
        tickets[ticket] = Session(account.uid, System.currentTimeMillis() + TICKET_SECONDS * 1000)
        return ticket
    }

    /** The uid a live ticket belongs to, or null when it is unknown, expired or not [uid]'s. */
    fun checkTicket(ticket: String, uid: Long?): Long? {
        val session = tickets[ticket] ?: return null
        if (session.expiresAt < System.currentTimeMillis()) {
            tickets.remove(ticket)
            return null
        }
        if (uid != null && uid != 0L && uid != session.uid) return null
        return session.uid
    }

    private fun login(call: Call): Map<String, Any> {
        val type = call.required("type").toIntOrNull() ?: throw ApiError(400, "type is invalid")
        val country = call.string("country")
        val account = when (type) {
            TYPE_GOOGLE, TYPE_FACEBOOK, TYPE_TWITTER -> thirdParty(type, call.required("openid"), country)
            TYPE_PHONE_CODE -> {
                checkSms(phoneOf(call), call.required("access_token"))
                byPhone(call.required("phone")) ?: create(call.required("phone"), null, country)
            }
            TYPE_PHONE_PASSWORD -> {
                val account = byPhone(call.required("phone")) ?: throw ApiError(CODE_NOT_REGISTERED, "phone number is not registered")
                if (account.password == null || account.password != call.required("password")) {
                    throw ApiError(CODE_WRONG_PASSWORD, "wrong phone number or password")
                }
                account
            }
            TYPE_REGISTER -> registerByPhone(call, country)
            else -> throw ApiError(400, "unsupported login type $type")
        }
        renewToken(account)
        return linkedMapOf("uid" to account.uid, "access_token" to account.accessToken)
    }

    @Synchronized
    private fun thirdParty(type: Int, openid: String, country: String?): Account {
        val key = "$type:$openid"
        byOpenId[key]?.let { return it }
        val account = create(null, null, country)
        val user = users[account.uid]!!
        when (type) {
            TYPE_GOOGLE -> user.hasGoogle = true
            TYPE_FACEBOOK -> user.hasFaceBook = true
        }
        byOpenId[key] = account
        return account
    }

    @Synchronized
    private fun registerByPhone(call: Call, country: String?): Account {
        val raw = call.required("phone")
        val phone = phoneOf(call)
        val password = call.required("password")
        if (byPhone.containsKey(phone)) throw ApiError(CODE_PHONE_TAKEN, "phone number is already registered")
        // A phone verified by the sign-in service arrives with its token instead of an SMS code.
        if (call.string("token") == null) checkVerified(phone, call.string("clSmsCode") ?: call.string("smsCode"))
        return create(raw, password, country)
    }

    /**
     * Sets the password of a phone's account. A signed-in caller may also give a number no one holds: it becomes
     * theirs, in place of their own number once that was verified.
     */
    @Synchronized
    private fun setPassword(call: Call): Any? {
        val phone = phoneOf(call)
        val account = byPhone[phone] ?: call.sessionUid?.let { byUid[it] }
            ?: throw ApiError(CODE_NOT_REGISTERED, "phone number is not registered")
        if (account.phone != phone) {
            val old = account.phone
            if (old != null && (verifiedPhones.remove(old) ?: 0) < System.currentTimeMillis()) {
                throw ApiError(CODE_WRONG_SMS, "verify the bound phone number first")
            }
            checkVerified(phone, call.string("clSmsCode"))
            bindPhone(account, call.required("phone"))
        } else {
            checkVerified(phone, call.string("clSmsCode"))
        }
        account.password = call.required("password")
        return null
    }

    private fun bindPhone(account: Account, raw: String) {
        account.phone?.let { old ->
            byPhone.remove(old)
            byNationalNumber.values.remove(account)
        }
        val phone = raw.filter { it.isDigit() }
        account.phone = phone
        byPhone[phone] = account
        nationalNumber(raw)?.let { byNationalNumber[it] = account }
        users[account.uid]!!.apply {
            this.phone = raw.removePrefix("+")
            isBindPhone = true
        }
    }

    /**
     * Action 1 binds and 2 unbinds the caller's Google (type 1) or Facebook (type 2) account; with the phone
     * (type 3), action 2 verifies the bound number before it is changed, by its SMS code or the sign-in
     * service's token.
     */
    @Synchronized
    private fun setThird(call: Call): Any? {
        val account = byUid[call.currentUid()] ?: throw ApiError(404, "account does not exist")
        val user = users[account.uid]!!
        val type = call.required("type").toIntOrNull()
        val bind = when (call.string("action")) {
            "1" -> true
            "2" -> false
            else -> throw ApiError(400, "action is invalid")
        }
        if (type == TYPE_PHONE) {
            val phone = phoneOf(call)
            if (bind || phone != account.phone) throw ApiError(400, "this is not your bound phone number")
            if (call.string("refreshToken") == null) checkSms(phone, call.required("clSmsCode"))
            smsCodes.remove(phone)
            verifiedPhones[phone] = System.currentTimeMillis() + VERIFIED_SECONDS * 1000
            return null
        }
        if (type != TYPE_GOOGLE && type != TYPE_FACEBOOK) throw ApiError(400, "type is invalid")
        val key = "$type:${call.required("openid")}"
        val mine = byOpenId.entries.firstOrNull { it.value === account && it.key.startsWith("$type:") }?.key
        if (bind) {
            if (byOpenId[key]?.let { it !== account } == true) throw ApiError(CODE_THIRD_TAKEN, "this account is bound to another user")
            if (mine != null && mine != key) throw ApiError(CODE_THIRD_TAKEN, "unbind your account first")
            byOpenId[key] = account
        } else {
            if (mine != key) throw ApiError(400, "this account is not bound")
            if (account.phone == null) throw ApiError(400, "bind a phone number first")
            byOpenId.remove(key)
        }
        if (type == TYPE_GOOGLE) user.hasGoogle = bind else user.hasFaceBook = bind
        return null
    }

    /** Accepts [code] when given, otherwise a phone whose code was checked a short while ago; either is used up. */
    private fun checkVerified(phone: String, code: String?) {
        if (code != null) {
            checkSms(phone, code)
        } else {
            val until = verifiedPhones.remove(phone)
            if (until == null || until < System.currentTimeMillis()) {
                throw ApiError(CODE_WRONG_SMS, "phone number is not verified")
            }
        }
        smsCodes.remove(phone)
        verifiedPhones.remove(phone)
    }

    private fun renewToken(account: Account) {
        byToken.remove(account.accessToken)
        account.accessToken = newToken()
        byToken[account.accessToken] = account
    }

    private fun ticket(call: Call): Map<String, Any> {
        val ticket = issueTicket(call.required("access_token")) ?: throw ApiError(401, "access_token is invalid")
        return linkedMapOf(
            "issue_type" to (call.string("issue_type") ?: "multi"),
            "tickets" to listOf(linkedMapOf("ticket" to ticket, "expires_in" to TICKET_SECONDS.toString())),
        )
    }

    private fun sendSms(call: Call): Any? {
        sendSms(phoneOf(call))
        return null
    }

    /** Sends a new code to [phone]; [smsCodes] keeps it. */
    fun sendSms(phone: String) {
        smsCodes[phone] = (random.nextInt(900000) + 100000).toString()
    }

    fun checkSms(phone: String, code: String): Boolean {
        if (smsCodes[phone] != code) throw ApiError(CODE_WRONG_SMS, "wrong verification code")
        return true
    }

    private fun phoneOf(call: Call): String = call.required("phone").filter { it.isDigit() }

    /** The number after the area code of "areaCode-number"; null when no area code is split off. */
    private fun nationalNumber(phone: String): String? =
        phone.substringAfter('-', "").filter { it.isDigit() }.takeIf { it.isNotEmpty() }

    companion object {
        const val TYPE_GOOGLE = 1
        const val TYPE_FACEBOOK = 2
        const val TYPE_TWITTER = 3
        /** The phone, as /acc/setThird names it. */
        const val TYPE_PHONE = 3
        const val TYPE_PHONE_CODE = 5
        const val TYPE_PHONE_PASSWORD = 6
        const val TYPE_REGISTER = 7

        const val CODE_WRONG_PASSWORD = 1101
        const val CODE_NOT_REGISTERED = 1102
        const val CODE_PHONE_TAKEN = 1103
        const val CODE_WRONG_SMS = 1104
        const val CODE_THIRD_TAKEN = 1105

        const val TICKET_SECONDS = 3600L
        const val VERIFIED_SECONDS = 600L
    }
}

private fun newToken(): String = UUID.randomUUID().toString().replace("-", "")
