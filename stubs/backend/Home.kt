// Stand-in for the app's backend: countries (/client/countryV2), banners, the home room lists (/home/...),
// activity events, search (/search/room), room resets (/room/resetRoom), the ranks (/allrank/...), the follow page
// (/fans/listWithRecommend), the users online (/home/v10/find), the hosts recommended (/home/v10/recommend) and the
// "come across" cards and a random live room (/home/v10/myComeAcross, /home/v10/getOnlineRoom); the cards'
// likes are kept by Friends.
package backend

/** A country; the property names are the JSON keys of the app's CountryInfo. */
data class Country(
    val countryId: Int,
    val countryShort: String,
    val countryCode: String,
    val countryName: String,
    val countryNameAr: String,
    val countryNameCn: String,
    val pinYin: String,
    val continent: Int,
    val region: Int,
    val isHot: Boolean,
    val countryLanguage: Int = if (region == REGION_MIDDLE_EAST) LANGUAGE_AR else LANGUAGE_EN,
    val countryIcon: String = "",
) {
    companion object {
        const val REGION_MIDDLE_EAST = 1
        const val REGION_OTHER = 2
        const val LANGUAGE_EN = 1
        const val LANGUAGE_AR = 2
    }
}

/** A banner; the property names are the JSON keys of the app's BannerInfo. */
data class Banner(
    val bannerId: Int,
    val bannerName: String,
    val skipType: Int,
    val skipUri: String,
    val viewType: Int,
    val homeIndexType: Int = 0,
    val bannerPic: String = "",
    val realUrl: String = bannerPic,
)

/** An activity event of the home pop-up; the property names are the JSON keys of the app's ActivityListModel. */
data class Event(val eventId: Int, val eventName: String, val eventPic: String, val skipUri: String, val eventStatus: Int = 1)

class Home(private val users: Users, private val rooms: Rooms, private val friends: Friends) {
    val countries = listOf(
        Country(1, "SA", "966", "Saudi Arabia", "السعودية", "沙特阿拉伯", "shatealabo", 1, Country.REGION_MIDDLE_EAST, true),
        Country(2, "AE", "971", "United Arab Emirates", "الإمارات", "阿联酋", "alianqiu", 1, Country.REGION_MIDDLE_EAST, true),
        Country(3, "KW", "965", "Kuwait", "الكويت", "科威特", "keweite", 1, Country.REGION_MIDDLE_EAST, false),
        Country(4, "IQ", "964", "Iraq", "العراق", "伊拉克", "yilake", 1, Country.REGION_MIDDLE_EAST, true),
        Country(5, "EG", "20", "Egypt", "مصر", "埃及", "aiji", 2, Country.REGION_MIDDLE_EAST, true),
        Country(6, "MA", "212", "Morocco", "المغرب", "摩洛哥", "moluoge", 2, Country.REGION_MIDDLE_EAST, false),
        Country(7, "IN", "91", "India", "الهند", "印度", "yindu", 1, Country.REGION_OTHER, false),
        Country(8, "US", "1", "United States", "الولايات المتحدة", "美国", "meiguo", 3, Country.REGION_OTHER, true),
        Country(9, "GB", "44", "United Kingdom", "المملكة المتحدة", "英国", "yingguo", 4, Country.REGION_OTHER, false),
        Country(10, "AU", "61", "Australia", "أستراليا", "澳大利亚", "aodaliya", 5, Country.REGION_OTHER, false),
    )

    val banners = ArrayList<Banner>()

    val events = ArrayList<Event>()

