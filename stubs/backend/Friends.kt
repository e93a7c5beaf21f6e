// Stand-in for the app's backend: friends, friend requests, likes, profile visitors and matchmakers' team invites (/fans/friend, /user/friend/v1/..., /thumbsup/..., /uservisitor/..., /matchMaker/...).
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A friend request; the property names are the JSON keys of the app's ApplyUserInfo. */
data class FriendApply(
    val friendId: Long,
    val uid: Long,
    val friendUid: Long,
    var friendStatus: Int = PENDING,
    val friendMsg: String = "",
    val createTime: Long = System.currentTimeMillis(),
) {
    companion object {
        const val PENDING = 0
        const val REFUSED = 1
        const val AGREED = 3

        /** The answers the app sends to /user/friend/v1/agree. */
        const val AGREE = 2
        const val REFUSE = -1
    }
}

/** A matchmaker's invite into their team. */
data class TeamInvite(val inviteUuid: String, val matchmakerUid: Long, val uid: Long, var agreed: Boolean? = null)

class Friends(private val users: Users) {
    /** Who liked whom, and when: liker to (liked to time). */
    private val likes = ConcurrentHashMap<Long, MutableMap<Long, Long>>()
    /** Who visited whose profile, last time: visited to (visitor to time). */
    private val visits = ConcurrentHashMap<Long, MutableMap<Long, Long>>()
    private val applies = ConcurrentHashMap<Long, FriendApply>()
    private val nextApplyId = AtomicLong(1)
    private val invites = ConcurrentHashMap<String, TeamInvite>()
    /** Each matchmaker's team: matchmaker to members. */
    private val teams = ConcurrentHashMap<Long, MutableSet<Long>>()

    init {
        users.friendCount = { friends(it).size }
    }

    fun register(router: Router) {
        router.route("/fans/friend") { call -> page(call, "pageNo", friends(call.currentUid()).sorted()).map { friendUser(it) } }
        router.route("/user/friend/v1/apply") { apply(it) }
        // applies: the requests the caller made; sent: the requests sent to the caller.
        router.route("/user/friend/v1/applies") { call ->
            val me = call.currentUid()
            page(call, "pageNum", applies.values.filter { it.uid == me }.sortedByDescending { it.createTime })
                .map { applyInfo(it, it.friendUid) }
        }
        router.route("/user/friend/v1/sent") { call ->
            val me = call.currentUid()
            page(call, "pageNum", applies.values.filter { it.friendUid == me }.sortedByDescending { it.createTime })
                .map { applyInfo(it, it.uid) }
        }
        router.route("/user/friend/v1/agree") { agree(it) }
        router.route("/thumbsup/save") { like(it) }
        router.route("/thumbsup/list") { call ->
            val me = call.currentUid()
            // type 1: the users I liked; otherwise the users who liked me.
            val liked = if (call.int("type", 1) == 1) {
                likes[me].orEmpty().entries
            } else {
                likes.entries.mapNotNull { (liker, of) -> of[me]?.let { java.util.AbstractMap.SimpleEntry(liker, it) } }
            }
            mapOf("userList" to page(call, "pageNum", liked.sortedByDescending { it.value })
                .mapNotNull { (uid, time) -> users[uid]?.let { across(it, "createTime", time) } })
        }
        router.route("/matchMaker/inviteJoinTeam") { call ->
            mapOf("inviteUuid" to invite(call.currentUid(), call.long("targetUid") ?: throw ApiError(400, "targetUid is invalid")).inviteUuid)
        }
        router.route("/matchMaker/agreeJoinTeam") { call ->
            answerInvite(call.currentUid(), call.required("inviteUuid"), call.int("type", 0) == 1)
            null
        }
        router.route("/uservisitor/visitorRecord") { call ->
            page(call, "pageNum", visits[call.currentUid()].orEmpty().entries.sortedByDescending { it.value })
                .mapNotNull { (uid, time) -> users[uid]?.let { across(it, "visitTime", time) } }
        }
    }

    /** Followers of each other and users whose friend request was agreed to. */
    fun friends(uid: Long): Set<Long> = users.friends(uid) + applies.values.filter { it.friendStatus == FriendApply.AGREED }
        .mapNotNull { if (it.uid == uid) it.friendUid else if (it.friendUid == uid) it.uid else null }

    private fun apply(call: Call): Any? {
        request(call.currentUid(), call.long("friendUid") ?: throw ApiError(400, "friendUid is invalid"), call.string("friendMsg") ?: "")
        return null
    }

    /** [from] asks [to] to be friends; a request still waiting is not repeated. */
    fun request(from: Long, to: Long, message: String = ""): FriendApply {
        if (users[to] == null) throw ApiError(404, "user does not exist")
        if (to == from) throw ApiError(400, "you cannot add yourself")
        if (to in friends(from)) throw ApiError(400, "already friends")
        synchronized(applies) {
            applies.values.firstOrNull { it.uid == from && it.friendUid == to && it.friendStatus == FriendApply.PENDING }?.let { return it }
            val id = nextApplyId.getAndIncrement()
            return FriendApply(id, from, to, friendMsg = message).also { applies[id] = it }
        }
    }

