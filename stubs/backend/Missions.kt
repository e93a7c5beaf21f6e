// Stand-in for the app's backend: the daily check-in and its silver coins, with the record of each change (/silvercoin/...).
package backend

import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap

/** One day of the check-in week and its reward. */
class SignReward(val day: Int, val silvercoinNum: Int)

/** One change of a user's silver coins; the property names are the JSON keys of the app's MissionInfo row. */
class CoinRecord(val type: Int, val typeName: String, val silvercoinNum: Int, val recordTime: Long)

class Missions {
    private class State {
        var silver = 0
        var streak = 0
        var lastSign: LocalDate? = null
        val records = ArrayList<CoinRecord>()
    }

    private val byUid = ConcurrentHashMap<Long, State>()

    val week = listOf(10, 15, 20, 25, 30, 35, 50).mapIndexed { i, coins -> SignReward(i + 1, coins) }

    fun register(router: Router) {
        router.route("/silvercoin/getMissionInfo") { call -> info(call.currentUid()) }
        router.route("/silvercoin/receiveSilverCoin") { call ->
            val missionId = call.int("missionId", SIGN_MISSION)
            if (missionId != SIGN_MISSION) throw ApiError(404, "mission $missionId does not exist")
            sign(call.currentUid())
        }
        router.route("/silvercoin/getRecordInfo") { call ->
            linkedMapOf("list" to records(call.currentUid(), call.int("pageNum", 1), call.int("pageSize", PAGE_SIZE)))
        }
    }

    private fun state(uid: Long): State = byUid.computeIfAbsent(uid) { State() }

    /** Days already checked in this week: the streak while it is unbroken, 0 after a gap or a full week. */
    private fun daysDone(state: State, today: LocalDate): Int {
        val last = state.lastSign ?: return 0
        return when {
            last == today -> state.streak
            last == today.minusDays(1) && state.streak < week.size -> state.streak
            else -> 0
        }
    }

    private fun info(uid: Long): Map<String, Any?> {
        val state = state(uid)
        synchronized(state) {
            val today = today()
            val done = daysDone(state, today)
            return linkedMapOf(
                "signStatus" to (state.lastSign == today),
                "signDay" to done,
                "silvercoinNum" to state.silver,
                "signMissions" to week.map { mission(it, if (it.day <= done) STATUS_DONE else STATUS_OPEN) },
                "dailyMissions" to emptyList<Any>(),
            )
        }
    }

    private fun sign(uid: Long): Map<String, Any?> {
        val state = state(uid)
        synchronized(state) {
            val today = today()
            if (state.lastSign == today) throw ApiError(CODE_SIGNED, "already checked in today")
            val reward = week[daysDone(state, today)]
            state.streak = reward.day
            state.lastSign = today
            state.silver += reward.silvercoinNum
            state.records += CoinRecord(MISSION_TYPE_SIGN, "Daily check-in", reward.silvercoinNum, System.currentTimeMillis())
            return mission(reward, STATUS_DONE)
        }
    }

    /** The changes of [uid]'s silver coins, newest first, a page at a time. */
    private fun records(uid: Long, pageNum: Int, pageSize: Int): List<CoinRecord> {
        val state = state(uid)
        synchronized(state) {
            val size = pageSize.coerceAtLeast(1)
            return state.records.asReversed().drop((pageNum.coerceAtLeast(1) - 1) * size).take(size)
        }
    }

    /** The app's SignMission view of one day. */
    private fun mission(reward: SignReward, status: Int): Map<String, Any?> = linkedMapOf(
        "id" to reward.day,
        "missionKey" to "sign_day_${reward.day}",
        "missionName" to "Day ${reward.day}",
        "missionType" to MISSION_TYPE_SIGN,
        "missionValue" to reward.day,
        "missionStatus" to status,
        "giftId" to 0,
        "giftType" to GIFT_TYPE_SILVER,
        "giftUrl" to "",
        "giftName" to "Silver coins",
        "silvercoinNum" to reward.silvercoinNum,
    )

    private fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)

    companion object {
        const val SIGN_MISSION = 0
        const val MISSION_TYPE_SIGN = 1
        const val GIFT_TYPE_SILVER = 1
        const val STATUS_OPEN = 1
        const val STATUS_DONE = 2
        const val CODE_SIGNED = 1201
        const val PAGE_SIZE = 20
    }
}
