// Stand-in for the app's backend: moments, their topics and likes, and the discover page (/moment/..., /home/v10/discover).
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
) {
    val likedBy: MutableSet<Long> = ConcurrentHashMap.newKeySet()
}

/** A topic; the property names are the JSON keys of the app's DynamicTopicInfo. */
data class Topic(val id: Long, val content: String, val sort: Int, val headPic: String = "")

class Moments(private val users: Users, private val rooms: Rooms, private val home: Home) {
    private val byId = ConcurrentHashMap<Long, Moment>()
    private val nextId = AtomicLong(1)

    val topics = listOf(Topic(1, "Daily life", 1), Topic(2, "Music", 2), Topic(3, "Make friends", 3))

    fun register(router: Router) {
        router.route("/home/v10/discover") { discover(it) }
        router.route("/moment/list") { list(it) }
        router.route("/moment/list/online") { online(it) }
    }

    fun post(uid: Long, context: String, topicId: Long): Moment {
        val moment = Moment(nextId.getAndIncrement(), uid, context, topicId)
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
        "momentTopicList" to topics.map { topic(it) },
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

    private fun topic(topic: Topic): Map<String, Any?> = linkedMapOf(
        "id" to topic.id,
        "content" to topic.content,
        "headPic" to topic.headPic,
        "sort" to topic.sort,
        "hot" to byId.values.count { it.topicId == topic.id }.toLong(),
        "isSelect" to 0,
    )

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
            "topicId" to moment.topicId,
            "nick" to author?.nick,
            "avatar" to author?.avatar,
            "gender" to (author?.gender ?: 0),
            "province" to author?.province,
            "age" to (author?.age ?: 0),
            "birth" to (author?.birth ?: 0L),
            "vipStatus" to if ((author?.vipId ?: 0) > 0) 1 else 0,
            "isLike" to (viewer != null && viewer in moment.likedBy),
            "isFans" to (viewer != null && moment.uid in users.following(viewer)),
            "picList" to emptyList<Any>(),
            "topics" to topics.filter { it.id == moment.topicId }.map { topic(it) },
        )
    }

    private fun newest(moments: Collection<Moment>): List<Moment> =
        moments.sortedWith(compareByDescending<Moment> { it.createDate }.thenByDescending { it.id })

    private fun hot(moments: Collection<Moment>): List<Moment> =
        moments.sortedWith(compareByDescending<Moment> { it.likedBy.size }.thenByDescending { it.id })

    private fun page(list: List<Moment>, pageNum: Int, size: Int): List<Moment> =
        list.drop((pageNum.coerceAtLeast(1) - 1) * size).take(size)

    companion object {
        const val TYPE_FRIENDS = 1
        const val TYPE_USER = 2
        const val TYPE_HOT = 3
        const val TYPE_NEWEST = 4
        const val PAGE_SIZE = 20
        const val MAX_PAGE_SIZE = 50
    }
}