    /** The events each user has opened, and the users who asked not to get the pop-up again. */
    private val eventsOpened = java.util.concurrent.ConcurrentHashMap<Long, MutableSet<Int>>()
    private val popUpOff: MutableSet<Long> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun register(router: Router) {
        router.route("/home/v10/hotCountry") { countries.filter { it.isHot } }
        router.route("/client/countryV2") { linkedMapOf("countryVersion" to COUNTRY_VERSION, "countryList" to countries) }
        router.route("/home/v10/getCountryList") {
            countries.groupBy { it.continent.toString() }.toSortedMap()
        }
        router.route("/home/v10/index") { index(it) }
        router.route("/home/getBannerList") { call ->
            val viewType = call.int("viewType", VIEW_RECHARGE)
            banners.filter { it.viewType == viewType }
        }
        router.route("/home/getBadgeStatus") {
            linkedMapOf("friend" to false, "visit" to false, "thumbsup" to false)
        }
        router.route("/home/checkPopUpActivity") { call ->
            val uid = call.currentUid()
            if (call.int("check", 0) == 1) popUpOff += uid else popUpOff -= uid
            null
        }
        router.route("/home/clickEvent") { call ->
            val eventId = call.int("eventId", 0)
            if (events.none { it.eventId == eventId }) throw ApiError(404, "event $eventId does not exist")
            eventsOpened.computeIfAbsent(call.currentUid()) { java.util.concurrent.ConcurrentHashMap.newKeySet() } += eventId
            null
        }
        router.route("/search/room") { call -> search(call.required("key")) }
        router.route("/allrank/geth5") { call -> rank(call.int("type", RANK_CHARM)) }
        router.route("/allrank/getRoomRank") { roomRank() }
        router.route("/fans/listWithRecommend") { call -> followPage(call.currentUid()) }
        router.route("/home/v10/find") { find(it) }
        router.route("/home/v10/recommend") { recommendLive(it) }
        router.route("/room/resetRoom") { resetRoom(it) }
        router.route("/home/v10/getOnlineRoom") { call ->
            rooms.all().filter { it.valid && it.uid != call.sessionUid }.randomOrNull()?.let { homeRoom(it) }
                ?: throw ApiError(404, "no room is live")
        }
        router.route("/home/v10/myComeAcross") { call -> linkedMapOf("userList" to comeAcross(call.currentUid())) }
    }

    /** An admin resets a room's name ([RESET_NAME]) or cover for a reported reason. */
    private fun resetRoom(call: Call): Any? {
        if (call.long("uid") != call.currentUid()) throw ApiError(401, "uid is not the caller")
        if (AUTHORITY_RESET_ROOM !in users[call.currentUid()]?.userAuthorities.orEmpty()) throw ApiError(403, "the caller may not reset rooms")
        val roomId = call.long("roomId") ?: throw ApiError(400, "roomId is required")
        val room = rooms[roomId] ?: throw ApiError(404, "room $roomId does not exist")
        if (call.int("resetReason", 0) !in 1..4) throw ApiError(400, "resetReason is 1 to 4")
        when (call.int("resetType", 0)) {
            RESET_NAME -> room.title = "Room ${room.roomId}"
            RESET_COVER -> room.avatar = ""
            else -> throw ApiError(400, "resetType is 1 or 2")
        }
        return null
    }

    /** The cards of the users [uid] does not like yet: hosts of the other gender first. */
    private fun comeAcross(uid: Long): List<Map<String, Any?>> {
        val me = users[uid]
        val liked = friends.liked(uid)
        return hosts().filter { it.uid != uid && it.uid !in liked }
            .sortedBy { if (me != null && me.gender != 0 && it.gender == me.gender) 1 else 0 }
            .take(CARDS)
            .map { card(it) }
    }

    /** The app's ComeAcrossMatchItemInfo view of [user], with the room they are live in. */
    private fun card(user: User): Map<String, Any?> {
        val room = rooms.byOwner(user.uid)?.takeIf { it.valid }
        return linkedMapOf(
            "uid" to user.uid, "erbanNo" to user.erbanNo, "nick" to user.nick, "gender" to user.gender,
            "avatar" to user.avatar, "userDesc" to user.userDesc, "age" to user.age, "country" to user.country,
            "inRoom" to room?.let { linkedMapOf("roomId" to it.roomId, "uid" to it.uid, "roomUid" to it.uid, "type" to it.type, "title" to it.title) },
        )
    }

    /** Users online, the hosts of live rooms, of the given gender and country, a page at a time. */
    private fun find(call: Call): List<Map<String, Any?>> {
        val gender = call.string("gender")?.toIntOrNull()
        val country = call.string("country")
        val size = call.int("pageSize", PAGE_SIZE).coerceAtLeast(1)
        return hosts()
            .filter { rooms.byOwner(it.uid)?.valid == true && it.uid != call.sessionUid }
            .filter { (gender == null || it.gender == gender) && (country == null || it.country == country) }
            .drop((call.int("pageNum", 1).coerceAtLeast(1) - 1) * size)
            .take(size)
            .map {
                linkedMapOf(
                    "id" to it.uid, "uid" to it.uid, "type" to FIND_USER, "nick" to it.nick, "avatar" to it.avatar,
                    "gender" to it.gender, "age" to it.age, "country" to it.country, "userDesc" to it.userDesc,
                )
            }
    }

    /** The hosts live in a room, the fullest room first, less the caller, a page at a time, as the app's RecommendInfo. */
    private fun recommendLive(call: Call): List<Map<String, Any?>> {
        val size = call.int("pageSize", PAGE_SIZE).coerceAtLeast(1)
        return rooms.all().filter { it.valid && it.uid != call.sessionUid }
            .sortedByDescending { it.onlineNum }
            .drop((call.int("pageNum", 1).coerceAtLeast(1) - 1) * size)
            .take(size)
            .mapNotNull { room ->
                users[room.uid]?.let {
                    linkedMapOf(
                        "uid" to it.uid, "nick" to it.nick, "avatar" to it.avatar, "gender" to it.gender,
                        "type" to room.type, "roomId" to room.roomId, "recommendType" to RECOMMEND_IN_ROOM,
                    )
                }
            }
    }

