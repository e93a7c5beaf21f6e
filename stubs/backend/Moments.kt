// Stand-in for the app's backend: moments, their topics, likes and comments with the records of them, and the discover page (/moment/..., /home/v10/discover).
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/** A moment a user posted; the app sees it through [Moments.item]. */
class Moment(
    val id: Long,
    val uid: Long,
    val context: String,
    val topicId: Long,
    val createDate: Long = System.currentTimeMillis(),
    val pictures: List<String> = emptyList(),
    val layoutType: String? = null,
) {
    val likedBy: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val comments: MutableList<Comment> = java.util.concurrent.CopyOnWriteArrayList()
}

/** A comment on a moment, answering [replyUid] when it is not the moment's author. */
class Comment(val id: Long, val momentId: Long, val uid: Long, val replyUid: Long, val context: String) {
    val createDate: Long = System.currentTimeMillis()
    val likedBy: MutableSet<Long> = ConcurrentHashMap.newKeySet()
}

/** A topic; the property names are the JSON keys of the app's DynamicTopicInfo. A topic with [lTitle] is a vote. */
data class Topic(
    val id: Long,
    val content: String,
    val sort: Int,
    val headPic: String = "",
    val lTitle: String? = null,
    val rTitle: String? = null,
)

class Moments(private val users: Users, private val rooms: Rooms, private val home: Home) {
    private val byId = ConcurrentHashMap<Long, Moment>()
    private val nextId = AtomicLong(1)
    private val nextCommentId = AtomicLong(1)

    /** The side (1 left, 2 right) each user voted for, by topic. */
    private val votes = ConcurrentHashMap<Long, MutableMap<Long, Int>>()

    /** Reasons users gave when they reported moments. */
    val reports: MutableList<Pair<Long, String>> = java.util.concurrent.CopyOnWriteArrayList()

    val topics = listOf(
        Topic(1, "Daily life", 1), Topic(2, "Music", 2), Topic(3, "Make friends", 3),
        Topic(4, "Tea or coffee?", 4, lTitle = "Tea", rTitle = "Coffee"),
    )

    operator fun get(id: Long): Moment? = byId[id]

    fun byAuthor(uid: Long): List<Moment> = newest(byId.values.filter { it.uid == uid })

    /** The side each user voted for on [topicId]. */
    fun votes(topicId: Long): Map<Long, Int> = votes[topicId] ?: emptyMap()

