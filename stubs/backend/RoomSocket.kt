// Stand-in for the app's IM server: the voice-room socket (sign-in, rooms, seats, chat) and its HTTP calls: seat lock/mute, room members, kicks and going live.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.net.URLDecoder
import java.util.UUID

/**
 * The socket speaks frames of JSON: requests `{id, route, req_data}` are answered with
 * `{id, route, res_data: {errno, errmsg, data}}`; pushes are `{route, req_data}`. A connection signs
 * in with a ticket, then enters one room at a time: its seats (-1 is the owner's, then 0 up to
 * micNum - 2), members, chat and custom messages are shared with everyone in it.
 */
class RoomSocket(private val accounts: Accounts, private val users: Users, private val rooms: Rooms) {

    /** A room while someone is in it. */
    private inner class LiveRoom(val room: Room) {
        val members = LinkedHashMap<Long, Connection>()
        val seats = sortedMapOf<Int, Seat>().apply {
            for (position in -1 until room.micNum - 1) put(position, Seat(position))
        }
        val managers = HashSet<Long>()
        val blacklist = HashSet<Long>()

        fun seatOf(uid: Long): Seat? = seats.values.firstOrNull { it.uid == uid }

        fun canManage(uid: Long): Boolean = uid == room.uid || uid in managers

        fun push(route: String, data: Any?) {
            val text = pushFrame(route, data, room.roomId)
            members.values.forEach { it.send(text) }
        }
    }

    /** One seat: posState 1 locks it, micState 1 mutes it. */
    private class Seat(val position: Int, var posState: Int = 0, var micState: Int = 0, var uid: Long? = null) {
        fun micInfo(): Map<String, Any> = linkedMapOf("position" to position, "posState" to posState, "micState" to micState)
    }

    private val live = HashMap<Long, LiveRoom>()
    /** Until when (epoch millis) a user kicked out of a room may not enter it again, by room id and uid. */
    private val kicked = HashMap<Pair<Long, Long>, Long>()
    private val signedIn = HashMap<Long, Connection>()
    private var clock = 0L

    /** A listener for one new socket; the router hands it to each upgraded request. */
    fun listener(): WebSocketListener = Connection()

    fun register(router: Router) {
        router.route("/room/mic/lockpos") { call -> setSeat(call) { seat, state -> seat.posState = state } }
        router.route("/room/mic/lockmic") { call -> setSeat(call) { seat, state -> seat.micState = state } }
        router.imRoute("/imroom/v1/fetchRoomManagersNew") { call ->
            val room = liveRoom(call)
            linkedMapOf("managerNum" to room.managers.size, "managers" to room.managers.map { member(it, room) })
        }
        router.imRoute("/imroom/v1/fetchRoomBlackList") { call -> liveRoom(call).let { room -> room.blacklist.map { member(it, room) } } }
        router.imRoute("/imroom/v1/markChatRoomManager") { call ->
            mark(call, ownerOnly = true) { room, target, add ->
                if (add) room.managers.add(target) else room.managers.remove(target)
                room.push(if (add) "ChatRoomManagerAdd" else "ChatRoomManagerRemove", mapOf("member" to member(target, room)))
            }
        }
        router.imRoute("/imroom/v1/markChatRoomBlackList") { call ->
            mark(call, ownerOnly = false) { room, target, add ->
                if (target == room.room.uid) throw ApiError(403, "the owner can't be blacklisted")
                if (!add) {
                    room.blacklist.remove(target)
                    return@mark
                }
                room.blacklist.add(target)
                room.managers.remove(target)
                room.push("ChatRoomMemberBlackAdd", mapOf("member" to member(target, room)))
                room.members[target]?.let { leave(it) }
            }
        }
        router.imRoute("/imroom/v1/fetchRoomMembersNew") { call -> fetchMembers(call) }
        router.quietRoute("/imroom/v1/kickMember") { call -> kick(call) }
        router.route("/room/getPowerRoom") { call -> liveRoomTypes(call.currentUid()) }
    }

    /** Tells everyone in [room]'s room of its new settings. */
    @Synchronized
    fun roomUpdated(room: Room) {
        live[room.roomId]?.push("ChatRoomInfoUpdated", mapOf("room_info" to room))
    }

    private fun liveRoom(call: Call): LiveRoom {
        call.currentUid()
        return live[call.long("room_id") ?: throw ApiError(400, "room_id is required")] ?: throw ApiError(100200, "the room is empty")
    }

    /** Adds or removes the member `account` as [change] says, for the owner (or, unless [ownerOnly], an admin). */
    @Synchronized
    private fun mark(call: Call, ownerOnly: Boolean, change: (LiveRoom, Long, Boolean) -> Unit): Any? {
        val uid = call.currentUid()
        val room = liveRoom(call)
        if (if (ownerOnly) uid != room.room.uid else !room.canManage(uid)) throw ApiError(403, "not allowed in this room")
        val target = call.long("account") ?: throw ApiError(400, "account is required")
        change(room, target, call.string("is_add") == "true")
        return null
    }

