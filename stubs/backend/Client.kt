// Stand-in for the app's backend: start-up data and client settings (/client/..., /version/get, log uploads),
// with the splash entry and its picture.
package backend

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

class Client(private val home: Home) {
    private val random = SecureRandom()

    /** The upload keys handed to the app; an upload stand-in checks tokens signed with them. */
    val qnBucket = "media"
    val qnAccessKey = randomKey()
    val qnSecretKey = randomKey()
    val qnAccessUrl = "${Backend.WEB_URL}/media/"

    /** The newest app version; a client reporting an older appVersion is offered it. */
    @Volatile var latestVersion: String? = null
    /** What the newest version brings, as the update prompt shows it. */
    @Volatile var latestVersionDesc = ""
    @Volatile var forceUpdate = false

    /** Whether the server asks the signed-in client for its log files. */
    @Volatile var askUploadLog = false

    /** The log files clients sent when asked: who sent them and the address of the uploaded file. */
    val logUploads = CopyOnWriteArrayList<Pair<Long, String>>()

    /** The splash picture of the init answer's splash entry: a plain one-colour portrait PNG. */
    val splashPicture = "${Backend.WEB_URL}$SPLASH_PATH"
    private val splashPng: ByteArray = run {
        val (width, height) = 108 to 192
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, width, height, IntArray(width * height) { 0x3F51B5 }, 0, width)
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    val sensitiveWordsScreen = ArrayList<String>()
    val sensitiveWordsChat = ArrayList<String>()

    fun register(router: Router) {
        router.route("/client/init") { init() }
        router.rawRoute(SPLASH_PATH) {
            MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(splashPng))
        }
        router.route("/client/configure") { configure() }
        router.route("/version/get") { version(it) }
        router.route("/sensitiveWord/getByType") {
            linkedMapOf("sensitiveWordsScreen" to sensitiveWordsScreen, "sensitiveWordsChat" to sensitiveWordsChat)
        }
        router.route("/client/askUplog") { askUploadLog }
        router.route("/client/log/upload") { call ->
            logUploads.add(call.currentUid() to call.required("url"))
            null
        }
    }

    private fun init(): Map<String, Any?> = linkedMapOf(
        "qnBucket" to qnBucket,
        "qnSecretKey" to qnSecretKey,
        "qnAccessKey" to qnAccessKey,
        "qnAccessUrl" to qnAccessUrl,
        "coopenVoList" to listOf(linkedMapOf("pic" to splashPicture, "seqNo" to 1, "bannerType" to 0)),
        "isAssociatedTuring" to false,
        "chuanLanSmsCountry" to home.countries.map { it.countryShort },
    )

    private fun configure(): Map<String, Any?> = linkedMapOf(
        "blastRocket" to """{"grade1":1000,"grade2":5000,"grade3":10000,"grade4":50000,"grade5":100000,"grade6":500000,"grade7":1000000,"show":1}""",
        "customRoomBgGoldNumber" to "1000",
        "customRoomBgExpireTime" to "30",
        "isCanUpdateMicNum" to 1,
        "defaultRoomTagPic" to "",
        "cpBackGround" to "",
        "fruitCode" to "",
        "roomBgConf" to """{"7":200,"30":700}""",
        "gameIconSwitch" to "1",
        "roomLuckyBagGolds" to listOf(1000, 3000, 5000, 10000),
        "allRoomLuckyBagGolds" to listOf(10000, 30000, 50000, 100000),
        "luckyBagNum" to listOf(5, 10, 20, 30),
        "luckyBagMedalPic" to "",
        "luckyBagLevelReq" to "[1,5]",
        "luckyBagSwitch" to true,
        "roomLevelUpVapUrl" to "",
        "roomStageUpVapUrl" to "",
        "roomMultiplyVapUrl" to "",
        "luckyGiftComboCount10Svga" to "",
        "luckyGiftComboCount20Svga" to "",
        "luckyGiftComboCount66Svga" to "",
        "luckyGiftComboCount99Svga" to "",
        "luckyGiftComboCount188Svga" to "",
        "luckyGiftComboCount520Svga" to "",
        "luckyGiftComboCount1314Svga" to "",
        "bgRankWealthMp4" to "",
        "bgRankCharmMp4" to "",
        "bgRankRoomMp4" to "",
        "qnBucket" to qnBucket,
        "qnSecretKey" to qnSecretKey,
        "qnAccessKey" to qnAccessKey,
        "qnAccessUrl" to qnAccessUrl,
        // The role ids of UserInfo (3 admin, 6 operations, 2 manager, 1 anchor) by rank, 1 the highest.
        "roleLevelMap" to """{"3":1,"6":2,"2":3,"1":4}""",
        "enableCatchAnrTrace" to false,
        "luckypullsSwitch" to 1,
        "userLabelPicVos" to "[]",
        "gameBlockCountryList" to "[]",
        "receiveNewUserReword" to true,
        "newUserRewordList" to "[]",
        "pkButtonSwitch" to 1,
        "rechargeRetainPopupSwitch" to "0",
        "firstChargeUrl" to "${Backend.WEB_URL}/build/index.html#/firstRecharge",
        "monthlyChargeUrl" to "${Backend.WEB_URL}/build_v/index.html#/vip",
        "cpGiftId" to 0,
        "bigGiftNotify" to 1,
        "liveDataDisplay" to true,
    )

    private fun version(call: Call): Map<String, Any?> {
        val current = call.string("appVersion")
        val latest = latestVersion
        val behind = latest != null && current != null && compareVersions(current, latest) < 0
        return linkedMapOf(
            "os" to "android",
            "version" to current,
            "status" to if (!behind) STATUS_LATEST else if (forceUpdate) STATUS_FORCED else STATUS_OPTIONAL,
            "updateVersion" to if (behind) latest else null,
            "updateVersionDesc" to if (behind) latestVersionDesc else null,
            "updateVersionDescAr" to if (behind) latestVersionDesc else null,
            "skipType" to 0,
            "kickWaiting" to 0,
        )
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun randomKey(): String {
        val bytes = ByteArray(20)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }

    companion object {
        const val STATUS_LATEST = 1
        const val STATUS_OPTIONAL = 2
        const val STATUS_FORCED = 3
        const val SPLASH_PATH = "/img/splash.png"
    }
}
