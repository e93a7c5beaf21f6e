/*
 * Runs the login screen, where a raw video resource loops on a SurfaceView behind the Google,
 * Facebook and phone login buttons. Google results arrive in onActivityResult and Facebook results
 * arrive through the RecentContactItem callbacks. Both are turned into SignInEvent objects and
 * sent to UserService, whose event stream setupObservers reads on the main thread. A successful
 * event's ThirdPartyLoginInfo goes to IAuthCore.accThirdPlatformLogin, and the auth core answers
 * through the @CoreClient methods onLogin and onLoginFail. The player follows the surface:
 * surfaceCreated builds and prepares it, onPrepared starts it looping, onStart and onStop resume
 * and pause it, and releasePlayer tears it down.
 */
package com.minevo.mobile.feature.login.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SpanUtils
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ActivityLoginBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.bean.LoginType
import com.minevo.mobile.contract.presenter.LoginPresenter
import com.minevo.mobile.data.service.SignInEvent
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.login.dialog.PermissionDescDialog
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.getMainThread
import app.login.ThirdPartyLoginInfo
import app.storage.MmkvStore
import io.reactivex.rxkotlin.addTo
import permission.PermissionAction
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback as RecentContactItem
import media.MediaPlayerHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Login screen with a looping background video.
 *
 * Supports three login methods:
 * - Google
 * - Facebook
 * - Phone
 *
 * Tapping the hidden view five times opens a test page.
 */