    /** The kinds of room [uid] may go live in, with the title and cover their room would open with. */
    private fun liveRoomTypes(uid: Long): List<Map<String, Any?>> {
        val user = users[uid] ?: throw ApiError(404, "no such user")
        val own = rooms.byOwner(uid)
        val cover = own?.avatar ?: user.avatar
        return listOf(linkedMapOf(
            "type" to Room.TYPE_PARTY, "name" to "Party", "title" to (own?.title ?: user.nick), "cover" to cover,
            "checkCover" to if (cover.isNotEmpty()) 1 else 0, "defaultAvatar" to cover.isEmpty(),
        ))
    }

    /** The owner or an admin puts a user out of the room for 10 minutes, 30 minutes or an hour (type 1, 2, 3). */
    @Synchronized
    private fun kick(call: Call): Any? {
        val uid = call.currentUid()
        val room = live[call.long("room_id") ?: throw ApiError(400, "room_id is required")] ?: throw ApiError(404, "room is empty")
        if (!room.canManage(uid)) throw ApiError(403, "not the owner or an admin")
        val target = call.string("account")?.toLongOrNull() ?: throw ApiError(400, "account is required")
        if (target == uid || target == room.room.uid) throw ApiError(403, "this user can't be kicked out")
        val minutes = when (call.int("type", 1)) { 2 -> 30; 3 -> 60; else -> 10 }
        kicked[room.room.roomId to target] = System.currentTimeMillis() + minutes * 60_000L
        val connection = room.members[target] ?: return null
        connection.send(pushFrame("ChatRoomMemberKicked", linkedMapOf("uid" to target.toString(), "reason_no" to 2,
            "reason_msg" to "You were kicked out of the room for $minutes minutes"), room.room.roomId))
        leave(connection)
        return null
    }

    /** A page of the members of a room: its owner and admins for searchType 2, everyone else for 1. */
    @Synchronized
    private fun fetchMembers(call: Call): List<Map<String, Any?>> {
        call.currentUid()
        val room = live[call.long("room_id") ?: throw ApiError(400, "room_id is required")] ?: return emptyList()
        val managers = call.int("searchType", 1) == 2
        return room.members.keys.filter { room.canManage(it) == managers }
            .drop(call.int("start", 0)).take(call.int("limit", 20)).map { member(it, room) }
    }

    /** The uids on the seats of [roomId]'s room, by position (for a test's checks). */
    @Synchronized
    fun seats(roomId: Long): Map<Int, Long?> = live[roomId]?.seats?.mapValues { it.value.uid } ?: emptyMap()

    /** The uids in [roomId]'s room (for a test's checks). */
    @Synchronized
    fun members(roomId: Long): Set<Long> = live[roomId]?.members?.keys?.toSet() ?: emptySet()

    /** Whether [uid] owns or manages [roomId]'s room. */
    @Synchronized
    fun canManage(roomId: Long, uid: Long): Boolean = live[roomId]?.canManage(uid) ?: (rooms[roomId]?.uid == uid)

    /** Sends [uid]'s custom message [custom] to everyone in [roomId]'s room, as the socket does for a client's own. */
    @Synchronized
    fun relay(roomId: Long, uid: Long, custom: String) {
        val room = live[roomId] ?: return
        room.push("sendMessageReport", mapOf("custom" to custom, "member" to member(uid, room)))
    }

    @Synchronized
    private fun setSeat(call: Call, change: (Seat, Int) -> Unit): Any? {
        val uid = call.currentUid()
        val room = rooms.byOwner(call.long("roomUid") ?: throw ApiError(400, "roomUid is required"))
            ?: throw ApiError(404, "no such room")
        val liveRoom = live[room.roomId] ?: throw ApiError(404, "room is empty")
        if (!liveRoom.canManage(uid)) throw ApiError(403, "not the owner or an admin")
        val position = call.long("position")?.toInt() ?: throw ApiError(400, "position is required")
        val seat = liveRoom.seats[position] ?: throw ApiError(400, "no such seat")
        change(seat, call.int("state", 0))
        liveRoom.push("QueueMicUpdateNotice", mapOf("mic_info" to Router.GSON.toJson(seat.micInfo())))
        return null
    }