    /** The users [uid] follows, and live hosts of the highest level that [uid] does not follow yet. */
    private fun followPage(uid: Long): Map<String, Any?> {
        val followed = users.following(uid)
        val live = hosts().filter { it.uid != uid && it.uid !in followed && rooms.byOwner(it.uid)?.valid == true }
        return linkedMapOf(
            "followList" to followed.mapNotNull { users[it] }.map { recommend(it) },
            "recommendList" to live.sortedByDescending { it.experLevel }.take(RECOMMEND_SIZE).map { recommend(it) },
        )
    }

    /** The app's Recommend view of [user], with the room they are live in. */
    private fun recommend(user: User): Map<String, Any?> {
        val room = rooms.byOwner(user.uid)?.takeIf { it.valid }
        return linkedMapOf(
            "uid" to user.uid, "nick" to user.nick, "avatar" to user.avatar, "gender" to user.gender,
            "userDesc" to user.userDesc, "valid" to (room != null), "inRoom" to (room != null),
            "userInRoom" to room?.let { linkedMapOf("uid" to it.uid, "type" to it.type, "roomId" to it.roomId, "title" to it.title) },
        )
    }

    /** The hosts of the rooms, the users that the home lists know. */
    private fun hosts(): List<User> = rooms.all().mapNotNull { users[it.uid] }

    /** Users whose nick holds [key] or whose ID is [key]: a live host as its room, anyone else as a profile. */
    private fun search(key: String): List<Map<String, Any?>> =
        hosts().filter { it.nick.contains(key, ignoreCase = true) || it.erbanNo.toString() == key }
            .map { user ->
                rooms.byOwner(user.uid)?.takeIf { it.valid }?.let { homeRoom(it) }
                    ?: linkedMapOf("uid" to user.uid, "nick" to user.nick, "avatar" to user.avatar, "erbanNo" to user.erbanNo, "valid" to false)
            }

    /** The app's RankVoListBean: hosts by charm ([RANK_CHARM]) or wealth level, highest first. */
    private fun rank(type: Int): Map<String, Any?> {
        val level: (User) -> Int = if (type == RANK_CHARM) { u -> u.charmLevel } else { u -> u.experLevel }
        val ranked = hosts().sortedByDescending(level).mapIndexed { i, u ->
            linkedMapOf(
                "rank" to i + 1, "uid" to u.uid, "nick" to u.nick, "avatar" to u.avatar, "gender" to u.gender,
                "erbanNo" to u.erbanNo, "country" to u.country, "experLevel" to u.experLevel,
                "charmLevel" to u.charmLevel, "totalnum" to level(u),
            )
        }
        return rankList(ranked)
    }

    /** Rooms by the number of people in them. */
    private fun roomRank(): Map<String, Any?> = rankList(
        rooms.all().filter { it.valid }.sortedByDescending { it.onlineNum }.mapIndexed { i, room ->
            val owner = users[room.uid]
            linkedMapOf(
                "rank" to i + 1, "uid" to room.uid, "nick" to room.title, "avatar" to room.avatar,
                "erbanNo" to (owner?.erbanNo ?: 0), "country" to owner?.country, "totalnum" to room.onlineNum,
                "roomId" to room.roomId, "roomUid" to room.uid, "roomType" to room.type,
            )
        }
    )

