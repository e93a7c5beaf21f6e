// Stand-in for the app's backend: the rooms users own (the store the home lists read) and reports.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A room; the property names are the JSON keys of the app's RoomInfo. */
data class Room(
    val roomId: Long,
    val uid: Long,
    var title: String,
    var type: Int = TYPE_PARTY,
    var avatar: String = "",
    var roomDesc: String = "",
    var roomNotice: String = "",
    var tagId: Int = 0,
    var roomTagEn: String = "",
    var roomTagAr: String = "",
    var roomPwd: String? = null,
    var backPic: String = "",
    var charmSwitch: Int = 0,
    var onlineNum: Int = 0,
    var micNum: Int = 9,
    /** 1: anyone takes a free seat; 2: users queue for a seat and the owner or an admin invites them up. */
    var upMicType: Int = 1,
    var valid: Boolean = true,
    /** The gifts the owner may ask as the price of entry, and the one asked, if any. */
    var ticketGiftList: List<Gift> = emptyList(),
    var ticketGift: Gift? = null,
) {
    companion object {
        const val TYPE_PARTY = 3
    }
}

/** A report of a user or a room (type 2 names the room by its owner): what [reportType] says is wrong. */
data class Report(val reporter: Long, val target: Long, val type: Int, val reportType: Int)

/** A room tag: id, English and Arabic name. */
class RoomTag(val id: Int, val en: String, val ar: String)

class Rooms {
    private val byId = ConcurrentHashMap<Long, Room>()
    private val nextId = AtomicLong(500001)

    val reports: MutableList<Report> = java.util.Collections.synchronizedList(ArrayList())

    /** The gifts that may be asked as a room's entry ticket. */
    var ticketGifts: List<Gift> = emptyList()

    val tags = listOf(RoomTag(1, "Friend", "أصدقاء"), RoomTag(2, "Sing", "غناء"))

    operator fun get(roomId: Long): Room? = byId[roomId]

    fun byOwner(uid: Long): Room? = byId.values.firstOrNull { it.uid == uid }

    fun all(): List<Room> = byId.values.sortedBy { it.roomId }

    fun create(owner: User, title: String, tag: RoomTag): Room {
        val room = Room(
            roomId = nextId.getAndIncrement(),
            uid = owner.uid,
            title = title,
            avatar = owner.avatar,
            tagId = tag.id,
            roomTagEn = tag.en,
            roomTagAr = tag.ar,
            ticketGiftList = ticketGifts,
        )
        byId[room.roomId] = room
        return room
    }

    fun register(router: Router) {
        router.route("/user/report/save") { call ->
            reports.add(Report(call.long("reportUid") ?: throw ApiError(400, "reportUid is required"),
                call.long("uid") ?: throw ApiError(400, "uid is required"), call.int("type", 1), call.int("reportType", 0)))
            null
        }
        // The owner asks one of the ticket gifts as the price of entry.
        router.route("/room/setTicketGift") { call ->
            val room = this[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(404, "no such room")
            if (room.uid != call.currentUid()) throw ApiError(403, "not the owner")
            room.ticketGift = room.ticketGiftList.firstOrNull { it.giftId == call.int("giftId", 0) } ?: throw ApiError(400, "not a ticket gift")
            ""
        }
    }
}