    private fun agree(call: Call): Any? {
        answer(call.currentUid(), call.long("friendId") ?: throw ApiError(400, "friendId is invalid"), call.int("status", FriendApply.AGREE))
        return null
    }

    /** [answer] is AGREE or REFUSE; only the user the request went to answers it, once. */
    fun answer(me: Long, friendId: Long, answer: Int) {
        val apply = applies[friendId] ?: throw ApiError(404, "request does not exist")
        if (apply.friendUid != me) throw ApiError(403, "the request is not yours")
        val status = when (answer) {
            FriendApply.AGREE -> FriendApply.AGREED
            FriendApply.REFUSE -> FriendApply.REFUSED
            else -> throw ApiError(400, "status is invalid")
        }
        synchronized(apply) {
            if (apply.friendStatus != FriendApply.PENDING) throw ApiError(400, "the request was answered")
            apply.friendStatus = status
        }
    }

    private fun like(call: Call): Any? {
        like(call.currentUid(), call.long("operatorUid") ?: throw ApiError(400, "operatorUid is invalid"), call.int("love", 1) == 1)
        return null
    }

    /** [me] likes [target], or takes the like back. */
    fun like(me: Long, target: Long, love: Boolean = true) {
        if (users[target] == null) throw ApiError(404, "user does not exist")
        if (target == me) throw ApiError(400, "you cannot like yourself")
        val mine = likes.computeIfAbsent(me) { ConcurrentHashMap() }
        if (love) mine.putIfAbsent(target, System.currentTimeMillis()) else mine.remove(target)
    }

    /** The users [uid] likes. */
    fun liked(uid: Long): Set<Long> = likes[uid].orEmpty().keys

    /** [visitor] looked at [visited]'s profile. */
    fun visit(visitor: Long, visited: Long) {
        if (visitor != visited) visits.computeIfAbsent(visited) { ConcurrentHashMap() }[visitor] = System.currentTimeMillis()
    }

    /** [matchmaker] invites [uid] into their team. */
    fun invite(matchmaker: Long, uid: Long): TeamInvite {
        if (users[uid] == null) throw ApiError(404, "user does not exist")
        if (uid == matchmaker) throw ApiError(400, "you cannot invite yourself")
        val invite = TeamInvite(java.util.UUID.randomUUID().toString(), matchmaker, uid)
        invites[invite.inviteUuid] = invite
        return invite
    }

    /** Only the invited user answers an invite, once; agreeing joins the matchmaker's team. */
    fun answerInvite(me: Long, inviteUuid: String, agree: Boolean) {
        val invite = invites[inviteUuid] ?: throw ApiError(404, "invite does not exist")
        if (invite.uid != me) throw ApiError(403, "the invite is not yours")
        synchronized(invite) {
            if (invite.agreed != null) throw ApiError(400, "the invite was answered")
            invite.agreed = agree
        }
        if (agree) teams.computeIfAbsent(invite.matchmakerUid) { ConcurrentHashMap.newKeySet() }.add(me)
    }

    fun teamMembers(matchmaker: Long): Set<Long> = teams[matchmaker].orEmpty()

    private fun <T> page(call: Call, pageKey: String, items: List<T>): List<T> {
        val size = call.int("pageSize", 20).coerceAtLeast(1)
        val from = (call.int(pageKey, 1).coerceAtLeast(1) - 1) * size
        return items.drop(from).take(size)
    }

    private fun friendUser(uid: Long): Map<String, Any?> {
        val user = users[uid]
        return mapOf("uid" to uid, "erbanNo" to user?.erbanNo, "nick" to user?.nick, "avatar" to user?.avatar,
            "gender" to user?.gender, "age" to user?.age, "country" to user?.country, "experLevel" to user?.experLevel,
            "vipId" to (user?.vipId ?: 0), "valid" to (user != null), "check" to false)
    }

    private fun applyInfo(apply: FriendApply, other: Long): Map<String, Any?> {
        val user = users[other]
        return mapOf("friendId" to apply.friendId, "friendUid" to other, "nick" to user?.nick, "avatar" to user?.avatar,
            "friendMsg" to apply.friendMsg, "friendStatus" to apply.friendStatus, "createTime" to apply.createTime)
    }

    private fun across(user: User, timeKey: String, time: Long): Map<String, Any?> = mapOf(
        "uid" to user.uid, "erbanNo" to user.erbanNo, "nick" to user.nick, "avatar" to user.avatar,
        "gender" to user.gender, "age" to user.age, "userDesc" to user.userDesc, timeKey to time,
        "vipStatus" to if (user.vipId > 0) 1 else 0)
}
