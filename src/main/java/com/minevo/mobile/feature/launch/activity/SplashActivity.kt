/*
 * Runs the launch screen: it may show a cached splash image or SVGA animation with a five-second
 * skippable countdown while the app is initialized and auto-login is started. Auth and user
 * callbacks choose the next screen through openActivity, which stores nextIntent. navigateToNext
 * starts that screen only once both nextIntent is set and loadState is 2, waiting out whatever
 * remains of startTime plus delayMillis. Whichever of initialization or the login result finishes
 * second triggers the jump, so either order ends in one navigation.
 */
package com.minevo.mobile.feature.launch.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextPaint
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.mmkv.MMKV
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.pelridor.erban.libcommon.svga.SvgaDecodeConfig
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.bean.BannerUser
import com.pelridor.xchat_core.bean.CustomizeSVGABannerEntity
import com.pelridor.xchat_core.bean.SplashPicInfo
import com.pelridor.xchat_core.callback.IInitView
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.linked.IMultiPushCore
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.im.ReUsedSocketManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.GlobalIntHolder
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.InitPresenter
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.login.activity.LoginModuleActivity
import com.minevo.mobile.feature.login.activity.RegisterInfoFillOutActivity

import app.locale.LocaleUtils

import java.io.File

import kotlin.text.Charsets

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import dimension.DimensionUtils

@CreatePresenter(InitPresenter::class)
class SplashActivity : BaseMvpActivity<IInitView, InitPresenter>(), IInitView {
    private var ivActivity: SVGAImageView? = null
    private var tvSkip: TextView? = null

    /**
     * Wall-clock milliseconds when the countdown began; with delayMillis it sets the deadline.
     * With no splash picture both stay 0, so navigateToNext jumps at once.
     */
    private var startTime: Long = 0
    private var delayMillis: Int = 0
    /**
     * Guards initAndAutoLogin so the calls from onCreate and onResume run initialization once;
     * navigation needs state 2.
     */
    private var loadState = 0 // 0-wait, 1-loading, 2-complete

    private var canJump: Boolean = false

    /**
     * Stays null until a callback picks a target; navigateToNext does nothing while it is null.
     */
    private var nextIntent: Intent? = null
    private val mHandler: Handler = ThreadUtils.getMainHandler()
    /**
     * A single Runnable instance lets removeCallbacks cancel exactly the pending delayed start.
     */
    private val startNextRunnable = Runnable { startNextActivity() }

    private val thumbnailSize = SIZE_MEDIUM_HEAD_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        GlobalIntHolder.value = 1
        window.setBackgroundDrawable(null)
        LocaleUtils.applySavedLocale(this)
        super.onCreate(savedInstanceState)

