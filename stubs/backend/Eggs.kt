// Stand-in for the app's backend: each room's rocket egg, filled by the gifts sent in the room; at a grade's
// energy it detonates, and the users in the room then each open it once for a gift into their bag.
package backend

/**
 * A room's egg: [water] is the coin value of the gifts sent in the room, [grade] the grade it fills (1 to 7).
 * While [blast] runs, the grade it reached has detonated and may be opened.
 */
class Egg {
    var water = 0L
    var grade = 1
    var blast: Blast? = null

    /** The coin value each gift added to this grade. */
    val fed = LinkedHashMap<Int, Long>()
}

/** A detonated grade: who was in the room then, who has opened it, and the gift each one gets. */
class Blast(val grade: Int, val endsAt: Long, val members: Set<Long>, val gift: Gift) {
    val opened = HashSet<Long>()
}

class Eggs(private val gifts: Gifts, private val roomSocket: RoomSocket) {

    /** Energy at which the egg shows (0) and each grade 1 to 7 detonates, as /client/configure hands them out. */
    val grades = listOf(1L, 1000L, 5000L, 10000L, 50000L, 100000L, 500000L, 1000000L)

    /** How long a detonated grade may be opened. */
    var blastMillis = 30_000L
    private val eggs = HashMap<Long, Egg>()

    fun register(router: Router) {
        router.route("/room/getDetonatingInfo") { call -> egg(call.long("roomId") ?: throw ApiError(400, "roomId is required")) { update(it) } }
        router.route("/room/getDetonatingGift") { open(it) }
    }

    /** [uid] sent [value] coins of [gift] in [roomId]'s room: the egg fills, and the room hears its state. */
    fun feed(roomId: Long, uid: Long, gift: Gift, value: Long) {
        val state = egg(roomId) { egg ->
            egg.water += value
            egg.fed.merge(gift.giftId, value, Long::plus)
            if (egg.blast == null && egg.water >= grades[egg.grade]) {
                // The gift that gave the grade most of its energy is what the room gets, one for each grade reached.
                val best = gifts.gifts.first { it.giftId == egg.fed.maxByOrNull { it.value }!!.key }
                egg.blast = Blast(egg.grade, System.currentTimeMillis() + blastMillis, roomSocket.members(roomId), best)
                egg.fed.clear()
            }
            update(egg)
        }
        roomSocket.relay(roomId, uid, Router.GSON.toJson(mapOf("first" to EGG_UPDATE, "second" to EGG_UPDATE, "data" to state)))
    }

    /** Opens the running detonation for the caller, once, if they were in the room when it went off. */
    private fun open(call: Call): Map<String, Any> {
        val uid = call.currentUid()
        val blast = egg(call.long("roomId") ?: throw ApiError(400, "roomId is required")) { it.blast }
            ?: throw ApiError(404, "the egg has not detonated")
        synchronized(blast) {
            if (uid !in blast.members) return linkedMapOf("type" to NOTHING)
            if (!blast.opened.add(uid)) throw ApiError(ALREADY_OPENED, "already opened")
        }
        gifts.addToBag(uid, blast.gift.giftId, blast.grade)
        return linkedMapOf("type" to WON, "ty" to GIFT, "num" to blast.grade, "name" to blast.gift.giftName, "url" to blast.gift.picUrl)
    }

    /** Runs [action] on [roomId]'s egg, after ending a detonation whose time is up. */
    private fun <T> egg(roomId: Long, action: (Egg) -> T): T = synchronized(eggs) {
        val egg = eggs.getOrPut(roomId) { Egg() }
        egg.blast?.takeIf { System.currentTimeMillis() >= it.endsAt }?.let {
            egg.blast = null
            egg.grade++
            // After the last grade a new egg starts empty.
            if (egg.grade >= grades.size) {
                egg.grade = 1
                egg.water = 0
            }
        }
        action(egg)
    }

    /** The egg as the app's RoomEggUpdate reads it. */
    private fun update(egg: Egg): Map<String, Any> {
        val blast = egg.blast
        return linkedMapOf(
            "blastGrade" to (blast?.grade ?: -1).toString(),
            "rocketGrade" to (blast?.grade ?: egg.grade).toString(),
            "rocketTime" to (blast?.let { ((it.endsAt - System.currentTimeMillis()) / 1000).coerceAtLeast(1) } ?: 0),
            "rocketWater" to egg.water,
            "showEgg" to true,
            "totalWealth" to egg.water,
        )
    }

    companion object {
        const val EGG_UPDATE = 10004
        const val ALREADY_OPENED = 182
        /** How the app shows an opening: a gift won, or nothing for a user who came after the detonation. */
        const val WON = 0
        const val NOTHING = 2
        const val GIFT = 1
    }
}