@CreatePresenter(LoginPresenter::class)
class LoginActivity : BaseMvpActivity<Any, LoginPresenter>(),
    IMvpBaseView,
    SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener,
    RecentContactItem<LoginResult> {

    companion object Launcher {

        /**
         * Opens the login screen as the only activity in its task; kickOut is stored under the
         * KICK_OUT key, which showKickOutDialog reads back.
         */
        @JvmOverloads
        fun start(context: Context, kickOut: Boolean = false) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("KICK_OUT", kickOut)
            // CLEAR_TASK only takes effect together with NEW_TASK, and together they remove every
            // activity already in the task; NEW_TASK also lets a non-Activity context start this
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Null until onCreate inflates it; read it through bindingRequired, which throws
     * IllegalStateException while it is null.
     */
    private var binding: ActivityLoginBinding? = null
    /**
     * Null until surfaceCreated builds a player and null again after releasePlayer, so every use
     * is null-safe.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * surfaceView and holder are set in onCreate; onPrepared and releasePlayer read holder, so
     * those must not run before onCreate.
     */
    lateinit var surfaceView: SurfaceView
    lateinit var holder: SurfaceHolder
    /**
     * Created in onCreate and given every activity result, so that Facebook results reach
     * onSuccess, onCancel and onError.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Logo taps counted by onSecretTap; it goes back to 0 after the fifth tap or when the
     * handler's delayed message arrives.
     */
    private var clickCount = 0
    /**
     * Base set for requestPermissions; POST_NOTIFICATIONS is appended to it only at run time.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.RECORD_AUDIO
    )
    private var lastClickedId = -1
    /**
     * Any message on the main looper resets clickCount to 0 and is reported as handled; onDestroy
     * removes pending messages and nulls the handler.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper()) { clickCount = 0; true }

    /**
     * The flag defaults to true when the key is absent, so on the first run permissions are only
     * requested after the dialog's button is pressed, and that press also stores false; on later
     * runs they are requested straight away.
     */
    private fun checkFirstInstallDialog() {
        val firstInstall = MmkvStore.getValue("first_time_installation", true) as Boolean
        if (firstInstall) {
            val dialog = PermissionDescDialog.newInstance()
            dialog.setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                override fun onBtnClick() {
                    MmkvStore.putValue("first_time_installation", false)
                    requestPermissions()
                }
            })
            showDialog(dialog)
            // Returning here keeps the permission request from firing before the user has pressed
            // the dialog's button.
            return
        }

        requestPermissions()
    }

    private fun requestPermissions() {
        // POST_NOTIFICATIONS is added when SDK_INT is 33 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The spread passes the base array and then the extra permission; the empty
            // PermissionAction does nothing with the result.
            checkPermission(PermissionAction { }, R.string.ask_again, *permissions, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            checkPermission(PermissionAction { }, R.string.ask_again, *permissions)
        }
    }

    /**
     * Example: tap 1 schedules a reset for 5 seconds later, taps 2 to 4 only count, and a fifth
     * tap inside that window opens the test page. The window starts at the first tap, so five slow
     * taps spread over more than 5 seconds start counting again from 0.
     */
    private fun onSecretTap() {
        clickCount++
        when {
            clickCount >= 5 -> {
                try {
                    // Both hosts are URL-encoded so they survive as query values, and the
                    // timestamp makes every URL different; the catch exists only because encode
                    // declares the checked exception.
                    val encodedIm = URLEncoder.encode(UriProvider.IM_SERVER_URL, "utf-8")
                    val encodedHttp = URLEncoder.encode(UriProvider.JAVA_WEB_URL, "utf-8")
                    val url = "https://static.app.example/webstatic/web/test/test.html?imhost=$encodedIm&httphost=$encodedHttp&t=${System.currentTimeMillis()}"
                    CommonWebViewActivity.start(this, url)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                clickCount = 0
            }
            clickCount == 1 -> {
                handler?.sendEmptyMessageDelayed(0, 5000)
            }
            else -> Unit
        }
    }

    /**
     * checkNotNull turns a missing binding into an IllegalStateException rather than a null
     * dereference deeper in the code.
     */
    private val bindingRequired: ActivityLoginBinding
        get() = checkNotNull(binding)

    /**
     * Only the Google and Facebook codes reach the auth core, passing 1 and 2 respectively; any
     * other type is ignored, and a null userId is sent as an empty string.
     */
    private fun loginThirdParty(login: ThirdPartyLoginInfo) {
        when (login.type) {
            LoginType.GOOGLE.code -> {
                CoreManager.getCore(IAuthCore::class.java).accThirdPlatformLogin(login.userId ?: "", login.token, 1)
            }
            LoginType.FACEBOOK.code -> {
                CoreManager.getCore(IAuthCore::class.java).accThirdPlatformLogin(login.userId ?: "", login.token, 2)
            }
        }
    }

    /**
     * The progress dialog is shown before the Facebook flow opens. The outcome comes back through
     * onActivityResult and callbackManager to the callbacks below. If the SDK is not initialized,
     * only a toast is shown.
     */
    private fun startFacebookLogin() {
        if (FacebookSdk.isInitialized()) {
            loadingDialog.showProgressDialog()
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
        } else {
            toast("error")
        }
        lastClickedId = bindingRequired.loginFacebookImageView.id
    }

    private fun startGoogleSignIn() {
        // Only SUCCESS starts sign-in; each listed failure shows its own message, and any other
        // status does nothing.
        val servicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        when {
            servicesAvailable == ConnectionResult.SUCCESS -> {
                // The ID token is requested with server_client_id so that the returned account
                // carries a token for the auth core.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build()
                val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
                val signInIntent = mGoogleSignInClient.signInIntent
                // Request code 16 is the value onActivityResult matches to recognise the Google
                // result.
                startActivityForResult(signInIntent, 16)
                loadingDialog.showProgressDialog()
            }
            servicesAvailable == ConnectionResult.SERVICE_MISSING -> toast(getString(R.string.google_play_services_is_missing_on_this_device))
            servicesAvailable == ConnectionResult.SERVICE_UPDATING -> toast(getString(R.string.google_play_service_is_currently_being_updated_on_this_device))
            servicesAvailable == ConnectionResult.SERVICE_DISABLED -> toast(getString(R.string.the_installed_version_of_google_play_services_has_been_disabled_on_this_device))
            servicesAvailable == ConnectionResult.SERVICE_INVALID -> toast(getString(R.string.the_version_of_the_google_play_services_installed_on_this_device_is_not_authentic))
            servicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> toast(getString(R.string.the_installed_version_of_google_play_services_is_out_of_date))
            servicesAvailable == ConnectionResult.NETWORK_ERROR -> toast(getString(R.string.the_network_error))
        }
        lastClickedId = bindingRequired.loginGoogleImageView.id
    }

    /**
     * The client name comes from the presenter; the dialog's empty callback means confirming only
     * closes it.
     */
    private fun showKickOutDialog() {
        val kickOut = intent.getBooleanExtra("KICK_OUT", false)
        if (kickOut) {
            val client = (mvpPresenter as LoginPresenter).kickedClientName
            loadingDialog.showOkDialog(
                "你的帐号在${client}登录，被踢出下线，请确定帐号信息安全",
                "下线通知",
                true,
                true,
                false,
                false
            ) {
            }
        }
    }

    /**
     * While the activity is alive this returns early unless a player exists and is playing; once
     * the activity is destroyed both checks are skipped.
     */
    private fun releasePlayer() {
        if (!isDestroyed) {
            val player = mediaPlayer ?: return
            if (!player.isPlaying) return
        }
        // Removing the callback first stops surfaceDestroyed from reaching this method again; the
        // player is then stopped, reset, released and nulled, so later onStart and onStop calls do
        // nothing.
        holder.removeCallback(this)
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        System.gc()
    }


    /**
     * Each span opens its page in CommonWebViewActivity with the clicked view's context and is
     * drawn as white text without an underline.
     */
    private fun setupAgreementText() {
        val userAgreementClickable = object: ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://www.app.example/build/index.html#/service"
                CommonWebViewActivity.start(widget.context, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.WHITE
                ds.linkColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }
        val privacyPolicyClickable = object: ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://www.app.example/build/index.html#/policy"
                CommonWebViewActivity.start(widget.context, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.WHITE
                ds.linkColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }

        SpanUtils.with(bindingRequired.userAgreementTextView)
            .append("By signing up, you agree to our ")
            .append("User Agreement").setClickSpan(userAgreementClickable)
            .append(" & ")
            .append("Privacy Policy").setClickSpan(privacyPolicyClickable)
            .create()
    }

    /**
     * Each SignInEvent is handled on the main thread. A null loginInfo means failure: the dialog
     * is dismissed and code 16 shows s_cancel, code 7 shows the network error, and any other code
     * shows the event message or fail. A non-null loginInfo goes to loginThirdParty, and the
     * dialog stays open until the auth core answers.
     */
    private fun setupObservers() {
        val disposable = UserService.instance.observeEvent()
            .observeOn(getMainThread())
            .subscribe({ event ->
                try {
                    val info = event.loginInfo
                    if (info == null) {
                        dismissDialog()
                        when (event.errorCode) {
                            16 -> toast(getString(R.string.s_cancel))
                            7 -> toast(getString(R.string.the_network_error))
                            else -> toast(event.message ?: getString(R.string.fail))
                        }
                    } else {
                        loginThirdParty(info)
                    }
                } catch (ex: Exception) {
                    // Catching here keeps an exception in the handler from reaching RxJava's error
                    // path, which would end the subscription.
                    toast(ex.localizedMessage)
                }
            }, { error ->
                LogUtil.e(error.localizedMessage)
                dismissDialog()
            })
        // The subscription is tied to mCompositeDisposable.
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * Binding must be set before any bindingRequired access. The Facebook callback is registered
     * before any button can be tapped. The SurfaceView is added in code, with this activity as its
     * callback, so that surfaceCreated builds the player once the surface exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(bindingRequired.root)

        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, this)

        surfaceView = SurfaceView(this)
        bindingRequired.videoViewContainer.addView(surfaceView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        holder = surfaceView.holder
        holder.addCallback(this)

        bindingRequired.loginGoogleImageView.setOnClickListener { startGoogleSignIn() }
        bindingRequired.loginFacebookImageView.setOnClickListener { startFacebookLogin() }
        bindingRequired.loginPhoneImageView.setOnClickListener { PhoneLoginActivity.Launcher.start(this) }
        bindingRequired.loginLogoImageView.setOnClickListener { onSecretTap() }

        setupAgreementText()
        showKickOutDialog()
        checkFirstInstallDialog()
        setupObservers()
    }

    /**
     * Clearing the text and movementMethod drops the spans. Removing handler messages stops a late
     * reset. The auth core component is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindingRequired.userAgreementTextView.text = ""
        bindingRequired.userAgreementTextView.movementMethod = null
        releasePlayer()
        if (null != handler) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        CoreManager.getCore(IAuthCore::class.java).releaseComponent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is given to the Facebook callbackManager first; only request 16 is then
        // read as a Google result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 16) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                account?.let {
                    val signIn = ThirdPartyLoginInfo.fromGoogleAccount(it)
                    val event = SignInEvent(SignInEvent.Type.GOOGLE, signIn, 0)
                    UserService.instance.sendEvent(event)
                } ?: run {
                    // A null account is reported as code 13 with the task's exception message.
                    val event = SignInEvent(SignInEvent.Type.GOOGLE, null, 13, task.exception?.message)
                    UserService.instance.sendEvent(event)
                }
            } catch (e: ApiException) {
                // Status 12501 is sent as code 16, which the observer shows as s_cancel, the same
                // as a Facebook cancel; other statuses carry their code and message.
                if (e.statusCode == 12501) {
                    val errorEvent = SignInEvent(SignInEvent.Type.GOOGLE, null, 16)
                    UserService.instance.sendEvent(errorEvent)
                } else {
                    val event = SignInEvent(SignInEvent.Type.GOOGLE, null, e.statusCode, e.message)
                    UserService.instance.sendEvent(event)
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back sends the task to the background instead of finishing, so the login screen is never
        // popped to leave an empty task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Code 0 with a non-null loginInfo is the success case the observer passes on to
     * loginThirdParty.
     */
    override fun onSuccess(result: LoginResult) {
        val loginInfo= ThirdPartyLoginInfo.fromFacebookAccount(result.accessToken)
        UserService.instance.sendEvent(SignInEvent(SignInEvent.Type.FACEBOOK, loginInfo, 0))
    }

    override fun onCancel() {
        val event= SignInEvent(SignInEvent.Type.FACEBOOK, null, 16)
        UserService.instance.sendEvent(event)
    }

    /**
     * On an authorization error while a token is still stored, logging out clears that token
     * before the next attempt; every error is then reported as code 13.
     */
    override fun onError(error: FacebookException) {
        if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
        val errorEvent = SignInEvent(SignInEvent.Type.FACEBOOK, null, 13, error.message)
        UserService.instance.sendEvent(errorEvent)
    }

    /**
     * The auth core calls this for IAuthClient. It only acts when this screen is on top or there
     * is no top activity. Depending on the callback, true opens MainActivity and false opens
     * RegisterInfoFillOutActivity, and the screen finishes in both cases; onFinish dismisses the
     * loading dialog on success and on failure.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo?) {
        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        if (null != activity && activity !is LoginActivity) {
            LogUtil.d("LoginActivity-onLogin", "return了啦")
            return
        }
        CoreManager.getCore(IUserCore::class.java).checkNeedCompleteInfo(accountInfo, object: HttpRequestCallBack<Boolean>() {
            override fun onSuccess(message: String, response: Boolean) {
                if (response) {
                    MainActivity.start(this@LoginActivity)
                } else {
                    RegisterInfoFillOutActivity.start(this@LoginActivity)
                }
                finish()
            }

            override fun onFailure(code: Int, msg: String) = toast(msg)

            override fun onFinish() = loadingDialog.dismissDialog()
        })
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        loadingDialog.dismissDialog()
        toast(error)
    }

    /**
     * Because surfaceCreated calls the blocking prepare, this runs inside it. The display is
     * attached and playback started only while the activity is alive and the surface is valid.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        if (!isDestroyed && holder.surface.isValid) {
            mp?.isLooping = true
            mediaPlayer?.setDisplay(holder)
            mediaPlayer?.start()
        }
    }

    /**
     * Resumes a paused player when the screen returns; before the surface exists the player is
     * null and nothing happens.
     */
    override fun onStart() {
        super.onStart()
        mediaPlayer?.start()
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.pause()
    }

    /**
     * Size changes need no handling; the SurfaceView fills its container.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    /**
     * Any older player is released first, so each new surface gets a fresh player. prepare blocks
     * until the resource is ready. On any exception the error is only logged and no video plays.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            mediaPlayer?.release()
            mediaPlayer = MediaPlayerHelper.create()
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            // The resource URI is built from the package name and the raw resource name.
            mediaPlayer?.setDataSource(applicationContext, Uri.parse("android.resource://com.minevo.mobile/raw/login_video5"))
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(e.message)
        }
    }

    /**
     * The player is released only when the activity is gone; otherwise it is kept, and the next
     * surfaceCreated replaces it.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (isDestroyed) {
            releasePlayer()
        }
    }
}