    fun register(router: Router) {
        router.route("/home/v10/discover") { discover(it) }
        router.route("/moment/list") { list(it) }
        router.route("/moment/list/online") { online(it) }
        router.route("/moment/listRecord") { records(it) }
        router.route("/moment/push") { call ->
            val text = call.string("context") ?: ""
            val pictures = call.string("photoStr")?.split(',')?.filter { it.isNotBlank() } ?: emptyList()
            if (text.isBlank() && pictures.isEmpty()) throw ApiError(400, "the moment is empty")
            if (SENSITIVE.any { text.contains(it, ignoreCase = true) }) throw ApiError(SENSITIVE_WORDS, "sensitive words")
            val topicId = call.long("topicId") ?: 0
            if (topicId > 0 && topics.none { it.id == topicId }) throw ApiError(404, "topic $topicId does not exist")
            item(post(call.currentUid(), text, topicId, pictures, call.string("layoutType")), call.sessionUid)
        }
        router.route("/moment/info") { call ->
            val moment = moment(call)
            val size = call.int("pageSize", PAGE_SIZE).coerceIn(1, MAX_PAGE_SIZE)
            val comments = moment.comments.drop((call.int("pageNum", 1).coerceAtLeast(1) - 1) * size).take(size)
            item(moment, call.sessionUid) + ("playerList" to comments.map { comment(moment, it, call.sessionUid) })
        }
        router.route("/moment/like") { call ->
            val moment = moment(call)
            val me = call.currentUid()
            // Liking again takes the like back; the answer is whether the moment is now liked.
            if (!moment.likedBy.add(me)) moment.likedBy.remove(me)
            me in moment.likedBy
        }
        router.route("/moment/player/push") { call ->
            val moment = moment(call)
            val text = call.string("context") ?: throw ApiError(400, "context is required")
            val reply = call.long("playerUid")?.takeIf { users[it] != null } ?: moment.uid
            val comment = Comment(nextCommentId.getAndIncrement(), moment.id, call.currentUid(), reply, text)
            moment.comments.add(comment)
            comment(moment, comment, call.sessionUid)
        }
        router.route("/moment/player/like") { call ->
            val id = call.long("playerId") ?: throw ApiError(400, "playerId is invalid")
            val comment = byId.values.flatMap { it.comments }.firstOrNull { it.id == id }
                ?: throw ApiError(404, "comment $id does not exist")
            val me = call.currentUid()
            if (!comment.likedBy.add(me)) comment.likedBy.remove(me)
            null
        }
        router.route("/moment/delMoment") { call ->
            val moment = moment(call)
            if (moment.uid != call.currentUid()) throw ApiError(403, "only the author can delete a moment")
            byId.remove(moment.id)
            null
        }
        router.route("/moment/report") { call ->
            reports.add(moment(call).id to (call.string("reason") ?: ""))
            null
        }
        router.route("/moment/topic/list") { call ->
            val size = call.int("pageSize", PAGE_SIZE).coerceIn(1, MAX_PAGE_SIZE)
            topics.drop((call.int("pageNum", 1).coerceAtLeast(1) - 1) * size).take(size).map { topic(it, call.sessionUid) }
        }
        router.route("/moment/topic/detail") { call ->
            val topic = topic(call)
            val all = byId.values.filter { it.topicId == topic.id }
            val list = if (call.int("type", 1) == 1) hot(all) else newest(all)
            val size = call.int("pageSize", PAGE_SIZE).coerceIn(1, MAX_PAGE_SIZE)
            topic(topic, call.sessionUid) + ("moments" to page(list, call.int("pageNum", 1), size).map { item(it, call.sessionUid) })
        }
        router.route("/moment/topic/select") { call ->
            val topic = topic(call)
            if (topic.lTitle == null) throw ApiError(400, "topic ${topic.id} is not a vote")
            val radio = call.int("radio", 0).takeIf { it == 1 || it == 2 } ?: throw ApiError(400, "radio is invalid")
            val voters = votes.computeIfAbsent(topic.id) { ConcurrentHashMap() }
            if (voters.putIfAbsent(call.currentUid(), radio) != null) throw ApiError(400, "you have voted")
            null
        }
    }

    /** type 1: others' comments on the caller's moments or replying to the caller; 2: others' likes of the caller's moments. */
    private fun records(call: Call): List<Map<String, Any?>> {
        val me = call.currentUid()
        val records = byId.values.flatMap { moment ->
            if (call.int("type", 1) == 1) {
                moment.comments.filter { it.uid != me && (moment.uid == me || it.replyUid == me) }
                    .map { record(moment, it.id, it.uid, it.context, it.createDate, 1) }
            } else if (moment.uid == me) {
                moment.likedBy.filter { it != me }.map { record(moment, 0, it, moment.context, moment.createDate, 2) }
            } else {
                emptyList()
            }
        }.sortedByDescending { it["createDate"] as Long }
        return page(records, call.int("pageNum", 1), call.int("pageSize", PAGE_SIZE).coerceIn(1, MAX_PAGE_SIZE))
    }

    /** The app's MomentRecordInfo: [fromUid] commented on (type 1) or liked (type 2) [moment]. */
    private fun record(moment: Moment, playerId: Long, fromUid: Long, context: String, createDate: Long, type: Int): Map<String, Any?> {
        val from = users[fromUid]
        return linkedMapOf(
            "momentId" to moment.id,
            "momentUid" to moment.uid,
            "playerId" to playerId,
            "fromUid" to fromUid,
            "fromNick" to from?.nick,
            "fromAvatar" to from?.avatar,
            "gender" to (from?.gender ?: 0),
            "context" to context,
            "pic" to moment.pictures.firstOrNull(),
            "type" to type,
            "createDate" to createDate,
        )
    }

