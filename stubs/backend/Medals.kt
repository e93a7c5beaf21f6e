// Stand-in for the app's backend: medals, the ones each user holds and the ones they wear (/title/...).
package backend

import java.util.concurrent.ConcurrentHashMap

/** A medal of the catalogue; type 1 is an achievement, 2 a special medal. */
data class MedalKind(val id: Int, val name: String, val type: Int, val details: String)

class Medals {
    private val held = ConcurrentHashMap<Long, MutableSet<Int>>()
    private val worn = ConcurrentHashMap<Long, List<Int>>()

    private val kinds = listOf(
        MedalKind(1, "First Gift", ACHIEVEMENT, "Send your first gift"),
        MedalKind(2, "Night Owl", ACHIEVEMENT, "Stay in a room after midnight"),
        MedalKind(3, "Host Star", ACHIEVEMENT, "Host a room for 100 hours"),
        MedalKind(4, "Founder", SPECIAL, "One of the first users"),
    )

    fun all(): List<MedalKind> = kinds

    fun award(uid: Long, id: Int) {
        held.computeIfAbsent(uid) { ConcurrentHashMap.newKeySet() }.add(id)
    }

    fun worn(uid: Long): List<Int> = worn[uid] ?: emptyList()

    fun register(router: Router) {
        router.route("/title/getList") { call ->
            val uid = call.long("operationUid")?.takeIf { it > 0 } ?: call.currentUid()
            linkedMapOf(
                "wearList" to worn(uid).mapNotNull { id -> kinds.find { it.id == id } }.map { medal(uid, it) },
                "achievementList" to kinds.filter { it.type == ACHIEVEMENT }.map { medal(uid, it) },
                "specialList" to kinds.filter { it.type == SPECIAL }.map { medal(uid, it) },
            )
        }
        router.route("/title/wear") { call -> wear(call) }
    }

    /** titleIds lists the medals by pit; -1 leaves a pit empty. Only held medals can be worn. */
    private fun wear(call: Call): List<Map<String, Any?>> {
        val uid = call.currentUid()
        val ids = call.string("titleIds")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }?.filter { it > 0 } ?: emptyList()
        ids.firstOrNull { it !in (held[uid] ?: emptySet<Int>()) }?.let { throw ApiError(400, "medal $it is not held") }
        worn[uid] = ids.distinct()
        return worn(uid).map { id -> medal(uid, kinds.first { it.id == id }) }
    }

    private fun medal(uid: Long, kind: MedalKind): Map<String, Any?> = linkedMapOf(
        "id" to kind.id,
        "name" to kind.name,
        "details" to kind.details,
        "type" to kind.type,
        "grade" to 1,
        "url" to "",
        "urlMin" to "",
        "have" to (kind.id in (held[uid] ?: emptySet<Int>())),
        "state" to (kind.id in worn(uid)),
    )

    companion object {
        const val ACHIEVEMENT = 1
        const val SPECIAL = 2
    }
}
