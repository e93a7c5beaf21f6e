// Stand-in for the app's backend: user profiles (/user/...), answered as the app's UserInfo.
package backend

import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A profile; the property names are the JSON keys of the app's UserInfo. */
data class User(
    val uid: Long,
    val erbanNo: Long,
    var nick: String = "",
    var avatar: String = "",
    var gender: Int = 0,
    var birth: Long = 0,
    var birthStr: String? = null,
    var age: Int = 0,
    var country: String? = null,
    var signature: String? = null,
    var userDesc: String? = null,
    var city: String? = null,
    var province: String? = null,
    var wechat: String? = null,
    var charm: String? = null,
    var phone: String? = null,
    var isBindPhone: Boolean = false,
    var hasGoogle: Boolean = false,
    var hasFaceBook: Boolean = false,
    val createTime: Long = System.currentTimeMillis(),
    var completeStatus: Int = 0,
    var isNew: Int = 1,
    var fansNum: Long = 0,
    var followNum: Long = 0,
    var visitors: Int = 0,
    var experLevel: Int = 0,
    var charmLevel: Int = 0,
    var vipId: Int = 0,
    var unknownMsgBlock: Int = 0,
    var traceRotection: Int = 0,
    var privatePhoto: List<Photo> = emptyList(),
)

/** A photo of a user's photo wall, as the app's UserPhoto reads it. */
data class Photo(val pid: Long, val photoUrl: String)

class Users {
    private val byUid = ConcurrentHashMap<Long, User>()
    private val nextUid = AtomicLong(100001)
    private val nextPid = AtomicLong(1)
    private val following = ConcurrentHashMap<Long, MutableSet<Long>>()

    fun register(router: Router) {
        router.route("/user/v3/get") { call ->
            val me = call.currentUid()
            val uid = call.long("queryUid") ?: me
            val user = byUid[uid] ?: throw ApiError(404, "user $uid does not exist")
            if (uid == me) user.copy() else user.copy(phone = null)
        }
        router.route("/user/config/get") { call -> byUid[call.currentUid()]?.copy() }
        router.route("/user/update") { update(it) }
        router.route("/user/list") { call ->
            val me = call.sessionUid
            call.required("uids").split(',').mapNotNull { it.trim().toLongOrNull() }.mapNotNull { uid ->
                byUid[uid]?.let { if (uid == me) it.copy() else it.copy(phone = null) }
            }
        }
        router.route("/photo/v2/upload") { addPhoto(it) }
        router.route("/photo/delPhoto") { deletePhoto(it) }
        router.route("/fans/like") { follow(it) }
    }

    operator fun get(uid: Long): User? = byUid[uid]

    /** The uids [uid] follows. */
    fun following(uid: Long): Set<Long> = following[uid] ?: emptySet()

    /** Users who follow each other are friends. */
    fun friends(uid: Long): Set<Long> = following(uid).filterTo(HashSet()) { uid in following(it) }

    fun create(country: String? = null): User {
        val uid = nextUid.getAndIncrement()
        val user = User(uid = uid, erbanNo = 6_000_000 + uid % 1_000_000, country = country)
        byUid[uid] = user
        return user
    }

    private fun update(call: Call): User {
        val user = byUid[call.currentUid()] ?: throw ApiError(404, "user does not exist")
        synchronized(user) {
            call.string("nick")?.let { user.nick = it }
            call.string("avatar")?.let { user.avatar = it }
            call.string("gender")?.toIntOrNull()?.let { user.gender = it }
            call.string("country")?.let { user.country = it }
            call.string("signature")?.let { user.signature = it }
            call.string("userDesc")?.let { user.userDesc = it }
            call.string("city")?.let { user.city = it }
            call.string("province")?.let { user.province = it }
            call.string("wechat")?.let { user.wechat = it }
            call.string("charm")?.let { user.charm = it }
            call.string("traceRotection")?.toIntOrNull()?.let { user.traceRotection = it }
            call.string("unknownMsgBlock")?.toIntOrNull()?.let { user.unknownMsgBlock = it }
            call.string("birth")?.let { setBirth(user, it) }
            if (user.nick.isNotEmpty() && user.gender != 0) {
                user.completeStatus = 1
            }
            return user.copy()
        }
    }

    /** type 1 follows likedUid, type 2 unfollows; the counts change only when the relation does. */
    private fun follow(call: Call): Any? {
        val me = byUid[call.currentUid()] ?: throw ApiError(404, "user does not exist")
        val targetUid = call.long("likedUid") ?: throw ApiError(400, "likedUid is invalid")
        val target = byUid[targetUid] ?: throw ApiError(404, "user $targetUid does not exist")
        if (target.uid == me.uid) throw ApiError(400, "you cannot follow yourself")
        val mine = following.computeIfAbsent(me.uid) { ConcurrentHashMap.newKeySet() }
        val delta = when (call.int("type", FOLLOW)) {
            FOLLOW -> if (mine.add(target.uid)) 1 else 0
            UNFOLLOW -> if (mine.remove(target.uid)) -1 else 0
            else -> throw ApiError(400, "type is invalid")
        }
        synchronized(me) { me.followNum += delta }
        synchronized(target) { target.fansNum += delta }
        return null
    }

    private fun addPhoto(call: Call): Photo {
        val user = byUid[call.currentUid()] ?: throw ApiError(404, "user does not exist")
        val photo = Photo(nextPid.getAndIncrement(), call.required("photoStr"))
        synchronized(user) {
            user.privatePhoto = user.privatePhoto + photo
        }
        return photo
    }

    private fun deletePhoto(call: Call): Any? {
        val user = byUid[call.currentUid()] ?: throw ApiError(404, "user does not exist")
        val pid = call.long("pid") ?: throw ApiError(400, "pid is invalid")
        synchronized(user) {
            if (user.privatePhoto.none { it.pid == pid }) throw ApiError(404, "photo $pid does not exist")
            user.privatePhoto = user.privatePhoto.filter { it.pid != pid }
        }
        return null
    }

    /** Accepts a date (yyyy-MM-dd) or epoch milliseconds. */
    fun setBirth(user: User, value: String) {
        val date = value.toLongOrNull()
            ?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
            ?: runCatching { LocalDate.parse(value) }.getOrNull()
            ?: throw ApiError(400, "birth is invalid")
        user.birth = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        user.birthStr = date.toString()
        user.age = Period.between(date, LocalDate.now(ZoneOffset.UTC)).years
    }

    companion object {
        const val FOLLOW = 1
        const val UNFOLLOW = 2
    }
}
