// Stand-in for the app's backend: gifts sent in rooms and between users and the gift walls they light, coin red packets,
// the Lucky Pulls draw, room themes, room games, the room turntable and the room PK.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.random.Random
import kotlin.random.asJavaRandom

/** A gift of the shop; the property names are the JSON keys of the app's GiftInfo. */
data class Gift(
    val giftId: Int,
    val giftName: String,
    val goldPrice: Int,
    val giftType: Int = TYPE_NORMAL,
    val giftUrl: String = "",
    val picUrl: String = "",
    val vggUrl: String = "",
) {
    companion object {
        const val TYPE_NORMAL = 2
        const val TYPE_PURSE = 3
    }
}

/** A coin red packet: [shares] are what is left to open, in the order they are handed out. */
class RedPacket(val redPackId: Long, val roomId: Long, val senderUid: Long, val totalCoin: Int, val count: Int, val wish: String) {
    val shares = ArrayList<Int>()
    val opened = LinkedHashMap<Long, Pair<Int, Long>>()
}

/** A room's lucky bag: [shares] are what is left to grab, in the order they are handed out. */
class LuckyBag(val luckyBagsId: Long, val roomId: Long, val uid: Long, val bagType: String, val totalGold: Int, val bagNum: Int, val createTime: Long) {
    val shares = ArrayList<Int>()
    val grabbed = LinkedHashMap<Long, Pair<Int, Long>>()
}

/** One prize of the draw: the gift won and its weight among the others. */
class Prize(val gift: Gift, val weight: Int)

/** A room background; [themeType] 1 to 3 are the shop's tabs, 4 a room's own, kept until [endDate]; [audit] 2 while it waits for review. */
class Theme(val id: Int, val themeType: Int, val name: String, val picUrl: String, val roomId: Long = 0, var endDate: Long? = null, val audit: Int? = null)

/** An H5 game of the room's game panel; the property names are the JSON keys of the app's GameModel. */
data class Game(
    val id: Int,
    val gameNameEn: String,
    val gameNameAr: String,
    val gameNameCn: String,
    val gameUrl: String,
    val seqNo: Int,
    val effectiveVersion: String = "1.0",
    val gameIcon: String = "",
    val gameStatus: Int = 1,
    val gameType: Int = 1,
    val isNew: Int = 0,
    val width: Int = 375,
    val height: Int = 500,
    val createTime: Long = 0,
)

/** A room's turntable: each entrant pays [gold] into the pond, and when it runs one of them wins it all. */
class Turntable(val roomId: Long, val roomUid: Long, val initiatorUid: Long, val gold: Int, val totalPeople: Int) {
    val entrants = ArrayList<Long>()
    var winner: Long? = null
}

/**
 * A room's PK, opened by its [host]: the seats 1 to 4 are the red camp (1), 5 to 8 the blue (2).
 * [type] 2 ends when a camp's gifts reach [value] coins; any type ends when the host closes it.
 */
class Pk(val roomId: Long, val host: Long, val type: Int, val value: Int, val startTime: Long) {
    /** Each camp's receivers and what each has received. */
    val scores = mapOf(1 to LinkedHashMap<Long, Double>(), 2 to LinkedHashMap<Long, Double>())

    /** Each camp's senders and what each has given. */
    val supporters = mapOf(1 to LinkedHashMap<Long, Double>(), 2 to LinkedHashMap<Long, Double>())
    var winCamp = 0
}

class DrawRecord(val uid: Long, val gift: Gift, val giftNum: Int, val goldCost: Int, val createTime: Long)

/** A gift [uid] gave [targetUid] in their chat, held until the receiver accepts it. */
class ChatGift(val sendUuid: Long, val uid: Long, val targetUid: Long, val gift: Gift, val giftNum: Int) {
    var accepted = false
}

