/*
 * Runs the launch screen. It shows an optional cached splash picture or SVGA animation, starts app
 * initialization and auto-login, and then opens the main screen, the login screen or the
 * profile-completion screen. startInit runs once, guarded by initState, and then calls
 * proceedToNext. The login and user callbacks marked with CoreClient call setNextActivity, which
 * builds nextIntent and calls proceedToNext again. Navigation happens only once nextIntent is set
 * and initState is 2, either at once or after the rest of the splash time. Tapping the splash
 * replaces nextIntent with a main-screen intent that carries the splash link.
 */
package com.minevo.mobile.ui.launch.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.TextUtils
import android.util.Base64
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.safetychecker.SafetyChecker
import com.qualerix.safetychecker.bean.SafetyCheckResultBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.mmkv.MMKV
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.DemoCache
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.explore.BannerUser
import com.pelridor.xchat_core.initial.IInitView
import com.pelridor.xchat_core.initial.InitInfo
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.linked.IMultiPushCore
import com.pelridor.xchat_core.manager.ReUsedSocketManager
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.ThreadUtil
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import com.minevo.mobile.AesCipher
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.InitPresenter
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.ui.login.activity.AddUserInfoActivity
import com.minevo.mobile.ui.login.activity.LoginActivity

import target.BitmapTarget
import transition.ResourceTransition
import loading.LoadingHelper
import image.ImageLoader
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import language.LanguageHelper
import safety.SafetyResultHandler

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 启动界面
 */
@CreatePresenter(InitPresenter::class)
class SplashActivity : BaseMvpActivity<IInitView, InitPresenter>(), IInitView, View.OnClickListener {

    private var splashView: SVGAImageView? = null

    /**
     * startTime is when the splash began showing, and splashDuration is how long it must stay, in
     * milliseconds. splashDuration is 3000 when a splash picture exists and 0 otherwise, and 0
     * means navigation never waits.
     */
    private var startTime: Long = 0
    private var initInfo: InitInfo? = null
    private var splashDuration: Int = 0
    /**
     * initState is 0 before init, 1 while startInit runs and 2 after. It stops onCreate and
     * onResume from both running init.
     */
    private var initState: Int = 0
    /**
     * Set by a tap on the splash link so that proceedToNext skips the remaining splash time.
     */
    private var splashClicked: Boolean = false
    /**
     * Stays null until a login outcome or a splash tap sets it, and proceedToNext does nothing
     * while it is null.
     */
    private var nextIntent: Intent? = null
    /**
     * Main-looper handler for the delayed launch; onDestroy clears it so no launch fires after the
     * activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT

    companion object {
        /**
         * Runs on a pool thread, started by runSafetyCheck. Only a non-zero checkStatus is shown,
         * and that is switched to the UI thread.
         */
        private fun checkSafety(activity: SplashActivity) {
            val res = SafetyChecker.getInstance().check(activity.applicationContext)
            if (res.checkStatus != 0) {
                ThreadUtil.runOnUiThread { showSafetyResult(res) }
            }
        }

        private fun showSafetyResult(res: SafetyCheckResultBean) {
            SafetyResultHandler().handle(res)
        }