        // Display this page in full screen
        ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_BAR).init()

        // A launcher tap that reaches an existing task finishes this extra copy. Other non-root
        // launches return without a layout, and initialization then happens only in onResume.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
            }
            return
        }
        setContentView(R.layout.activity_splash)
        ivActivity = findViewById(R.id.iv_activity)
        // Skip cancels the pending delayed start and zeroes the delay, so navigation happens now
        // if ready, or immediately when the target arrives later. Cancelling lifecycleScope stops
        // the countdown along with any other coroutine in that scope.
        tvSkip = findViewById<TextView>(R.id.tv_skip)?.apply {
            setOnClickListener {
                mHandler.removeCallbacks(startNextRunnable)
                delayMillis = 0
                navigateToNext()
                lifecycleScope.cancel()
            }
        }

        // Discard the intent restored together with the saved state
        if (savedInstanceState != null) setIntent(Intent())

        // Null when no path is cached or the file is gone; then there is no skip button, no
        // countdown and no delay.
        val splashPictureFile = readSplashPicturePath()

        if (!TextUtils.isEmpty(splashPictureFile)) {
            val mmkv = MMKV.defaultMMKV()
            // Initialization starts here before the countdown; the later call in onResume is then
            // a no-op because loadState has left 0.
            initAndAutoLogin()

            tvSkip?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.s_160_skip, "5")
            }
            startTime = System.currentTimeMillis()

            // Matches the five-step countdown. If the target is chosen 1200 ms after startTime,
            // navigateToNext posts the start for the remaining 3800 ms.
            delayMillis = 5000

            // Count down the skip button once per second
            lifecycleScope.launch {
                // Shows 5 down to 0, one second apart, so 0 appears at about five seconds, when
                // the delayed start fires. Cancellation ends the loop at its next delay.
                for (i in 5 downTo 0) {
                    if (isActive) {
                        tvSkip?.text = getString(R.string.s_160_skip, i.toString())
                        delay(1000)
                    }
                }
            }

            // A stored flag chooses SVGA playback over static image loading; both read the same
            // cached file.
            if (mmkv.getBoolean("current_splash_image_type", false)) {
                playSplashSvga(splashPictureFile ?: "")
            } else {
                ivActivity?.loadPicture(
                    this,
                    splashPictureFile ?: "",
                    1080,
                    1920
                )
            }

            CoreManager.getCore(IMultiPushCore::class.java).setMultiPushInfo(intent)
        }
    }

    /**
     * Returns the path only when it is non-empty and the file exists on disk.
     */
    private fun readSplashPicturePath(): String? {
        val content = DemoCache.readSplashPicture() ?: ""
        return if (content.isNotEmpty() && File(content).exists()) content else null
    }

    override fun onResume() {
        super.onResume()
        // This is where initialization runs when onCreate skipped it, namely when there is no
        // splash picture or the activity is not the task root.
        initAndAutoLogin()
    }

    /**
     * Sets 2 as soon as autoLogin returns, without waiting for the login result. If a callback
     * arrived during autoLogin, its navigateToNext was blocked by state 1, and the trailing call
     * here completes that navigation.
     */
    private fun initAndAutoLogin() {
        if (loadState == 0) {
            loadState = 1
            mvpPresenter?.initApp()
            val authCore = CoreManager.getCore(IAuthCore::class.java)
            authCore.autoLogin()
            loadState = 2
            navigateToNext()
        }
    }

    /**
     * Both a target and completed loading are required. Example: startTime 10000, delayMillis
     * 5000, now 12500 gives stamp 2500, which is posted after any earlier post is removed, so one
     * start at most is pending.
     */
    private fun navigateToNext() {
        if (nextIntent == null || loadState != 2) return
        if (canJump || delayMillis == 0) {
            startActivity(nextIntent)
            finish()
            return
        }
        val stamp = startTime + delayMillis - System.currentTimeMillis()
        if (stamp > 0) {
            mHandler.removeCallbacks(startNextRunnable)
            mHandler.postDelayed(startNextRunnable, stamp)
        } else {
            startActivity(nextIntent)
            finish()
        }
    }

    /**
     * Handler-posted end of the countdown.
     */
    private fun startNextActivity() {
        startActivity(nextIntent)
        finish()
    }

    override fun onDestroy() {
        // Stops the animation and drops any pending start so no activity is launched after
        // destruction.
        ivActivity?.clear()
        mHandler.removeCallbacks(startNextRunnable)
        super.onDestroy()
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        openActivity(LoginModuleActivity::class.java)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        // A true result opens the main screen, and false or null opens profile completion. A
        // request failure logs out and falls back to the login screen.
        CoreManager.getCore(IUserCore::class.java).checkNeedCompleteInfo(
            accountInfo,
            object : HttpRequestCallBack<Boolean?>() {
                override fun onSuccess(message: String, response: Boolean?) {
                    openActivity(if (response == true) MainActivity::class.java else RegisterInfoFillOutActivity::class.java)
                }

                override fun onFailure(code: Int, msg: String) {
                    CoreManager.getCore(IAuthCore::class.java).logout()
                    openActivity(LoginModuleActivity::class.java)
                }
            })
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdateFail(msg: String?) {
        // Tears down the reused socket before returning to login.
        ReUsedSocketManager.get().destroy()
        openActivity(LoginModuleActivity::class.java)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onNeedLogin() {
        openActivity(LoginModuleActivity::class.java)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps the newest intent so openActivity reads deep-link data from it.
        setIntent(intent)
    }

    /**
     * Only records the target; navigateToNext decides whether to start now, later, or wait for
     * loading to finish.
     */
    private fun openActivity(activity: Class<*>) {
        nextIntent = Intent(this, activity)

        // Deep-link extras are forwarded only to MainActivity. actUrl is Base64-decoded as UTF-8,
        // and malformed Base64 is skipped. rId and rType are passed only as a pair.
        if (activity == MainActivity::class.java) {
            val scheme = getIntent()
            if (scheme != null && Intent.ACTION_VIEW == scheme.action) {
                val uri = scheme.data
                if (uri != null) {
                    val actUrl = uri.getQueryParameter("actUrl")
                    if (!TextUtils.isEmpty(actUrl)) {
                        val decode: String? = try {
                            Base64.decode(actUrl, Base64.DEFAULT).toString(Charsets.UTF_8)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                        if (decode != null) nextIntent?.putExtra("actUrl", decode)
                    }

                    val rId = uri.getQueryParameter("rId")
                    val rType = uri.getQueryParameter("rType")

                    if (!TextUtils.isEmpty(rId) && !TextUtils.isEmpty(rType)) {
                        nextIntent?.putExtra("rId", rId)
                        nextIntent?.putExtra("rType", rType)
                    }
                }
            }
        }
        navigateToNext()
    }

    private fun playSplashSvga(cacheFile: String) {
        // Each early return leaves the image view empty while the countdown and navigation
        // continue unaffected.
        if (cacheFile.isEmpty()) return

        val file = File(cacheFile)
        if (!FileUtils.isFileExists(file)) return

        val json = MMKV.defaultMMKV().getString("current_splash_json", "")
        if (json.isNullOrEmpty()) return

        // Stored JSON describing which banner layout and dynamic values the animation needs.
        val info: SplashPicInfo? = GsonUtils.fromJson(json, SplashPicInfo::class.java)
        if (info == null) return

        SVGAParserManager.decodeFromInputStream(
            file,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Parsing completes asynchronously, so the result is dropped if the activity
                    // has already finished.
                    if (ActivityUtils.isActivityAlive(this@SplashActivity)) {
                        // bannerType 2 uses the key/value list, and any other value uses the user
                        // list.
                        val drawable = if (info.bannerType == 2)
                            createCustomBannerVideo(info.uiKeyDetailList, videoItem)
                        else
                            createUserBannerVideo(info.bannerUsers, videoItem)

                        ivActivity?.setImageDrawable(drawable)
                        ivActivity?.startAnimation()
                    }
                }

                // Parse errors are ignored, and the screen stays without animation.
                override fun onError() {}
            },
            SvgaDecodeConfig.primaryOption(),
            SvgaDecodeConfig.secondaryOption()
        )
    }

    /**
     * Image entries put a square thumbnail URL of uiValue into the uiKey slot. All other entries
     * draw uiValue as white, bold, centred text with size 16 passed through
     * DimensionUtils.toPixel.
     */
    private fun createCustomBannerVideo(
        customizeSVGABannerList: List<CustomizeSVGABannerEntity>,
        videoItem: SVGAVideoEntity
    ): SVGADrawable {
        val dynamicEntity = SVGADynamicEntity()

        for (customizeSVGABanner in customizeSVGABannerList) {
            if (customizeSVGABanner.isImage()) {
                dynamicEntity.setDynamicImage(
                    getThumbnailUrl(
                        customizeSVGABanner.uiValue,
                        thumbnailSize,
                        thumbnailSize
                    ), customizeSVGABanner.uiKey
                )
            } else {
                val textPaint = TextPaint()
                textPaint.color = Color.WHITE
                textPaint.textSize = DimensionUtils.toPixel(this@SplashActivity, 16f)
                textPaint.typeface = Typeface.DEFAULT_BOLD
                textPaint.textAlign = Paint.Align.CENTER
                dynamicEntity.setDynamicText(customizeSVGABanner.uiValue, textPaint, customizeSVGABanner.uiKey)
            }
        }

        return SVGADrawable(videoItem, dynamicEntity)
    }

    /**
     * Each user fills two slots: the avatar thumbnail at avatarKey and text at idKey. For example,
     * erbanNo 12345 becomes "ID:12345". An empty list gives an animation with no replacements.
     */
    private fun createUserBannerVideo(
        users: List<BannerUser>,
        videoItem: SVGAVideoEntity
    ): SVGADrawable {
        val dynamicEntity = SVGADynamicEntity()

        for (user in users) {
            dynamicEntity.setDynamicImage(getThumbnailUrl(
                user.avatar,
                thumbnailSize,
                thumbnailSize
            ), user.avatarKey)

            val text = "ID:" + user.erbanNo

            val textPaint = TextPaint()
            textPaint.color = Color.WHITE
            textPaint.isAntiAlias = true
            textPaint.textSize = DimensionUtils.toPixel(this@SplashActivity, 16f)
            textPaint.typeface = Typeface.DEFAULT_BOLD
            textPaint.textAlign = Paint.Align.CENTER
            dynamicEntity.setDynamicText(text, textPaint, user.idKey)
        }

        return SVGADrawable(videoItem, dynamicEntity)
    }

    companion object
}