class Gifts(
    private val users: Users,
    private val wallets: Wallets,
    private val rooms: Rooms,
    private val roomSocket: RoomSocket,
) {
    val gifts = listOf(
        Gift(1, "Rose", 10),
        Gift(2, "Heart", 50),
        Gift(3, "Crown", 1000),
        Gift(11, "Kiss", 20, Gift.TYPE_PURSE),
        Gift(12, "Car", 500, Gift.TYPE_PURSE),
    )

    /** The draw's own prize list: each pull wins one of these gifts into the puller's bag. */
    val prizes = listOf(Prize(gifts[3], 70), Prize(gifts[1], 25), Prize(gifts[4], 5))

    /** The price of each draw by its number of pulls (the type the app sends). */
    private val drawPlans = mapOf(1 to (30 to 1), 10 to (300 to 10), 50 to (1500 to 50))

    /** Each user's bag: gift id to count. */
    private val purses = ConcurrentHashMap<Long, MutableMap<Int, Int>>()

    /** Each room's charm board: uid to the gold value of the gifts received there. */
    private val charm = ConcurrentHashMap<Long, MutableMap<Long, Long>>()
    /** Each room's contributors: uid to the gold value of the gifts sent there. */
    private val support = ConcurrentHashMap<Long, MutableMap<Long, Long>>()
    private val redPackets = ConcurrentHashMap<Long, RedPacket>()
    private val luckyBags = ConcurrentHashMap<Long, LuckyBag>()
    private val draws = ArrayList<DrawRecord>()
    private val redPackIds = AtomicLong(7000)
    private val themeIds = AtomicLong(100)
    val themes = mutableListOf(
        Theme(1, 1, "Night", "https://cdn.server.example/bg/night.png"),
        Theme(2, 1, "Garden", "https://cdn.server.example/bg/garden.png"),
        Theme(3, 2, "Desert", "https://cdn.server.example/bg/desert.png"),
        Theme(4, 3, "Eid", "https://cdn.server.example/bg/eid.png"),
    )

    val games = listOf(
        Game(1, "Ludo", "لودو", "飞行棋", "https://cdn.games.example/games/ludo2/index.html", 1),
        Game(2, "Fruit party", "حفلة الفواكه", "水果派对", "https://games.server.example/fruit/index.html", 2),
    )

    /** The price in coins of a room's own theme, by the days it is kept. */
    val themePrices = mapOf(7 to 200, 30 to 700)
    var random: Random = Random.Default

    /** How many of each gift light it on a receiver's gift wall. */
    val wallTargets = mapOf(1 to 10, 2 to 5, 3 to 1)

    /** Each receiver's gifts: gift id to each sender's count. */
    private val received = HashMap<Long, MutableMap<Int, MutableMap<Long, Int>>>()

    /** The gifts given in chats by their sendUuid, and who has sent whom a voice message there (sender to receiver). */
    private val chatGifts = ConcurrentHashMap<Long, ChatGift>()
    private val voiced = ConcurrentHashMap.newKeySet<Pair<Long, Long>>()
    private val sendUuids = AtomicLong(90000)

    /** The entry fees and sizes a turntable may be made with. */
    val turntableGolds = listOf(10, 50, 100)
    val turntablePeople = listOf(2, 5, 8)
    private val turntables = ConcurrentHashMap<Long, Turntable>()
    private val pks = ConcurrentHashMap<Long, Pk>()
    private val pkRecords = ArrayList<Pk>()

    /** The rooms' eggs, which the gifts sent in a room fill. */
    var eggs: Eggs? = null

    fun register(router: Router) {
        router.route("/gift/listV3") { call -> giftList(call.sessionUid) }
        router.route("/gift/sendV10") { send(it, listOf(it.long("targetUid") ?: throw ApiError(400, "targetUid is required"))) }
        router.route("/gift/sendWholeMicroV10") { call ->
            send(call, call.required("targetUids").split(',').mapNotNull { it.trim().toLongOrNull() })
        }
        router.route("/chat/gift/send") { giveInChat(it.currentUid(), it.long("targetUid") ?: throw ApiError(400, "targetUid is required"), it.int("giftId", 0), it.int("giftNum", 1)) }
        router.route("/chat/gift/receive") { acceptChatGift(it) }
        router.route("/chat/sendmsg/callback") { call -> voiced.add(call.currentUid() to (call.long("fromUid") ?: throw ApiError(400, "fromUid is required"))); null }
        router.route("/redpack/v1/sendRedPack") { sendRedPacket(it) }
        router.route("/redpack/v1/getRedPack") { openRedPacket(it) }
        router.route("/redpack/v1/redPackInfo") { redPacketInfo(it) }
        router.route("/redpack/v1/info") { redPacketState(it) }
        router.route("/room/lucky/bag/create") { createLuckyBag(it) }
        router.route("/room/lucky/bag/get") { roomLuckyBag(it) }
        router.route("/room/lucky/bag/grab") { grabLuckyBag(it) }
        router.route("/room/lucky/bag/detail") { luckyBagDetail(it) }
        router.route("/user/giftPurse/v4/drawGiftList") { mapOf("giftList" to prizes.map { drawGift(it.gift) }) }
        router.route("/user/giftPurse/v4/draw") { draw(it) }
        router.route("/user/giftPurse/v4/record") { drawRecords(it) }
        router.route("/user/giftPurse/v4/getRank") { drawRank() }
        router.route("/room/bg/listV2") { themeList(it) }
        router.route("/room/bg/custom") { buyTheme(it) }
        router.route("/room/bg/delete") { deleteThemes(it) }
        router.route("/room/update") { updateRoom(it) }
        router.route("/room/updateByAdmin") { updateRoom(it) }
        router.route("/room/cleanRoomCharm") { cleanCharm(it) }
        router.route("/room/gameConfigList") { games.sortedBy { it.seqNo } }
        router.foreignUidRoute("/room/level/supportRank") { supportRank(it) }
        router.route("/gift/getHelpWall") { giftWall(it) }
        router.route("/room/roomPkInit") { openPk(it) }
        router.route("/room/roomPkInfo") { call -> pks[call.long("roomId") ?: 0L]?.let { synchronized(it) { pkModel(it) } } }
        router.route("/room/roomPkClose") { closePk(it) }
        router.route("/turn/initial/information") { turntableOptions(it) }
        router.route("/turn/establish") { createTurntable(it) }
        router.route("/turn/details") { call -> turntableOf(call).let { synchronized(it) { turntableDetails(it) } } }
        router.route("/turn/add") { joinTurntable(it) }
        router.route("/turn/start") { runTurntable(it) }
        router.route("/turn/stop") { stopTurntable(it) }
    }

    /** Puts [num] of [giftId] into [uid]'s bag. */
    fun addToBag(uid: Long, giftId: Int, num: Int) {
        purses.computeIfAbsent(uid) { ConcurrentHashMap() }.merge(giftId, num, Int::plus)
    }

    /** How many of [giftId] [uid] holds in the bag. */
    fun purse(uid: Long, giftId: Int): Int = purses[uid]?.get(giftId) ?: 0

    /** The charm [uid] has earned in [roomId]'s room. */
    fun charm(roomId: Long, uid: Long): Long = charm[roomId]?.get(uid) ?: 0L

    /** The coins [uid] has received from the red packets opened and the lucky bags grabbed. */
    fun redPacketIncome(uid: Long): Int =
        redPackets.values.sumOf { synchronized(it) { it.opened[uid]?.first ?: 0 } } +
            luckyBags.values.sumOf { synchronized(it) { it.grabbed[uid]?.first ?: 0 } }

    private fun giftList(uid: Long?): Map<String, Any> = linkedMapOf(
        "giftVersion" to 1,
        "gift" to gifts.map { gift ->
            val fields = linkedMapOf<String, Any>(
                "giftId" to gift.giftId, "giftName" to gift.giftName, "giftType" to gift.giftType,
                "goldPrice" to gift.goldPrice, "giftUrl" to gift.giftUrl, "picUrl" to gift.picUrl, "vggUrl" to gift.vggUrl,
            )
            if (uid != null) fields["userGiftPurseNum"] = purse(uid, gift.giftId)
            fields
        },
    )

    /**
     * [targets] each get [giftNum] of the gift: a bag gift is taken from the bag, any other costs
     * its price from the sender's coins. Receivers earn its value as charm in the room, which the
     * room hears, and as diamonds.
     */
    private fun send(call: Call, targets: List<Long>): Map<String, Any?> {
        val uid = call.currentUid()
        val gift = gifts.firstOrNull { it.giftId == call.int("giftId", 0) } ?: throw ApiError(404, "no such gift")
        val giftNum = call.int("giftNum", 0).takeIf { it > 0 } ?: throw ApiError(400, "giftNum is invalid")
        // Type 2 is a gift from one user to another outside a room, as in a chat.
        val room = if (call.int("type", 0) == PERSONAL) null else rooms.byOwner(call.long("roomUid") ?: throw ApiError(400, "roomUid is required"))
            ?: throw ApiError(404, "no such room")
        if (targets.isEmpty() || targets.any { users[it] == null }) throw ApiError(400, "no such receiver")
        val count = giftNum * targets.size
        val cost = gift.goldPrice * count
        var goldUsed = 0
        if (gift.giftType == Gift.TYPE_PURSE) {
            val purse = purses.computeIfAbsent(uid) { ConcurrentHashMap() }
            synchronized(purse) {
                val held = purse[gift.giftId] ?: 0
                if (held < count) throw ApiError(8000, "not enough gifts in the bag")
                purse[gift.giftId] = held - count
            }
        } else {
            val wallet = wallets[uid]
            synchronized(wallet) {
                if (wallet.goldNum < cost) throw ApiError(2103, "not enough coins")
                wallet.goldNum -= cost
            }
            goldUsed = cost
        }
        room?.let { support.computeIfAbsent(it.roomId) { ConcurrentHashMap() }.merge(uid, gift.goldPrice.toLong() * count, Long::plus) }
        val board = room?.let { charm.computeIfAbsent(it.roomId) { ConcurrentHashMap() } }
        val latestCharm = LinkedHashMap<String, Map<String, Any>>()
        for (target in targets) {
            val value = gift.goldPrice.toLong() * giftNum
            board?.merge(target, value, Long::plus)?.let { latestCharm[target.toString()] = mapOf("value" to it, "giftValue" to value) }
            val wallet = wallets[target]
            synchronized(wallet) { wallet.diamondNum += value }
            synchronized(received) {
                received.getOrPut(target) { HashMap() }.getOrPut(gift.giftId) { LinkedHashMap() }.merge(uid, giftNum, Int::plus)
            }
        }
        if (room != null) {
            rooms.received(room, gift.goldPrice.toLong() * count)
            if (call.int("type", 0) == TICKET) rooms.ticketPaid(room, uid, gift)
            pks[room.roomId]?.let { pk -> scorePk(pk, uid, targets, gift.goldPrice.toDouble() * giftNum) }
            eggs?.feed(room.roomId, uid, gift, gift.goldPrice.toLong() * count)
            relayCharm(room.roomId, uid, latestCharm)
        }
        val sender = users[uid]
        val receiver = users[targets[0]]
        val info = linkedMapOf<String, Any?>(
            "uid" to uid, "nick" to sender?.nick, "avatar" to sender?.avatar,
            "targetUid" to targets[0], "targetUids" to targets,
            "targetNick" to receiver?.nick, "targetAvatar" to receiver?.avatar,
            "giftId" to gift.giftId, "giftName" to gift.giftName, "giftNum" to giftNum, "giftType" to gift.giftType,
            "goldPrice" to gift.goldPrice, "giftUrl" to gift.giftUrl, "personCount" to targets.size,
            "roomId" to room?.roomId, "roomType" to room?.type, "roomOwnerID" to room?.uid,
            "useGiftPurseGold" to goldUsed, "userGiftPurseNum" to purse(uid, gift.giftId),
            "giftSendTime" to System.currentTimeMillis(),
        )
        return info
    }

    /**
     * [uid] gives [giftNum] of a gift from the bag to [targetUid] in their chat: it leaves the bag now
     * and is held, under the sendUuid of the answer, until the receiver accepts it.
     */
    fun giveInChat(uid: Long, targetUid: Long, giftId: Int, giftNum: Int): Map<String, Any?> {
        val gift = gifts.firstOrNull { it.giftId == giftId } ?: throw ApiError(404, "no such gift")
        if (users[targetUid] == null) throw ApiError(400, "no such receiver")
        if (giftNum <= 0) throw ApiError(400, "giftNum is invalid")
        val purse = purses.computeIfAbsent(uid) { ConcurrentHashMap() }
        synchronized(purse) {
            val held = purse[gift.giftId] ?: 0
            if (held < giftNum) throw ApiError(8000, "not enough gifts in the bag")
            purse[gift.giftId] = held - giftNum
        }
        val chatGift = ChatGift(sendUuids.incrementAndGet(), uid, targetUid, gift, giftNum)
        chatGifts[chatGift.sendUuid] = chatGift
        return linkedMapOf(
            "sendUuid" to chatGift.sendUuid, "uid" to uid, "targetUid" to targetUid, "giftId" to gift.giftId,
            "giftNum" to giftNum, "giftUrl" to gift.giftUrl, "userGiftPurseNum" to purse(uid, gift.giftId),
        )
    }

    /**
     * The receiver accepts the gift that fromUid gave in their chat, once, and only after sending
     * fromUid a voice message there (12002 until then); its value comes to them as diamonds.
     */
    private fun acceptChatGift(call: Call): Any? {
        val uid = call.currentUid()
        val chatGift = chatGifts[call.long("sendUuid") ?: 0L]?.takeIf { it.uid == call.long("fromUid") && it.targetUid == uid }
            ?: throw ApiError(404, "no such gift")
        if ((uid to chatGift.uid) !in voiced) throw ApiError(12002, "send a voice message to accept the gift")
        synchronized(chatGift) {
            if (chatGift.accepted) throw ApiError(400, "the gift was accepted already")
            chatGift.accepted = true
        }
        val wallet = wallets[uid]
        synchronized(wallet) { wallet.diamondNum += chatGift.gift.goldPrice.toLong() * chatGift.giftNum }
        synchronized(received) {
            received.getOrPut(uid) { HashMap() }.getOrPut(chatGift.gift.giftId) { LinkedHashMap() }.merge(chatGift.uid, chatGift.giftNum, Int::plus)
        }
        return null
    }

    /** A page of [roomId]'s contributors, the largest first, each with the gap to the one above. */
    private fun supportRank(call: Call): Map<String, Any?> {
        val room = rooms[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(404, "no such room")
        val pageNo = call.int("pageNo", 1).coerceAtLeast(1)
        val pageSize = call.int("pageSize", 10).coerceAtLeast(1)
        val sorted = support[room.roomId].orEmpty().entries.sortedByDescending { it.value }
        val ranks = sorted.withIndex().drop((pageNo - 1) * pageSize).take(pageSize).map { (index, entry) ->
            val user = users[entry.key]
            linkedMapOf(
                "uid" to entry.key, "rank" to index + 1, "nick" to user?.nick, "avatar" to user?.avatar,
                "country" to user?.country, "gender" to (user?.gender ?: 0), "erbanNo" to (user?.erbanNo ?: 0L),
                "experLevel" to (user?.experLevel ?: 0), "vipId" to (user?.vipId ?: 0),
                "hasPrettyErbanNo" to false, "prettyErbanNoLevel" to 0,
                "distance" to if (index == 0) 0L else sorted[index - 1].value - entry.value,
            )
        }
        return linkedMapOf("empty" to sorted.isEmpty(), "ranks" to ranks)
    }

    /** Takes [amount] coins from the sender and splits them at random into [num] shares of at least one coin. */
    private fun sendRedPacket(call: Call): Any? {
        val uid = call.currentUid()
        val roomId = call.long("roomid") ?: throw ApiError(400, "roomid is required")
        val room = rooms[roomId] ?: throw ApiError(404, "no such room")
        val amount = call.int("amount", 0)
        val num = call.int("num", 0)
        if (num !in 1..MAX_SHARES || amount < num) throw ApiError(400, "amount or num is invalid")
        val wallet = wallets[uid]
        synchronized(wallet) {
            if (wallet.goldNum < amount) throw ApiError(2103, "not enough coins")
            wallet.goldNum -= amount
        }
        val packet = RedPacket(redPackIds.incrementAndGet(), roomId, uid, amount, num, call.string("wish") ?: "")
        packet.shares.addAll(split(amount, num))
        redPackets[packet.redPackId] = packet
        val sender = users[uid]
        roomSocket.relay(roomId, uid, Router.GSON.toJson(mapOf("first" to RED_PACKAGE, "second" to RED_PACKAGE_SEND, "data" to mapOf("params" to linkedMapOf(
            "uid" to uid, "nick" to sender?.nick, "avatar" to sender?.avatar, "wish" to packet.wish,
            "delay" to call.int("delay", 0), "roomUid" to room.uid, "redPackId" to packet.redPackId, "roomType" to room.type,
        )))))
        return null
    }

    /** Hands the opener the next share; each user opens a packet once. */
    private fun openRedPacket(call: Call): Int {
        val uid = call.currentUid()
        val packet = redPackets[call.long("redPackId") ?: throw ApiError(400, "redPackId is required")]
            ?: throw ApiError(404, "no such red packet")
        synchronized(packet) {
            if (uid in packet.opened) throw ApiError(10436, "already opened")
            if (packet.shares.isEmpty()) throw ApiError(10437, "the red packet is empty")
            val share = packet.shares.removeAt(0)
            packet.opened[uid] = share to System.currentTimeMillis()
            val wallet = wallets[uid]
            synchronized(wallet) { wallet.goldNum += share }
            return share
        }
    }

    /** A packet as the caller may open it: what is left of it, and whether the caller opened it already. */
    private fun redPacketState(call: Call): Map<String, Any?> {
        val uid = call.currentUid()
        val packet = redPackets[call.long("redPackId") ?: throw ApiError(400, "redPackId is required")]
            ?: throw ApiError(404, "no such red packet")
        val sender = users[packet.senderUid]
        synchronized(packet) {
            return linkedMapOf(
                "redPacketId" to packet.redPackId, "uid" to packet.senderUid, "roomId" to packet.roomId,
                "amount" to packet.totalCoin, "count" to packet.count, "nick" to sender?.nick, "avatar" to sender?.avatar,
                "wish" to packet.wish, "remain" to packet.shares.size, "opened" to if (uid in packet.opened) 1 else 0,
            )
        }
    }

    private fun redPacketInfo(call: Call): Map<String, Any?> {
        val uid = call.sessionUid
        val packet = redPackets[call.long("redPackId") ?: throw ApiError(400, "redPackId is required")]
            ?: throw ApiError(404, "no such red packet")
        val sender = users[packet.senderUid]
        synchronized(packet) {
            return linkedMapOf(
                "senderUid" to packet.senderUid, "senderNick" to sender?.nick, "senderAvatar" to sender?.avatar,
                "redPackId" to packet.redPackId, "getCoin" to (packet.opened[uid]?.first ?: 0),
                "totalCoin" to packet.totalCoin, "count" to packet.count, "received" to packet.opened.size,
                "hisList" to packet.opened.map { (opener, got) ->
                    val user = users[opener]
                    linkedMapOf("uid" to opener, "nick" to user?.nick, "avatar" to user?.avatar,
                        "getCoin" to got.first, "receiveTime" to got.second, "redPackId" to packet.redPackId)
                },
            )
        }
    }

    /** Splits [total] coins at random into [num] shares of at least one coin. */
    private fun split(total: Int, num: Int): List<Int> {
        val cuts = (1 until total).shuffled(random.asJavaRandom()).take(num - 1).sorted()
        return (listOf(0) + cuts).zip(cuts + total).map { (from, to) -> to - from }
    }

    /** Takes totalGold coins from the sender and splits them at random into bagNum shares. */
    private fun createLuckyBag(call: Call): Any? {
        val uid = call.currentUid()
        val roomId = call.long("roomId") ?: throw ApiError(400, "roomId is required")
        rooms[roomId] ?: throw ApiError(404, "no such room")
        val totalGold = call.int("totalGold", 0)
        val bagType = call.string("bagType") ?: "ROOM"
        // A world bag gives no count: it is split among as many grabbers as a red packet may be.
        val bagNum = call.int("bagNum", if (bagType == "ALL") MAX_SHARES else 0)
        if (bagNum !in 1..MAX_LUCKY_BAGS || totalGold < bagNum) throw ApiError(400, "totalGold or bagNum is invalid")
        val wallet = wallets[uid]
        synchronized(wallet) {
            if (wallet.goldNum < totalGold) throw ApiError(2103, "not enough coins")
            wallet.goldNum -= totalGold
        }
        val bag = LuckyBag(redPackIds.incrementAndGet(), roomId, uid, bagType, totalGold, bagNum, System.currentTimeMillis())
        bag.shares.addAll(split(totalGold, bagNum))
        luckyBags[bag.luckyBagsId] = bag
        // The room hears of the new bag, which no one has grabbed yet.
        relayLuckyBag(bag, uid, LUCKY_BAG_CREATE)
        return null
    }

    /** The room's newest bag that still has coins to grab, as the caller sees it. */
    private fun roomLuckyBag(call: Call): Map<String, Any?>? {
        val uid = call.currentUid()
        val roomId = call.long("roomId") ?: throw ApiError(400, "roomId is required")
        val bag = luckyBags.values.filter { it.roomId == roomId && it.shares.isNotEmpty() }.maxByOrNull { it.luckyBagsId } ?: return null
        return luckyBagInfo(bag, uid)
    }

    /** Tells [bag]'s room, on [uid]'s action, of the bag under message [first]. */
    private fun relayLuckyBag(bag: LuckyBag, uid: Long, first: Int) =
        roomSocket.relay(bag.roomId, uid, Router.GSON.toJson(mapOf("first" to first, "second" to first, "data" to luckyBagInfo(bag, null))))

    /** A bag as the app's RedPackageInfo reads it, for [uid]. */
    private fun luckyBagInfo(bag: LuckyBag, uid: Long?): Map<String, Any?> {
        val sender = users[bag.uid]
        val room = rooms[bag.roomId]
        synchronized(bag) {
            return linkedMapOf(
                "luckyBagsId" to bag.luckyBagsId, "uid" to bag.uid, "nick" to sender?.nick, "avatar" to sender?.avatar,
                "bagType" to bag.bagType, "bagNum" to bag.bagNum, "totalGold" to bag.totalGold, "bagStatus" to 1,
                "hadGrab" to (uid in bag.grabbed), "roomUid" to room?.uid, "roomType" to room?.type, "recordTime" to bag.createTime,
                "remainSecond" to maxOf(0L, LUCKY_BAG_SECONDS - (System.currentTimeMillis() - bag.createTime) / 1000),
            )
        }
    }

    /** Hands the grabber the next share; each user grabs a bag once. */
    private fun grabLuckyBag(call: Call): Int {
        val uid = call.currentUid()
        val bag = luckyBags[call.long("luckyBagsId") ?: throw ApiError(400, "luckyBagsId is required")]
            ?: throw ApiError(404, "no such lucky bag")
        synchronized(bag) {
            if (uid in bag.grabbed || bag.shares.isEmpty()) throw ApiError(10436, "nothing left to grab")
            val share = bag.shares.removeAt(0)
            bag.grabbed[uid] = share to System.currentTimeMillis()
            val wallet = wallets[uid]
            synchronized(wallet) { wallet.goldNum += share }
            // The room hears when the last share is gone.
            if (bag.shares.isEmpty()) {
                relayLuckyBag(bag, uid, LUCKY_BAG_OVER)
            }
            return share
        }
    }

    /** A bag's sender and totals, and a page of its grabbers. */
    private fun luckyBagDetail(call: Call): Map<String, Any?> {
        val bag = luckyBags[call.long("luckyBagsId") ?: throw ApiError(400, "luckyBagsId is required")]
            ?: throw ApiError(404, "no such lucky bag")
        val pageNum = call.int("pageNum", 1).coerceAtLeast(1)
        val pageSize = call.int("pageSize", 20).coerceAtLeast(1)
        val sender = users[bag.uid]
        synchronized(bag) {
            return linkedMapOf(
                "uid" to bag.uid, "nick" to sender?.nick, "avatar" to sender?.avatar, "totalGold" to bag.totalGold,
                "bagNum" to bag.bagNum, "grabBagNum" to bag.grabbed.size,
                "records" to bag.grabbed.entries.drop((pageNum - 1) * pageSize).take(pageSize).map { (grabber, got) ->
                    val user = users[grabber]
                    linkedMapOf("luckyBagsId" to bag.luckyBagsId, "uid" to grabber, "gold" to got.first,
                        "nick" to user?.nick, "avatar" to user?.avatar, "recordTime" to got.second)
                },
            )
        }
    }

    /** Pays the plan's price and makes its pulls; each pull wins a prize, by weight, into the bag. */
    private fun draw(call: Call): List<Map<String, Any>> {
        val uid = call.currentUid()
        if (rooms[call.long("roomId") ?: 0L] == null) throw ApiError(404, "no such room")
        val (price, pulls) = drawPlans[call.int("type", 0)] ?: throw ApiError(400, "type is invalid")
        val wallet = wallets[uid]
        synchronized(wallet) {
            if (wallet.goldNum < price) throw ApiError(2103, "not enough coins")
            wallet.goldNum -= price
        }
        val total = prizes.sumOf { it.weight }
        val won = LinkedHashMap<Gift, Int>()
        repeat(pulls) {
            var pick = random.nextInt(total)
            val prize = prizes.first { pick -= it.weight; pick < 0 }
            won.merge(prize.gift, 1, Int::plus)
        }
        val purse = purses.computeIfAbsent(uid) { ConcurrentHashMap() }
        val now = System.currentTimeMillis()
        synchronized(draws) {
            won.forEach { (gift, num) ->
                purse.merge(gift.giftId, num, Int::plus)
                draws.add(DrawRecord(uid, gift, num, price * num / pulls, now))
            }
        }
        return won.map { (gift, num) ->
            drawGift(gift) + mapOf("giftNum" to num, "giftType" to gift.giftType, "total" to purse(uid, gift.giftId), "vggUrl" to gift.vggUrl)
        }
    }

    private fun drawRecords(call: Call): List<Map<String, Any>> {
        val uid = call.currentUid()
        val pageSize = call.int("pageSize", 20)
        val page = call.int("pageNum", 1)
        val mine = synchronized(draws) { draws.filter { it.uid == uid }.reversed() }
        return mine.drop((page - 1) * pageSize).take(pageSize).map {
            drawGift(it.gift) + mapOf("goldCost" to it.goldCost, "createTime" to it.createTime, "giftNum" to it.giftNum)
        }
    }

    /** Users by the coins they have spent on draws, most first. */
    private fun drawRank(): Map<String, Any> {
        val spent = synchronized(draws) { draws.groupBy { it.uid }.mapValues { e -> e.value.sumOf { it.goldCost } } }
        val ranks = spent.entries.sortedByDescending { it.value }.mapIndexedNotNull { index, (uid, score) ->
            val user = users[uid] ?: return@mapIndexedNotNull null
            linkedMapOf("uid" to uid, "erbanNo" to user.erbanNo, "nick" to user.nick, "avatar" to user.avatar,
                "gender" to user.gender, "country" to (user.country ?: ""), "experLevel" to user.experLevel,
                "vipId" to user.vipId, "rank" to index + 1, "score" to score.toDouble(), "distance" to 0.0,
                "hasPrettyErbanNo" to false)
        }
        return mapOf("empty" to ranks.isEmpty(), "ranks" to ranks)
    }

    /** The themes of one tab, the room's background among them marked selected; a room's newly bought picture waits for review (audit 2). */
    private fun themeList(call: Call): List<Map<String, Any?>> {
        val room = rooms[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(404, "no such room")
        val type = call.int("themeType", 1)
        return synchronized(themes) { themes.filter { it.themeType == type && (type != CUSTOM_THEME || it.roomId == room.roomId) } }
            .map { theme ->
                linkedMapOf("id" to theme.id, "select" to if (theme.picUrl == room.backPic) 1 else 0, "picUrl" to theme.picUrl,
                    "name" to theme.name, "endDate" to theme.endDate, "audit" to theme.audit)
            }
    }

    /** The owner of the caller's room buys [day] days of a theme of their own, or more days of one they have. */
    private fun buyTheme(call: Call): Any? {
        val uid = call.currentUid()
        val room = rooms.byOwner(uid) ?: throw ApiError(404, "you have no room")
        val days = call.int("day", 0)
        val price = themePrices[days] ?: throw ApiError(400, "day is invalid")
        val wallet = wallets[uid]
        synchronized(wallet) {
            if (wallet.goldNum < price) throw ApiError(10049, "not enough coins")
            wallet.goldNum -= price
        }
        val until = System.currentTimeMillis() + days * DAY
        synchronized(themes) {
            val owned = themes.firstOrNull { it.id == call.int("bgId", 0) && it.roomId == room.roomId }
            if (owned != null) {
                owned.endDate = maxOf(owned.endDate ?: 0L, System.currentTimeMillis()) + days * DAY
            } else {
                themes.add(Theme(themeIds.incrementAndGet().toInt(), CUSTOM_THEME, call.string("themeName") ?: "",
                    call.required("picUrl"), room.roomId, until, audit = 2))
            }
        }
        return null
    }

    /** [bgIds] are "id-type" pairs joined by commas; only the caller's room's own themes go. */
    private fun deleteThemes(call: Call): Any? {
        val room = rooms.byOwner(call.currentUid()) ?: throw ApiError(404, "you have no room")
        val ids = call.required("bgIds").split(',').mapNotNull { it.substringBefore('-').trim().toIntOrNull() }.toSet()
        synchronized(themes) { themes.removeAll { it.roomId == room.roomId && it.id in ids } }
        return null
    }

    /** The owner changes their room: the fields given are set. */
    private fun updateRoom(call: Call): Any? {
        val uid = call.currentUid()
        val room = rooms.byOwner(call.long("roomUid") ?: uid)?.takeIf { roomSocket.canManage(it.roomId, uid) }
            ?: throw ApiError(403, "not the room's owner or an admin")
        synchronized(room) {
            call.params["backPic"]?.let { room.backPic = it }
            call.string("title")?.let { room.title = it }
            call.string("avatar")?.let { room.avatar = it }
            call.params["roomNotice"]?.let { room.roomNotice = it }
            call.params["roomDesc"]?.let { room.roomDesc = it }
            call.params["roomPwd"]?.let { room.roomPwd = it }
            call.string("charmSwitch")?.toIntOrNull()?.let { room.charmSwitch = it }
        }
        roomSocket.roomUpdated(room)
        return room
    }

    /** Empties [call]'s room's charm board; everyone in the room sees each former value drop to 0. */
    private fun cleanCharm(call: Call): Any? {
        val uid = call.currentUid()
        val room = rooms[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(404, "no such room")
        if (!roomSocket.canManage(room.roomId, uid)) throw ApiError(403, "not the room's owner or an admin")
        val board = charm.remove(room.roomId) ?: return null
        val latestCharm = board.keys.associate { it.toString() to mapOf("value" to 0L, "giftValue" to 0L) }
        relayCharm(room.roomId, uid, latestCharm)
        return null
    }

    /** Tells everyone in [roomId] the charm values [latestCharm] gives, by uid. */
    private fun relayCharm(roomId: Long, uid: Long, latestCharm: Map<String, Map<String, Any>>) {
        roomSocket.relay(roomId, uid, Router.GSON.toJson(mapOf("first" to ROOM_CHARM, "second" to ROOM_CHARM_UPDATE,
            "data" to mapOf("latestCharm" to latestCharm, "timestamps" to System.currentTimeMillis()))))
    }

    /** [targetUid]'s wall: each wall gift with how many were received, its target and its senders, most first. */
    private fun giftWall(call: Call): Map<String, Any> {
        val target = call.long("targetUid") ?: throw ApiError(400, "targetUid is required")
        val walls = gifts.filter { it.giftId in wallTargets }.map { gift ->
            val senders = synchronized(received) { received[target]?.get(gift.giftId)?.entries?.sortedByDescending { it.value }?.map { it.toPair() } }.orEmpty()
            val ranks = senders.mapIndexed { index, (sender, num) ->
                val user = users[sender]
                linkedMapOf("uid" to sender, "nick" to user?.nick, "avatar" to user?.avatar, "gender" to user?.gender, "total" to num, "ranking" to index + 1)
            }
            linkedMapOf("giftId" to gift.giftId, "giftName" to gift.giftName, "giftType" to gift.giftType, "goldPrice" to gift.goldPrice,
                "giftUrl" to gift.giftUrl, "vggUrl" to gift.vggUrl, "lightenNum" to wallTargets.getValue(gift.giftId),
                "helpValue" to senders.sumOf { it.second }, "helpGiftRank" to ranks)
        }
        return mapOf("giftVos" to walls, "lightenVal" to walls.count { (it["helpValue"] as Int) >= (it["lightenNum"] as Int) },
            "lightenLimit" to walls.size)
    }

    /** The owner or an admin opens a PK in their room, and the room hears it start. */
    private fun openPk(call: Call): Any? {
        val uid = call.currentUid()
        val room = rooms[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(404, "no such room")
        if (!roomSocket.canManage(room.roomId, uid)) throw ApiError(403, "not the owner or an admin")
        val type = call.int("type", 0).takeIf { it == PK_BY_TIME || it == PK_BY_COINS } ?: throw ApiError(400, "type is invalid")
        val value = call.int("value", 0).takeIf { it > 0 } ?: throw ApiError(400, "value is invalid")
        val pk = Pk(room.roomId, uid, type, value, System.currentTimeMillis())
        if (pks.putIfAbsent(room.roomId, pk) != null) throw ApiError(10631, "the room is already in a PK")
        synchronized(pk) { roomSocket.relay(room.roomId, uid, pkMessage(PK_START, pk)) }
        return null
    }

    /** Gifts to a camp's seats count for that camp; a coin PK ends once a camp reaches its target. */
    private fun scorePk(pk: Pk, sender: Long, targets: List<Long>, value: Double) {
        val seats = roomSocket.seats(pk.roomId)
        synchronized(pk) {
            if (pk.winCamp != 0) return
            for (target in targets) {
                val position = seats.entries.firstOrNull { it.value == target }?.key ?: continue
                val camp = when (position) { in 1..4 -> 1; in 5..8 -> 2; else -> continue }
                pk.scores.getValue(camp).merge(target, value, Double::plus)
                pk.supporters.getValue(camp).merge(sender, value, Double::plus)
            }
            val reached = pk.scores.entries.firstOrNull { pk.type == PK_BY_COINS && it.value.values.sum() >= pk.value }
            if (reached != null) endPk(pk) else roomSocket.relay(pk.roomId, pk.host, pkMessage(PK_SCORE, pk))
        }
    }

    private fun closePk(call: Call): Any? {
        val uid = call.currentUid()
        val pk = pks[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(404, "the room is not in a PK")
        if (!roomSocket.canManage(pk.roomId, uid)) throw ApiError(403, "not the owner or an admin")
        synchronized(pk) { endPk(pk) }
        return null
    }

    /** The camp with more wins (0 for a draw); the room hears the result. */
    private fun endPk(pk: Pk) {
        val red = pk.scores.getValue(1).values.sum()
        val blue = pk.scores.getValue(2).values.sum()
        pk.winCamp = if (red > blue) 1 else if (blue > red) 2 else 3
        pks.remove(pk.roomId, pk)
        synchronized(pkRecords) { pkRecords.add(pk) }
        roomSocket.relay(pk.roomId, pk.host, pkMessage(PK_END, pk))
    }

    private fun pkMessage(second: Int, pk: Pk): String =
        Router.GSON.toJson(mapOf("first" to second, "second" to second, "data" to pkModel(pk)))

    /** The PK as the app's AudioPkModel reads it: its host, and each camp's seats and supporters with their scores. */
    private fun pkModel(pk: Pk): Map<String, Any?> {
        val seats = roomSocket.seats(pk.roomId)
        fun person(uid: Long, score: Double, rank: Int): Map<String, Any?> {
            val user = users[uid]
            return linkedMapOf("uid" to uid, "nick" to user?.nick, "avatar" to user?.avatar, "country" to (user?.country ?: ""),
                "erbanNo" to user?.erbanNo, "rank" to rank, "score" to score, "empty" to false)
        }
        val camps = listOf(1 to 1..4, 2 to 5..8).map { (camp, positions) ->
            val scores = pk.scores.getValue(camp)
            val members = positions.mapNotNull { seats[it] } + scores.keys
            linkedMapOf("campType" to camp, "sendTol" to scores.values.sum(),
                "pkUserList" to members.distinct().mapIndexed { index, uid -> person(uid, scores[uid] ?: 0.0, index + 1) },
                "supportList" to pk.supporters.getValue(camp).entries.sortedByDescending { it.value }
                    .mapIndexed { index, (uid, score) -> person(uid, score, index + 1) })
        }
        return linkedMapOf("campDetail" to camps, "pkHost" to person(pk.host, 0.0, 0), "pkType" to pk.type, "value" to pk.value,
            "startTime" to pk.startTime, "endTime" to if (pk.type == PK_BY_TIME) pk.startTime + pk.value * 60_000L else 0L,
            "winCamp" to pk.winCamp, "pkResultType" to if (pk.winCamp == 3) 2 else if (pk.winCamp != 0) 1 else 0,
            "rewardData" to emptyList<Any>(), "isPublicity" to false)
    }

    /** The fees and sizes offered, or nothing while the room's turntable is still open. */
    private fun turntableOptions(call: Call): Map<String, Any>? {
        val room = rooms.byOwner(call.long("roomUid") ?: throw ApiError(400, "roomUid is required")) ?: throw ApiError(404, "no such room")
        if (turntables[room.roomId]?.let { it.winner == null } == true) return null
        return mapOf("golds" to turntableGolds.map { "$it" }, "people" to turntablePeople.map { "$it" })
    }

    /** The owner or an admin opens a turntable, paying in first when [sign] says they play too. */
    private fun createTurntable(call: Call): Map<String, Any?> {
        val uid = call.currentUid()
        val room = rooms[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(404, "no such room")
        if (!roomSocket.canManage(room.roomId, uid)) throw ApiError(403, "not the owner or an admin")
        val gold = call.int("gold", 0).takeIf { it in turntableGolds } ?: throw ApiError(400, "gold is invalid")
        val people = call.int("people", 0).takeIf { it in turntablePeople } ?: throw ApiError(400, "people is invalid")
        val turntable = Turntable(room.roomId, room.uid, uid, gold, people)
        synchronized(turntable) {
            if (turntables.compute(room.roomId) { _, open -> open?.takeIf { it.winner == null } ?: turntable } !== turntable) {
                throw ApiError(10801, "a turntable is already open")
            }
            // A creator who can't pay in leaves no turntable behind.
            if (call.string("sign") == "true") {
                try {
                    enter(turntable, uid)
                } catch (e: ApiError) {
                    turntables.remove(room.roomId, turntable)
                    throw e
                }
            }
            return turntableDetails(turntable)
        }
    }

    private fun joinTurntable(call: Call): Map<String, Any?> {
        val turntable = turntableOf(call)
        synchronized(turntable) {
            enter(turntable, call.currentUid())
            return turntableDetails(turntable)
        }
    }

    /** The initiator runs the turntable: one entrant, at random, wins the pond. */
    private fun runTurntable(call: Call): Map<String, Any?> {
        val turntable = turntableOf(call)
        synchronized(turntable) {
            if (turntable.initiatorUid != call.currentUid()) throw ApiError(403, "not the turntable's initiator")
            if (turntable.winner != null) throw ApiError(10803, "the turntable has run")
            if (turntable.entrants.size < 2) throw ApiError(10804, "not enough players")
            val winner = turntable.entrants[random.nextInt(turntable.entrants.size)]
            turntable.winner = winner
            val wallet = wallets[winner]
            synchronized(wallet) { wallet.goldNum += turntable.gold * turntable.entrants.size }
            return turntableDetails(turntable)
        }
    }

    /** The initiator or a manager closes the turntable; entrants of one that never ran get their fee back. */
    private fun stopTurntable(call: Call): Any? {
        val uid = call.currentUid()
        val turntable = turntableOf(call)
        synchronized(turntable) {
            if (uid != turntable.initiatorUid && !roomSocket.canManage(turntable.roomId, uid)) throw ApiError(403, "not the turntable's initiator")
            turntables.remove(turntable.roomId, turntable)
            if (turntable.winner == null) {
                turntable.entrants.forEach { entrant -> wallets[entrant].let { synchronized(it) { it.goldNum += turntable.gold } } }
            }
        }
        return null
    }

    private fun turntableOf(call: Call): Turntable =
        turntables[call.long("roomId") ?: throw ApiError(400, "roomId is required")] ?: throw ApiError(10802, "no turntable")

    /** [uid] pays the fee and takes a place on the turntable. */
    private fun enter(turntable: Turntable, uid: Long) {
        if (turntable.winner != null) throw ApiError(10803, "the turntable has run")
        if (uid in turntable.entrants) throw ApiError(10805, "already in")
        if (turntable.entrants.size >= turntable.totalPeople) throw ApiError(10806, "the turntable is full")
        val wallet = wallets[uid]
        synchronized(wallet) {
            if (wallet.goldNum < turntable.gold) throw ApiError(2103, "not enough coins")
            wallet.goldNum -= turntable.gold
        }
        turntable.entrants.add(uid)
    }

    /** The turntable as the app reads it: its initiator while open, its winner once it has run. */
    private fun turntableDetails(turntable: Turntable): Map<String, Any?> {
        val shown = users[turntable.winner ?: turntable.initiatorUid]
        return linkedMapOf(
            "avatar" to shown?.avatar, "nick" to shown?.nick, "uid" to turntable.winner, "gold" to turntable.gold,
            "initiatorUid" to turntable.initiatorUid, "isActive" to (turntable.winner == null), "run" to (turntable.winner != null),
            "people" to turntable.entrants.size, "totalPeople" to turntable.totalPeople, "pond" to turntable.gold * turntable.entrants.size,
            "roomUid" to turntable.roomUid,
            "participate" to turntable.entrants.mapIndexed { index, entrant ->
                val user = users[entrant]
                linkedMapOf("uid" to entrant, "nick" to user?.nick, "avatar" to user?.avatar, "rank" to index + 1)
            },
        )
    }

    private fun drawGift(gift: Gift): Map<String, Any> =
        linkedMapOf("giftId" to gift.giftId, "giftName" to gift.giftName, "goldPrice" to gift.goldPrice, "picUrl" to gift.picUrl)

    companion object {
        /** The send type of a gift outside a room. */
        const val PERSONAL = 2
        /** A gift to the owner paying a room's entry ticket. */
        const val TICKET = 4
        const val RED_PACKAGE = 32
        const val ROOM_CHARM = 100021
        const val ROOM_CHARM_UPDATE = 1
        const val RED_PACKAGE_SEND = 1
        const val LUCKY_BAG_CREATE = 100038
        const val LUCKY_BAG_OVER = 100039
        const val MAX_SHARES = 10
        const val MAX_LUCKY_BAGS = 100

        /** How long a new lucky bag counts down in the room before it shakes to be grabbed. */
        const val LUCKY_BAG_SECONDS = 60L
        const val CUSTOM_THEME = 4
        const val DAY = 24L * 60 * 60 * 1000
        const val PK_BY_TIME = 1
        const val PK_BY_COINS = 2
        const val PK_SCORE = 10012
        const val PK_START = 10014
        const val PK_END = 10016
    }
}