    private fun moment(call: Call): Moment {
        val id = call.long("momentId") ?: throw ApiError(400, "momentId is invalid")
        return byId[id] ?: throw ApiError(404, "moment $id does not exist")
    }

    private fun topic(call: Call): Topic {
        val id = call.long("topicId") ?: throw ApiError(400, "topicId is invalid")
        return topics.firstOrNull { it.id == id } ?: throw ApiError(404, "topic $id does not exist")
    }

    fun post(uid: Long, context: String, topicId: Long, pictures: List<String> = emptyList(), layoutType: String? = null): Moment {
        val moment = Moment(nextId.getAndIncrement(), uid, context, topicId, pictures = pictures, layoutType = layoutType)
        byId[moment.id] = moment
        return moment
    }

    /** Seeds one moment by each owner of the first rooms. */
    fun seed(count: Int) {
        rooms.all().take(count).forEachIndexed { i, room ->
            post(room.uid, "${room.title} is open, come and say hello", topics[i % topics.size].id)
        }
    }

    private fun discover(call: Call): Map<String, Any?> = linkedMapOf(
        "type" to 0,
        "banners" to home.banners.filter { it.viewType == Home.VIEW_DISCOVER },
        "momentTopicList" to topics.map { topic(it, call.sessionUid) },
        "momentList" to page(hot(byId.values), call.int("pageNum", 1), PAGE_SIZE).map { item(it, call.sessionUid) },
    )

    /** type 1: friends' moments, 2: queryUid's, 3: most liked, 4: newest. */
    private fun list(call: Call): List<Map<String, Any?>> {
        val all = byId.values
        val list = when (val type = call.int("type", TYPE_NEWEST)) {
            TYPE_FRIENDS -> {
                val friends = users.friends(call.currentUid())
                newest(all.filter { it.uid in friends })
            }
            TYPE_USER -> {
                val uid = call.long("queryUid") ?: throw ApiError(400, "queryUid is invalid")
                newest(all.filter { it.uid == uid })
            }
            TYPE_HOT -> hot(all)
            TYPE_NEWEST -> newest(all)
            else -> throw ApiError(400, "unsupported type $type")
        }
        val size = call.int("pageSize", PAGE_SIZE).coerceIn(1, MAX_PAGE_SIZE)
        return page(list, call.int("pageNum", 1), size).map { item(it, call.sessionUid) }
    }

    /** Owners of open rooms with listeners, as the app's DynamicRecommendInfo. */
    private fun online(call: Call): List<Map<String, Any?>> {
        val viewer = call.sessionUid
        val followed = viewer?.let { users.following(it) } ?: emptySet()
        return rooms.all()
            .filter { it.valid && it.onlineNum > 0 && it.uid != viewer }
            .sortedByDescending { it.onlineNum }
            .take(PAGE_SIZE)
            .mapNotNull { room ->
                val user = users[room.uid] ?: return@mapNotNull null
                linkedMapOf(
                    "uid" to user.uid,
                    "nick" to user.nick,
                    "avatar" to user.avatar,
                    "age" to user.age,
                    "city" to user.city,
                    "province" to user.province,
                    "isLike" to if (user.uid in followed) 1 else 0,
                    "roomUid" to room.uid,
                    "roomType" to room.type,
                    "inRoom" to linkedMapOf(
                        "roomId" to room.roomId,
                        "uid" to room.uid,
                        "roomUid" to room.uid,
                        "type" to room.type,
                        "valid" to room.valid,
                    ),
                )
            }
    }