    private inner class Connection : WebSocketListener() {
        lateinit var socket: WebSocket
        var uid: Long? = null
        var roomId: Long? = null

        fun send(text: String) {
            socket.send(text)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            socket = webSocket
            val frame = try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: RuntimeException) {
                return
            }
            val id = frame.get("id")?.asInt ?: 0
            val route = frame.get("route")?.asString ?: ""
            val data = frame.getAsJsonObject("req_data") ?: JsonObject()
            val reply = try {
                answer(0, "", handle(this, route, data))
            } catch (e: ApiError) {
                answer(e.code, e.message ?: "", null)
            }
            send(Router.GSON.toJson(linkedMapOf("id" to id, "route" to route, "res_data" to reply)))
            afterReply(this, route)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            gone(this)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            gone(this)
        }
    }

    private fun answer(errno: Int, errmsg: String, data: Any?): Map<String, Any?> =
        linkedMapOf("errno" to errno, "errmsg" to errmsg, "data" to data)

    private fun pushFrame(route: String, data: Any?, roomId: Long): String {
        val body = Router.GSON.toJsonTree(data ?: emptyMap<String, Any>()).asJsonObject
        body.addProperty("room_id", roomId.toString())
        return Router.GSON.toJson(linkedMapOf("route" to route, "req_data" to body))
    }

    @Synchronized
    private fun handle(connection: Connection, route: String, data: JsonObject): Any? {
        if (route == "login") return login(connection, data)
        val uid = connection.uid ?: throw ApiError(401, "sign in first")
        return when (route) {
            "enterChatRoom" -> enter(connection, uid, data)
            "exitChatRoom" -> {
                leave(connection)
                null
            }
            "updateQueue" -> updateQueue(uid, roomOf(connection, data), data)
            "sendTextReport", "sendImageReport" -> {
                val room = roomOf(connection, data)
                val message = linkedMapOf<String, Any?>(
                    "content" to (data.string("content") ?: ""),
                    "member" to member(uid, room),
                )
                data.string("aitAccount")?.let { message["aitAccount"] = it }
                data.string("aitNick")?.let { message["aitNick"] = it }
                room.push(route, message)
                null
            }
            "sendMessageReport" -> {
                val room = roomOf(connection, data)
                val custom = data.string("custom") ?: throw ApiError(400, "custom is required")
                room.push(route, mapOf("custom" to custom, "member" to member(uid, room)))
                null
            }
            else -> throw ApiError(404, "no such route: $route")
        }
    }

    /** What is sent once the reply has gone: the newcomer's arrival, after its enter answer. */
    @Synchronized
    private fun afterReply(connection: Connection, route: String) {
        if (route != "enterChatRoom") return
        val uid = connection.uid ?: return
        val room = connection.roomId?.let { live[it] } ?: return
        room.push("chatRoomMemberIn", linkedMapOf(
            "member" to member(uid, room),
            "online_num" to room.members.size,
            "timestamp" to ++clock,
        ))
        val seat = room.seatOf(uid)
        if (seat != null) {
            room.push("QueueMemberUpdateNotice", linkedMapOf("key" to seat.position, "type" to 1, "value" to member(uid, room)))
        }
    }

    private fun login(connection: Connection, data: JsonObject): Any {
        val ticket = data.string("ticket") ?: throw ApiError(401, "ticket required")
        val uid = accounts.checkTicket(ticket, data.string("uid")?.toLongOrNull()) ?: throw ApiError(401, "ticket invalid")
        val earlier = signedIn[uid]
        if (earlier != null && earlier !== connection) {
            leave(earlier)
            earlier.uid = null
            earlier.send(Router.GSON.toJson(linkedMapOf("route" to "kickoff",
                "req_data" to linkedMapOf("errno" to 100, "errmsg" to "signed in on another device"))))
            earlier.socket.close(1000, "kickoff")
        }
        connection.uid = uid
        signedIn[uid] = connection
        return mapOf("uid" to uid)
    }

    private fun enter(connection: Connection, uid: Long, data: JsonObject): Any {
        val roomUid = data.string("roomUid")?.toLongOrNull() ?: throw ApiError(400, "roomUid is required")
        // Going live opens the user's own room, made the first time with the title and cover chosen.
        val room = rooms.byOwner(roomUid) ?: users[uid]?.takeIf { roomUid == uid }?.let { user ->
            rooms.create(user, data.string("room_name") ?: user.nick, rooms.tags[0]).apply { data.string("room_avatar")?.let { avatar = it } }
        } ?: throw ApiError(100100, "no such room")
        if (!room.valid) throw ApiError(100101, "the room is closed")
        val liveRoom = live.getOrPut(room.roomId) { LiveRoom(room) }
        if (uid in liveRoom.blacklist || (kicked[room.roomId to uid] ?: 0L) > System.currentTimeMillis()) {
            throw ApiError(100306, "you may not enter this room")
        }
        val pwd = room.roomPwd
        if (!pwd.isNullOrEmpty() && uid != room.uid) {
            val given = data.string("room_pwd")
            if (given.isNullOrEmpty()) throw ApiError(100207, "the room is locked")
            if (given != pwd) throw ApiError(100208, "wrong password")
        }
        if (connection.roomId != null && connection.roomId != room.roomId) leave(connection)
        connection.roomId = room.roomId
        liveRoom.members[uid] = connection
        room.onlineNum = liveRoom.members.size
        if (uid == room.uid) liveRoom.seats[-1]?.uid = uid
        rooms.entered(room, uid)
        return linkedMapOf(
            "room_info" to room,
            "member" to member(uid, liveRoom),
            "mic_queue" to liveRoom.seats.values.map { seat ->
                linkedMapOf("mic_info" to seat.micInfo(), "member" to seat.uid?.let { member(it, liveRoom) })
            },
            "room_owner" to users[room.uid]?.let { owner ->
                Router.GSON.toJsonTree(owner).asJsonObject.apply { addProperty("countryShort", owner.country ?: "") }
            },
            "agora" to Router.GSON.toJson(mapOf("key" to "rtc-${room.roomId}-$uid-${UUID.randomUUID()}")),
        )
    }

    private fun roomOf(connection: Connection, data: JsonObject): LiveRoom {
        val roomId = connection.roomId ?: throw ApiError(100200, "not in a room")
        val asked = data.string("room_id")?.toLongOrNull()
        if (asked != null && asked != roomId) throw ApiError(100201, "not in room $asked")
        return live[roomId] ?: throw ApiError(100200, "not in a room")
    }

    private fun updateQueue(uid: Long, room: LiveRoom, data: JsonObject): Any? {
        val position = data.string("key")?.toIntOrNull() ?: throw ApiError(400, "key is required")
        val target = data.string("uid")?.toLongOrNull() ?: uid
        val seat = room.seats[position] ?: throw ApiError(2101, "no such seat")
        if (target != uid && !room.canManage(uid)) throw ApiError(403, "not the owner or an admin")
        if (data.string("type") == "2") {
            if (seat.uid != target) throw ApiError(2104, "not on this seat")
            seat.uid = null
            room.push("QueueMemberUpdateNotice", linkedMapOf("key" to position, "type" to 2, "value" to mapOf("uid" to target)))
            return null
        }
        if (target !in room.members) throw ApiError(2105, "not in the room")
        if (position == -1 && target != room.room.uid) throw ApiError(2102, "the owner's seat")
        if (seat.posState == 1 && !room.canManage(uid)) throw ApiError(2106, "the seat is locked")
        if (seat.uid != null && seat.uid != target) throw ApiError(2103, "the seat is taken")
        room.seatOf(target)?.uid = null
        seat.uid = target
        room.push("QueueMemberUpdateNotice", linkedMapOf("key" to position, "type" to 1, "value" to member(target, room)))
        return null
    }

    @Synchronized
    private fun gone(connection: Connection) {
        leave(connection)
        connection.uid?.let { if (signedIn[it] === connection) signedIn.remove(it) }
    }

    /** Takes [connection]'s user out of its room: off any seat, then the others hear it left. */
    private fun leave(connection: Connection) {
        val uid = connection.uid ?: return
        val room = connection.roomId?.let { live[it] } ?: return
        connection.roomId = null
        if (room.members[uid] !== connection) return
        room.members.remove(uid)
        room.room.onlineNum = room.members.size
        rooms.left(room.room, uid)
        room.seatOf(uid)?.let { seat ->
            seat.uid = null
            room.push("QueueMemberUpdateNotice", linkedMapOf("key" to seat.position, "type" to 2, "value" to mapOf("uid" to uid)))
        }
        room.push("chatRoomMemberExit", linkedMapOf("uid" to uid.toString(), "online_num" to room.members.size, "timestamp" to ++clock))
        if (room.members.isEmpty()) live.remove(room.room.roomId)
    }

    /** [uid] as a room member: the keys of the app's IMChatRoomMember. */
    private fun member(uid: Long, room: LiveRoom): Map<String, Any?> {
        val user = users[uid]
        val manager = uid in room.managers
        return linkedMapOf(
            "account" to uid.toString(),
            "uid" to uid,
            "nick" to user?.nick,
            "avatar" to user?.avatar,
            "gender" to (user?.gender ?: 0),
            "age" to (user?.age ?: 0),
            "province" to user?.province,
            "vipId" to (user?.vipId ?: 0),
            "experLevel" to (user?.experLevel ?: 0),
            "charmLevel" to (user?.charmLevel ?: 0),
            "userAccount" to (user?.erbanNo ?: 0L),
            "roomManager" to if (manager) 1 else 0,
            "is_manager" to manager,
            "online_num" to room.members.size,
            "onMic" to (room.seatOf(uid) != null),
            "inRoom" to (uid in room.members),
        )
    }

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }
}
