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
    /** Whether [erbanNo] is a pretty number, and its level, which picks the animation shown with it. */
    var hasPrettyErbanNo: Boolean = false,
    var prettyErbanNoLevel: Int = 0,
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
    /** The user's closest couple, filled in when the profile is read. */
    var cpUser: Map<String, Any?>? = null,
    /** Whether the reader follows the user, filled in when the profile is read. */
    var attention: Boolean = false,
    /** The user's roles (1 anchor, 2 manager, 3 admin, 6 operations) and what they may do (8 reset a room's name or cover). */
    var userRoles: Set<Int> = emptySet(),
    var userAuthorities: Set<Int> = emptySet(),
    /** How many friends the user has, filled in when the user reads their own profile. */
    var friendNum: Int = 0,
)

/** Two users who are a couple; [score] grows with what they give each other. */
class Couple(val uids: Set<Long>, var score: Int) {
    var declaration: String? = null

    /** Levels 1 to 4 start at 0, 1000, 5000 and 20000 points. */
    val level: Int get() = 1 + LEVELS.count { score >= it }

    companion object {
        val LEVELS = listOf(1000, 5000, 20000)
    }
}

/** A photo of a user's photo wall, as the app's UserPhoto reads it. */
data class Photo(val pid: Long, val photoUrl: String)

class Users {
    private val byUid = ConcurrentHashMap<Long, User>()
    private val nextUid = AtomicLong(100001)
    private val nextPid = AtomicLong(1)
    private val following = ConcurrentHashMap<Long, MutableSet<Long>>()
    private val visitors = ConcurrentHashMap<Long, MutableSet<Long>>()
    private val couples = ConcurrentHashMap<Set<Long>, Couple>()

    /** Counts a user's friends; the friends' part sets it to count agreed friend requests too. */
    var friendCount: (Long) -> Int = { friends(it).size }

    /** The charm each user's guardians brought them, by guardian. */
    private val guarded = ConcurrentHashMap<Long, MutableMap<Long, Long>>()