    private fun topic(topic: Topic, viewer: Long? = null): Map<String, Any?> {
        val voters = votes[topic.id] ?: emptyMap()
        return linkedMapOf(
            "id" to topic.id,
            "title" to topic.content,
            "content" to topic.content,
            "headPic" to topic.headPic,
            "sort" to topic.sort,
            "hot" to byId.values.count { it.topicId == topic.id }.toLong(),
            "isSelect" to (viewer?.let { voters[it] } ?: 0),
            "pk" to if (topic.lTitle != null) PK_OPEN else 0,
            "lTitle" to topic.lTitle,
            "rTitle" to topic.rTitle,
            "lContent" to topic.lTitle,
            "rContent" to topic.rTitle,
            "lNumber" to voters.values.count { it == 1 },
            "rNumber" to voters.values.count { it == 2 },
        )
    }

    /** The app's PlayerInfo view of [comment]. */
    private fun comment(moment: Moment, comment: Comment, viewer: Long?): Map<String, Any?> {
        val author = users[comment.uid]
        return linkedMapOf(
            "id" to comment.id,
            "momentId" to moment.id,
            "momentUid" to moment.uid,
            "uid" to comment.uid,
            "nick" to author?.nick,
            "avatar" to author?.avatar,
            "gender" to (author?.gender ?: 0),
            "context" to comment.context,
            "createDate" to comment.createDate,
            "playerUid" to comment.replyUid,
            "playerNick" to users[comment.replyUid]?.nick,
            // 2: a reply to another commenter rather than to the moment's author.
            "type" to if (comment.replyUid != moment.uid) 2 else 1,
            "likeNum" to comment.likedBy.size,
            "isLike" to (viewer != null && viewer in comment.likedBy),
            "status" to 1,
        )
    }

    /** The app's DynamicItemInfo view of [moment] for [viewer]. */
    private fun item(moment: Moment, viewer: Long?): Map<String, Any?> {
        val author = users[moment.uid]
        return linkedMapOf(
            "id" to moment.id,
            "uid" to moment.uid,
            "context" to moment.context,
            "createDate" to moment.createDate,
            "status" to 1,
            "likeNum" to moment.likedBy.size.toLong(),
            "playerNum" to moment.comments.size.toLong(),
            "layoutType" to moment.layoutType,
            "topicId" to moment.topicId,
            "title" to topics.firstOrNull { it.id == moment.topicId }?.content,
            "nick" to author?.nick,
            "avatar" to author?.avatar,
            "gender" to (author?.gender ?: 0),
            "province" to author?.province,
            "age" to (author?.age ?: 0),
            "birth" to (author?.birth ?: 0L),
            "vipStatus" to if ((author?.vipId ?: 0) > 0) 1 else 0,
            "isLike" to (viewer != null && viewer in moment.likedBy),
            "isFans" to (viewer != null && moment.uid in users.following(viewer)),
            "picList" to moment.pictures.mapIndexed { i, url ->
                linkedMapOf("id" to i + 1, "momentId" to moment.id, "url" to url, "layoutType" to moment.layoutType, "picCount" to moment.pictures.size)
            },
            "topics" to topics.filter { it.id == moment.topicId }.map { topic(it, viewer) },
        )
    }

    private fun newest(moments: Collection<Moment>): List<Moment> =
        moments.sortedWith(compareByDescending<Moment> { it.createDate }.thenByDescending { it.id })

    private fun hot(moments: Collection<Moment>): List<Moment> =
        moments.sortedWith(compareByDescending<Moment> { it.likedBy.size }.thenByDescending { it.id })

    private fun <T> page(list: List<T>, pageNum: Int, size: Int): List<T> =
        list.drop((pageNum.coerceAtLeast(1) - 1) * size).take(size)

    companion object {
        const val TYPE_FRIENDS = 1
        const val TYPE_USER = 2
        const val TYPE_HOT = 3
        const val TYPE_NEWEST = 4
        const val PAGE_SIZE = 20
        const val MAX_PAGE_SIZE = 50
        const val PK_OPEN = 2
        const val SENSITIVE_WORDS = 2401
        val SENSITIVE = listOf("spam", "scam")
    }
}