        /**
         * Used by the delayed post, so it reads nextIntent when the post fires, not when it was
         * scheduled.
         */
        private fun launchNextActivity(activity: SplashActivity) {
            activity.startActivity(activity.nextIntent)
            activity.finish()
        }
    }

    private fun runSafetyCheck() {
        ThreadUtil.getThreadPool().execute { checkSafety(this) }
    }

    /**
     * For each user, the avatar bitmap arrives later through AvatarTarget under avatarKey, and the
     * text is set under idKey at once. For example, erbanNo 12345 shows as "ID:12345".
     */
    private fun buildAvatarDrawable(context: Context, users: List<BannerUser>, videoItem: SVGAVideoEntity): SVGADrawable {
        val dynamicEntity = SVGADynamicEntity()
        for (u in users) {
            loadAvatarInto(context, dynamicEntity, u.avatarKey, u.avatar, avatarSize)
            val tx = TextPaint().apply {
                color = Color.WHITE
                textSize = 40f
                typeface = Typeface.DEFAULT_BOLD
                textAlign = Paint.Align.CENTER
            }
            dynamicEntity.setDynamicText("ID:${u.erbanNo}", tx, u.idKey)
        }
        return SVGADrawable(videoItem, dynamicEntity)
    }

    /**
     * Returns the cached path only if it is non-empty and the file exists. Null makes onCreate
     * skip the splash and its wait.
     */
    private fun getSplashPicturePath(): String? {
        val path = DemoCache.readSplashPicture() ?: ""
        return if (path.isNotEmpty() && File(path).exists()) path else null
    }

    /**
     * initState reaches 2 right after the calls are started, not when they finish. Login results
     * arrive later through the callbacks, so the proceedToNext call here usually finds nextIntent
     * still null.
     */
    private fun startInit() {
        if (initState == 0) {
            initState = 1
            mvpPresenter!!.init()
            CoreManager.getCore(IAuthCore::class.java).autoLogin()
            runSafetyCheck()
            initState = 2
            proceedToNext()
        }
    }

    /**
     * Loads a size-by-size thumbnail and caches decoded resources on disk. Below Android Q the
     * memory cache is skipped.
     */
    private fun loadAvatarInto(context: Context, dynamicEntity: SVGADynamicEntity, avatarKey: String, avatarUrl: String, size: Int) {
        ImageLoader.with(context).asBitmap().load(getThumbnailUrl(avatarUrl, size, size)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q).into(AvatarTarget(context, dynamicEntity, avatarKey))
    }

    /**
     * Runs on the IO dispatcher because submit().get() blocks until the bitmap is decoded.
     */
    private suspend fun loadBitmapAsync(context: Context, avatarUrl: String, size: Int): Bitmap {
        return withContext(Dispatchers.IO) {
            ImageLoader.with(context).asBitmap().load(getThumbnailUrl(avatarUrl, size, size)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .skipMemoryCache(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q).submit(size, size).get()
        }
    }

    /**
     * Plays only when the path is non-empty, the list stored under "current_splash_users" parses
     * into a non-empty list, and the file exists. If any check fails it returns quietly and leaves
     * the view without an animation.
     */
    private fun playSplashSvga(splashUrl: String) {
        if (splashUrl.isEmpty()) {
            return
        }

        val selectedUsers = MMKV.defaultMMKV().getString("current_splash_users", "")
        if (selectedUsers.isNullOrEmpty()) {
            return
        }

        val users: List<BannerUser>? = GsonUtils.fromJson(selectedUsers, GsonUtils.getListType(BannerUser::class.java))
        if (users.isNullOrEmpty()) {
            return
        }

        val file = File(splashUrl)
        if (!FileUtils.isFileExists(file)) {
            return
        }

        val inputStream = BufferedInputStream(FileInputStream(file))
        // Parsing is asynchronous. The result is dropped if the activity has died meanwhile, and
        // parse errors are ignored.
        SVGAParser.shareParser().decodeFromInputStream(inputStream, file.absolutePath, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (!ActivityUtils.isActivityAlive(this@SplashActivity)) {
                    return
                }
                val drawable = buildAvatarDrawable(this@SplashActivity, users, videoItem)
                splashView?.let {
                    it.setImageDrawable(drawable)
                    it.startAnimation()
                }
            }

            override fun onError() {}
        }, true)
    }

    /**
     * Example: the splash starts at T with a 3000 ms duration. If a login result arrives at
     * T+1200, 1800 ms remain and the launch is posted. If it arrives at T+3500, the remainder is
     * -500 and the launch is immediate.
     */
    private fun proceedToNext() {
        val intent = nextIntent ?: return
        if (initState == 2) {
            if (splashClicked || splashDuration == 0) {
                startActivity(intent)
                finish()
            } else {
                val remainTime = startTime + splashDuration - System.currentTimeMillis()
                if (remainTime > 0) {
                    // Drops any earlier pending launch so that repeated calls leave only one
                    // scheduled start.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({ launchNextActivity(this@SplashActivity) }, remainTime)
                } else {
                    startActivity(nextIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Every login outcome comes through here. Deep-link query parameters are copied only when the
     * target is MainActivity and the launch intent is an ACTION_VIEW with data.
     */
    private fun setNextActivity(activityClass: Class<*>) {
        nextIntent = Intent(this, activityClass)

        if (activityClass == MainActivity::class.java) {
            intent?.let {
                if (Intent.ACTION_VIEW == it.action) {
                    val uri = it.data
                    if (uri != null) {
                        val actUrl = uri.getQueryParameter("actUrl")
                        if (!TextUtils.isEmpty(actUrl)) {
                            try {
                                // actUrl arrives Base64-encoded. Kotlin's String(ByteArray)
                                // decodes the bytes as UTF-8, and a malformed value adds no extra.
                                val decodedBytes = Base64.decode(actUrl, Base64.DEFAULT)
                                val decodedActUrl = String(decodedBytes)
                                nextIntent?.putExtra("actUrl", decodedActUrl)
                            } catch (e: IllegalArgumentException) {
                                // Malformed Base64 is skipped.
                            }
                        }
                        // rId and rType are forwarded only as a pair; if either is empty, neither
                        // is added.
                        val rId = uri.getQueryParameter("rId")
                        val rType = uri.getQueryParameter("rType")
                        if (!TextUtils.isEmpty(rId) && !TextUtils.isEmpty(rType)) {
                            nextIntent?.putExtra("rId", rId)
                            nextIntent?.putExtra("rType", rType)
                        }
                    }
                }
            }
        }
        proceedToNext()
    }

    override fun onClick(v: View) {
        // Acts only on the splash view, when splashVo exists and its link is non-empty, not "#"
        // and its type is non-zero. proceedToNext then launches at once, but only if init has
        // reached state 2 by then.
        if (v.id == R.id.iv_activity && initInfo != null && initInfo!!.splashVo != null) {
            val splashVo = initInfo!!.splashVo
            val actionUrl = splashVo.link
            val redirectType = splashVo.type
            if (!StringUtils.isEmpty(actionUrl) && "#" != actionUrl && redirectType != 0) {
                nextIntent = MainActivity.buildMainIntent(this, Intent().putExtra("url", actionUrl).putExtra("type", redirectType))
                splashClicked = true
                proceedToNext()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cipher setup and language are applied before super.onCreate, so the base activity and
        // the layout see them.
        AesCipher.init(1)
        window.setBackgroundDrawable(null)
        LanguageHelper.applyLanguage(this)
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_BAR).init()
        // When a launcher intent opens this activity over an existing task, it finishes and the
        // task already running comes back. It returns in either case without a layout, so
        // splashView stays null.
        if (!isTaskRoot) {
            //当前类不是该Task的根部
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
            }
            return
        }
        setContentView(R.layout.activity_splash)
        splashView = findViewById<SVGAImageView>(R.id.iv_activity)?.apply { setOnClickListener(this@SplashActivity) }

        // After recreation the intent is replaced with an empty one, so the deep link is not
        // applied again.
        if (savedInstanceState != null) intent = Intent()
        val picture_path = getSplashPicturePath()
        // Without a picture, startInit waits for onResume and splashDuration stays 0, so the next
        // screen opens as soon as login resolves.
        if (!TextUtils.isEmpty(picture_path)) {
            //有启动图
            startInit()
            startTime = System.currentTimeMillis()
            splashDuration = 3000
            // True picks SVGA playback, and false loads the file as a still image at 1080x1920.
            val config = MMKV.defaultMMKV().getBoolean("current_splash_image_type", false)
            if (config) {
                playSplashSvga(picture_path ?: "")
            } else {
                splashView?.loadPicture(this, picture_path ?: "", 1080, 1920)
            }
            CoreManager.getCore(IMultiPushCore::class.java).setMultiPushInfo(intent)
        }
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdateFail(errorMsg: String?) {
        // A failed user-info update tears down the socket before sending the user to the login
        // screen.
        ReUsedSocketManager.get().destroy()
        setNextActivity(LoginActivity::class.java)
    }

    override fun onDestroy() {
        splashView?.clear()
        // Cancels a pending delayed launch so it cannot start an activity after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        // A true response opens the main screen, and false or null opens profile completion. A
        // failed request logs out and opens the login screen.
        CoreManager.getCore(IUserCore::class.java).checkNeedCompleteInfo(accountInfo, object : HttpRequestCallBack<Boolean>() {
            override fun onSuccess(message: String, response: Boolean?) {
                if (response == true) {
                    setNextActivity(MainActivity::class.java)
                } else {
                    setNextActivity(AddUserInfoActivity::class.java)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                CoreManager.getCore(IAuthCore::class.java).logout()
                setNextActivity(LoginActivity::class.java)
            }
        })
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLoginFail(errorCode: Int, error: String?) {
        setNextActivity(LoginActivity::class.java)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onNeedLogin() {
        setNextActivity(LoginActivity::class.java)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that a later setNextActivity reads the newest deep link.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Starts init here for launches without a splash picture. The initState guard makes this a
        // no-op when onCreate has already started it.
        startInit()
    }

    override fun showLoading(view: View?) {
        LoadingHelper.showLoading(this, view)
    }

    override fun showSwitchRoomDialog(roomUid: Long, roomType: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, roomType)
    }

    private class AvatarTarget(
        private val context: Context,
        private val dynamicEntity: SVGADynamicEntity,
        private val avatarKey: String
    ) : BitmapTarget<Bitmap>() {
        /**
         * Drops the bitmap if the activity is no longer alive. Otherwise it injects the bitmap
         * under avatarKey, and the SVGA draws it there.
         */
        override fun onResourceReady(bitmap: Bitmap, transition: ResourceTransition<in Bitmap>?) {
            if (!ActivityUtils.isActivityAlive(context)) return
            dynamicEntity.setDynamicImage(bitmap, avatarKey)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
