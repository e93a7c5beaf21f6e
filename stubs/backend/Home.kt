// Stand-in for the app's backend: countries, banners and the home room lists (/home/...).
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

class Home(private val users: Users, private val rooms: Rooms) {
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

    fun register(router: Router) {
        router.route("/home/v10/hotCountry") { countries.filter { it.isHot } }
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
        router.route("/home/checkPopUpActivity") { null }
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
                val room = rooms.create(owner, "${country.countryName} room $n", rooms.tags[n % rooms.tags.size])
                room.onlineNum = ((room.roomId * 37) % 150 + 5).toInt()
            }
        }
        val first = rooms.all().first()
        banners += Banner(1, "Room", SKIP_ROOM, """{"type":${first.type},"roomUid":${first.uid}}""", VIEW_HOME, HOME_TOP)
        banners += Banner(2, "First recharge", SKIP_WEB, "${Backend.WEB_URL}/build/index.html#/firstRecharge", VIEW_HOME, HOME_TOP)
        banners += Banner(3, "Recharge", SKIP_WEB, "${Backend.WEB_URL}/build/index.html#/firstRecharge", VIEW_RECHARGE)
        val top = rooms.all().maxBy { it.onlineNum }
        banners += Banner(4, "Top room", SKIP_ROOM, """{"type":${top.type},"roomUid":${top.uid}}""", VIEW_DISCOVER)
    }

    private fun index(call: Call): Map<String, Any?> {
        val page = call.int("pageNum", 1).coerceAtLeast(1)
        val short = call.string("country")
        val list = rooms.all()
            .filter { it.valid }
            .filter { short == null || users[it.uid]?.country == short }
            .sortedByDescending { it.onlineNum }
            .drop((page - 1) * PAGE_SIZE)
            .take(PAGE_SIZE)
        return linkedMapOf(
            "ifNotic" to false,
            "ifCheck" to 0,
            "region" to (country(short)?.region ?: 0),
            "viewType" to 0,
            "snapshot" to call.int("snapshot", 0),
            "banners" to if (page == 1) banners.filter { it.homeIndexType != 0 } else emptyList(),
            "hotRooms" to emptyList<Any>(),
            "listRoom" to list.map { homeRoom(it) },
            "events" to emptyList<Any>(),
        )
    }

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
        const val VIEW_HOME = 1
        const val VIEW_DISCOVER = 2
        const val VIEW_RECHARGE = 4
        const val HOME_TOP = 1
        const val SKIP_ROOM = 2
        const val SKIP_WEB = 3
    }
}
