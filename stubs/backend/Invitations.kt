// Stand-in for the app's backend: invitation codes and who joined with whose code (/user/invitation/...).
package backend

import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap

/** [uid] entered the code of [inviterUid]. */
class Invitation(val inviterUid: Long, val uid: Long, val createTime: Long = System.currentTimeMillis())

class Invitations(private val users: Users) {
    /** By invitee: each user enters one code at most. */
    private val byInvitee = ConcurrentHashMap<Long, Invitation>()

    /** A user's own code: their public ID. */
    fun code(user: User): String = user.erbanNo.toString()

    fun invitedBy(uid: Long): List<Invitation> = byInvitee.values.filter { it.inviterUid == uid }.sortedByDescending { it.createTime }

    /** [uid] joins with the code of [inviterUid]; each user enters one code at most, and not their own. */
    fun invite(inviterUid: Long, uid: Long) {
        if (inviterUid == uid) throw ApiError(400, "you cannot use your own invitation code")
        if (byInvitee.putIfAbsent(uid, Invitation(inviterUid, uid)) != null) throw ApiError(400, "you have already entered an invitation code")
    }

    fun register(router: Router) {
        router.route("/user/invitation/my/list") { call -> share(call.currentUid()) }
        router.route("/user/invitation/check/code") { call ->
            val me = call.currentUid()
            val code = call.required("code")
            val inviter = users.all().firstOrNull { code(it) == code } ?: throw ApiError(404, "invitation code $code does not exist")
            invite(inviter.uid, me)
            share(me)
        }
        router.route("/user/invitation/invitation/list") { call ->
            val me = call.currentUid()
            val size = call.int("pageSize", 20).coerceIn(1, 50)
            val all = invitedBy(me)
            linkedMapOf(
                "invitationNew" to all.count { isToday(it.createTime) },
                "invitationTotal" to all.size,
                "recordList" to all.drop((call.int("pageNum", 1).coerceAtLeast(1) - 1) * size).take(size).map {
                    val user = users[it.uid]
                    linkedMapOf(
                        "uid" to me, "passiveUid" to it.uid, "code" to users[me]?.let(::code),
                        "registerTime" to user?.createTime, "createTime" to it.createTime,
                        "nick" to user?.nick, "avatar" to user?.avatar,
                    )
                },
            )
        }
        // Nothing pays a bonus yet, so each page is empty.
        router.route("/user/invitation/bonus/list") { linkedMapOf("bonusList" to emptyList<Any>()) }
    }

    private fun share(uid: Long): Map<String, Any?> {
        val user = users[uid] ?: throw ApiError(404, "user does not exist")
        val all = invitedBy(uid)
        return linkedMapOf(
            "code" to code(user),
            "number" to all.count { isToday(it.createTime) },
            "numberTotal" to all.size,
            "bonus" to "0",
            "bonusTotal" to "0",
        )
    }

    private fun isToday(millis: Long): Boolean =
        java.time.Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate() == LocalDate.now(ZoneOffset.UTC)
}