    fun register(router: Router) {
        router.route("/user/v3/get") { call ->
            val me = call.currentUid()
            val uid = call.long("queryUid") ?: me
            val user = byUid[uid] ?: throw ApiError(404, "user $uid does not exist")
            val cpUser = couples(uid).firstOrNull()?.let { couple(uid, it) }
            if (uid == me) user.copy(cpUser = cpUser, friendNum = friendCount(uid)) else user.copy(phone = null, cpUser = cpUser, attention = uid in following(me))
        }
        router.route("/user/cp/list") { call ->
            val uid = call.long("targetUid") ?: call.currentUid()
            couples(uid).map { couple(uid, it) + ("cpScore" to it.score) }
        }
        router.route("/user/cp/del") { call ->
            val pair = setOf(call.currentUid(), call.long("passiveUid") ?: throw ApiError(400, "passiveUid is invalid"))
            couples.remove(pair) ?: throw ApiError(404, "you are not a couple")
            null
        }
        router.route("/user/cp/updateCpDeclaration") { call ->
            val pair = setOf(call.currentUid(), call.long("targetUid") ?: throw ApiError(400, "targetUid is invalid"))
            val couple = couples[pair] ?: throw ApiError(404, "you are not a couple")
            couple.declaration = call.required("declaration")
            null
        }
        router.route("/user/guardian/v1/rank/list") { call ->
            val ranked = guardians(call.long("guardianUid") ?: throw ApiError(400, "guardianUid is invalid"))
            val size = call.int("pageSize", 20).coerceIn(1, 50)
            linkedMapOf(
                "guardian" to ranked.firstOrNull(),
                "list" to ranked.drop((call.int("pageNum", 1).coerceAtLeast(1) - 1) * size).take(size),
            )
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
        router.route("/fans/following") { call ->
            page(call, following(call.currentUid())).map { relation(it) + ("fansNum" to it.fansNum) }
        }
        router.route("/fans/fanslist") { call -> page(call, fans(call.currentUid())).map { relation(it) } }
        router.route("/user/visit") { visit(it) }
        router.route("/user/isBindPhone") { call ->
            val user = byUid[call.long("uid") ?: throw ApiError(400, "uid is invalid")] ?: throw ApiError(404, "user does not exist")
            if (user.phone.isNullOrEmpty() && !user.isBindPhone) throw ApiError(NO_PHONE, "no phone is bound")
            null
        }
    }

    operator fun get(uid: Long): User? = byUid[uid]

    fun all(): Collection<User> = byUid.values

    /** The uids [uid] follows. */
    fun following(uid: Long): Set<Long> = following[uid] ?: emptySet()

    /** The uids who follow [uid]. */
    fun fans(uid: Long): Set<Long> = following.filterTo(HashMap()) { uid in it.value }.keys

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

    /** type 1 follows likedUid, type 2 unfollows. */
    private fun follow(call: Call): Any? {
        val targetUid = call.long("likedUid") ?: throw ApiError(400, "likedUid is invalid")
        when (call.int("type", FOLLOW)) {
            FOLLOW -> follow(call.currentUid(), targetUid)
            UNFOLLOW -> unfollow(call.currentUid(), targetUid)
            else -> throw ApiError(400, "type is invalid")
        }
        return null
    }

    /** [uid] follows [targetUid]; the counts change only when the relation does. */
    fun follow(uid: Long, targetUid: Long) = relate(uid, targetUid) { it.add(targetUid) }

    fun unfollow(uid: Long, targetUid: Long) = relate(uid, targetUid) { it.remove(targetUid) }

    private fun relate(uid: Long, targetUid: Long, change: (MutableSet<Long>) -> Boolean) {
        val me = byUid[uid] ?: throw ApiError(404, "user does not exist")
        val target = byUid[targetUid] ?: throw ApiError(404, "user $targetUid does not exist")
        if (target.uid == me.uid) throw ApiError(400, "you cannot follow yourself")
        val mine = following.computeIfAbsent(me.uid) { ConcurrentHashMap.newKeySet() }
        val added = target.uid !in mine
        if (!change(mine)) return
        val delta = if (added) 1 else -1
        synchronized(me) { me.followNum += delta }
        synchronized(target) { target.fansNum += delta }
    }

    /** [a] and [b] become a couple, or add [score] to the couple they are. */
    fun pair(a: Long, b: Long, score: Int): Couple =
        couples.compute(setOf(a, b)) { uids, couple -> couple?.apply { this.score += score } ?: Couple(uids, score) }!!

    /** [uid]'s couples, closest first. */
    fun couples(uid: Long): List<Couple> = couples.values.filter { uid in it.uids }.sortedByDescending { it.score }

    /** The app's CoupleUserInfo view of [couple], seen from [uid]: the partner's profile. */
    private fun couple(uid: Long, couple: Couple): Map<String, Any?> {
        val partner = byUid[couple.uids.first { it != uid }]
        return linkedMapOf(
            "uid" to partner?.uid,
            "nick" to partner?.nick,
            "avatar" to partner?.avatar,
            "gender" to partner?.gender,
            "cpLevel" to couple.level,
            "cpDeclaration" to couple.declaration,
        )
    }

    /** [guardianUid] brought [uid] [charm] more charm, with a gift. */
    fun guard(uid: Long, guardianUid: Long, charm: Long) {
        guarded.computeIfAbsent(uid) { ConcurrentHashMap() }.merge(guardianUid, charm, Long::plus)
    }

    /** [uid]'s guardians as the app's Guardian, the most charm first. */
    fun guardians(uid: Long): List<Map<String, Any?>> =
        (guarded[uid] ?: emptyMap()).entries.sortedByDescending { it.value }.mapNotNull { (guardianUid, charm) ->
            val guardian = byUid[guardianUid] ?: return@mapNotNull null
            linkedMapOf("uid" to guardianUid, "nick" to guardian.nick, "avatar" to guardian.avatar, "gender" to guardian.gender, "charmValue" to charm)
        }

    /** A page (pageNo, pageSize) of [uids]' profiles, newest first. */
    private fun page(call: Call, uids: Set<Long>): List<User> {
        val size = call.int("pageSize", 20).coerceIn(1, 50)
        return uids.sortedDescending().drop((call.int("pageNo", 1).coerceAtLeast(1) - 1) * size).take(size)
            .mapNotNull { byUid[it] }
    }

    /** The app's FansUser view of [user]. */
    private fun relation(user: User): Map<String, Any?> = linkedMapOf(
        "uid" to user.uid,
        "nick" to user.nick,
        "avatar" to user.avatar,
        "gender" to user.gender,
        "experLevel" to user.experLevel,
        "vipId" to user.vipId,
        "valid" to true,
        "operatorStatus" to 1,
    )

    /** A visit to another user's profile counts once per visitor. */
    private fun visit(call: Call): Any? {
        val me = call.currentUid()
        val user = byUid[call.long("queryUid") ?: throw ApiError(400, "queryUid is invalid")]
            ?: throw ApiError(404, "user does not exist")
        if (user.uid != me && visitors.computeIfAbsent(user.uid) { ConcurrentHashMap.newKeySet() }.add(me)) {
            synchronized(user) { user.visitors++ }
        }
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
        const val NO_PHONE = 1404
    }
}
