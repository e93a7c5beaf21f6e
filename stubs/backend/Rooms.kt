// Stand-in for the app's backend: the rooms users own (the store the home lists read), their entry tickets, the owner's summary of a time live, and reports.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A room; the property names are the JSON keys of the app's RoomInfo. */
data class Room(
    val roomId: Long,
    val uid: Long,
    /** The owner's number, which the room's top bar shows. */
    val erbanNo: Long,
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
    /** How many have paid the ticket asked now. */
    var ticketGiftNum: Int = 0,
) {
    /** Who paid the ticket asked now, first payer first. */
    @Transient val ticketPayers: MutableSet<Long> = java.util.Collections.synchronizedSet(LinkedHashSet())
    /** The owner's latest time live in the room: from entering it until leaving it. */
    @Transient var live: LiveSession? = null

    companion object {
        const val TYPE_PARTY = 3
    }
}

/** One time the owner is live in the room: when it began and ended, who came in and the gold value of the gifts received. */
class LiveSession(val start: Long) {
    var end: Long? = null
    val visitors: MutableSet<Long> = java.util.Collections.synchronizedSet(HashSet())
    @Volatile var received = 0L
}

/** A report of a user or a room (type 2 names the room by its owner): what [reportType] says is wrong. */
data class Report(val reporter: Long, val target: Long, val type: Int, val reportType: Int)

/** A room tag: id, English and Arabic name. */
class RoomTag(val id: Int, val en: String, val ar: String)

class Rooms(private val users: Users) {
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
            erbanNo = owner.erbanNo,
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
            val room = ownRoom(call)
            room.ticketGift = room.ticketGiftList.firstOrNull { it.giftId == call.int("giftId", 0) } ?: throw ApiError(400, "not a ticket gift")
            ""
        }
        // Who paid the ticket asked now; ending the ticket answers the same and clears it.
        router.route("/room/infoTicketGift") { call -> ticketInfo(ownRoom(call)) }
        router.route("/room/endTicketGift") { call ->
            val room = ownRoom(call)
            ticketInfo(room).also {
                room.ticketGift = null
                room.ticketPayers.clear()
                room.ticketGiftNum = 0
            }
        }
        // The owner's summary of the latest time live in the room.
        router.route("/home/v10/getEndLiveInfo") { call ->
            val room = ownRoom(call)
            val live = room.live ?: throw ApiError(404, "the room has not been live")
            val seconds = ((live.end ?: System.currentTimeMillis()) - live.start) / 1000
            linkedMapOf("uid" to room.uid, "liveTime" to "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60),
                "peopleNum" to live.visitors.size, "diamondNum" to live.received.toString())
        }
    }

    private fun ownRoom(call: Call): Room {
        val room = this[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(404, "no such room")
        if (room.uid != call.currentUid()) throw ApiError(403, "not the owner")
        return room
    }

    private fun ticketInfo(room: Room): Map<String, Any?> {
        val gift = room.ticketGift ?: throw ApiError(404, "no ticket is asked")
        val payers = synchronized(room.ticketPayers) { room.ticketPayers.toList() }
        return linkedMapOf("giftDTO" to gift, "num" to payers.size, "userList" to payers.mapNotNull { users[it] })
    }

    /** [uid] paid [gift] to enter [room]; it counts when it is the ticket asked now. */
    fun ticketPaid(room: Room, uid: Long, gift: Gift) {
        if (room.ticketGift?.giftId == gift.giftId && room.ticketPayers.add(uid)) room.ticketGiftNum = room.ticketPayers.size
    }

    /** The owner of [room] enters it ([uid] is the owner) and a new time live begins, or a visitor comes in. */
    fun entered(room: Room, uid: Long) {
        val live = room.live
        if (uid == room.uid) {
            if (live == null || live.end != null) room.live = LiveSession(System.currentTimeMillis())
        } else if (live != null && live.end == null) {
            live.visitors.add(uid)
        }
    }

    /** [uid] left [room]; the owner leaving ends the time live. */
    fun left(room: Room, uid: Long) {
        if (uid == room.uid) room.live?.takeIf { it.end == null }?.end = System.currentTimeMillis()
    }

    /** [room] received gifts worth [value] gold. */
    fun received(room: Room, value: Long) {
        room.live?.takeIf { it.end == null }?.let { synchronized(it) { it.received += value } }
    }
}