    private fun rankList(ranked: List<Map<String, Any?>>): Map<String, Any?> {
        val now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)
        val midnight = now.toLocalDate().plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC)
        return linkedMapOf(
            "countdown" to java.time.Duration.between(now, midnight).toMillis(),
            "gmt" to 0,
            "now" to now.toEpochSecond(),
            "rankVoList" to ranked,
        )
    }

    fun country(short: String?): Country? = countries.firstOrNull { it.countryShort == short }

    /** Seeds [perCountry] hosts with a room each in every country, and the banners. */
    fun seed(accounts: Accounts, perCountry: Int) {
        for (country in countries) {
            for (n in 1..perCountry) {
                val owner = users[accounts.create(country = country.countryShort).uid]!!
                owner.nick = "${country.countryShort} host $n"
                owner.gender = if (n % 2 == 1) 1 else 2
                owner.completeStatus = 1
                owner.isNew = 0
                owner.experLevel = ((owner.uid * 7) % 40 + 1).toInt()
                owner.charmLevel = ((owner.uid * 11) % 40 + 1).toInt()
                val room = rooms.create(owner, "${country.countryName} room $n", rooms.tags[n % rooms.tags.size])
                room.onlineNum = ((room.roomId * 37) % 150 + 5).toInt()
            }
        }
        val first = rooms.all().first()
        banners += Banner(1, "Room", SKIP_ROOM, """{"type":${first.type},"roomUid":${first.uid}}""", VIEW_HOME, HOME_TOP)
        banners += Banner(2, "First recharge", SKIP_WEB, "${Backend.WEB_URL}/build/index.html#/firstRecharge", VIEW_HOME, HOME_TOP)
        banners += Banner(3, "Recharge", SKIP_WEB, "${Backend.WEB_URL}/build/index.html#/firstRecharge", VIEW_RECHARGE)
        events += Event(1, "Weekly star", "${Backend.WEB_URL}/img/event1.png", "${Backend.WEB_URL}/activity/weekStar/index.html")
        events += Event(2, "Room contest", "${Backend.WEB_URL}/img/event2.png", "${Backend.WEB_URL}/activity/roomContest/index.html")
        val top = rooms.all().maxBy { it.onlineNum }
        banners += Banner(4, "Top room", SKIP_ROOM, """{"type":${top.type},"roomUid":${top.uid}}""", VIEW_DISCOVER)
    }

    private fun index(call: Call): Map<String, Any?> {
        val page = call.int("pageNum", 1).coerceAtLeast(1)
        val short = call.string("country")
        val uid = call.sessionUid ?: 0L
        val opened = eventsOpened[uid].orEmpty()
        val list = rooms.all()
            .filter { it.valid }
            .filter { short == null || users[it.uid]?.country == short }
            .sortedByDescending { it.onlineNum }
            .drop((page - 1) * PAGE_SIZE)
            .take(PAGE_SIZE)
        return linkedMapOf(
            "ifNotic" to events.any { it.eventId !in opened },
            "ifCheck" to if (uid in popUpOff) 1 else 0,
            "region" to (country(short)?.region ?: 0),
            "viewType" to 0,
            "snapshot" to call.int("snapshot", 0),
            "banners" to if (page == 1) banners.filter { it.homeIndexType != 0 } else emptyList(),
            "hotRooms" to emptyList<Any>(),
            "listRoom" to list.map { homeRoom(it) },
            "events" to if (page == 1) events.map { eventView(it, it.eventId in opened) } else emptyList(),
        )
    }

    private fun eventView(event: Event, clicked: Boolean): Map<String, Any?> = linkedMapOf(
        "eventId" to event.eventId, "eventName" to event.eventName, "eventPic" to event.eventPic,
        "skipUri" to event.skipUri, "eventStatus" to event.eventStatus, "ifClick" to clicked,
    )

    /** Whether [uid] has opened the event [eventId]. */
    fun opened(uid: Long, eventId: Int): Boolean = eventId in eventsOpened[uid].orEmpty()

    /** The app's HomeRoom view of [room]: the room with its owner's name and country. */
    fun homeRoom(room: Room): Map<String, Any?> {
        val owner = users[room.uid]
        val country = country(owner?.country)
        return linkedMapOf(
            "roomId" to room.roomId,
            "uid" to room.uid,
            "title" to room.title,
            "type" to room.type,
            "avatar" to room.avatar,
            "roomDesc" to room.roomDesc,
            "roomTag" to room.roomTagEn,
            "roomTagEn" to room.roomTagEn,
            "roomTagAr" to room.roomTagAr,
            "tagId" to room.tagId,
            "onlineNum" to room.onlineNum,
            "valid" to room.valid,
            "roomPwd" to room.roomPwd,
            "nick" to owner?.nick,
            "gender" to (owner?.gender ?: 0),
            "erbanNo" to (owner?.erbanNo ?: 0),
            "countryInfo" to country,
            "region" to (country?.region ?: 0),
        )
    }

    companion object {
        const val PAGE_SIZE = 20
        const val COUNTRY_VERSION = 1L
        const val VIEW_HOME = 1
        const val VIEW_DISCOVER = 2
        const val VIEW_RECHARGE = 4
        const val HOME_TOP = 1
        const val SKIP_ROOM = 2
        const val SKIP_WEB = 3
        const val RANK_CHARM = 1
        const val RECOMMEND_SIZE = 10
        const val FIND_USER = 1
        const val RECOMMEND_IN_ROOM = 1
        const val CARDS = 10
        const val RESET_NAME = 1
        const val RESET_COVER = 2
        const val AUTHORITY_RESET_ROOM = 8
    }
}
