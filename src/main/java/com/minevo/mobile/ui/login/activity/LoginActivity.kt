/*
 * Runs the login screen: a looping background video, Google, Facebook and phone sign-in buttons, a
 * tappable agreement line, first-run permission prompts and a kick-out notice. Google results
 * arrive in onActivityResult and Facebook results in the FacebookCallback methods. Both are turned
 * into SignInEvent objects sent through UserService, and the subscription made in setupObserve
 * receives them on the main thread. A successful event goes to IAuthCore.accThirdPlatformLogin,
 * whose outcome comes back through the @CoreClient methods onLogin and onLoginFail. The video
 * player is built when the SurfaceView's surface appears, resumed in onStart, paused in onStop and
 * released on destroy.
 */
package com.minevo.mobile.ui.login.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.text.TextPaint
import android.text.style.ClickableSpan

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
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
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.coremanager.IBanCore
import com.pelridor.xchat_framework.util.util.PreferenceUtil
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.data.service.LoginResultEvent
import com.minevo.mobile.data.service.LoginType
import com.minevo.mobile.data.service.SignInEvent
import com.minevo.mobile.data.service.UserService
import com.minevo.mobile.presenter.login.LoginPresenter
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.ui.login.dialog.PermissionDescDialog
import com.minevo.mobile.ui.web.CommonWebViewActivity
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.getMainThread

import io.reactivex.rxkotlin.addTo

import media.MediaPlayerFactory

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Acts as its own SurfaceHolder callback, MediaPlayer prepared listener and Facebook login
 * callback, so surface, player and Facebook results all report back into this one instance.
 */
@CreatePresenter(LoginPresenter::class)
class LoginActivity : BaseMvpActivity<Any, LoginPresenter>(), IMvpBaseView,
    SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, FacebookCallback<LoginResult> {

    private var _binding: ActivityLoginBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreate assigns _binding throws a
     * NullPointerException.
     */
    private val binding: ActivityLoginBinding
        get() = _binding!!
    /**
     * Null until surfaceCreated builds a player, and set back to null by releasePlayer; every use
     * goes through ?. so calls made before then do nothing.
     */
    private var mediaPlayer: MediaPlayer? = null

    lateinit var surfaceView: SurfaceView
    lateinit var holder: SurfaceHolder

    private lateinit var callbackManager: CallbackManager

    /**
     * Counts taps on debugEntry; reset to 0 after the fifth tap or when handler receives its
     * delayed message.
     */
    private var clickCount: Int = 0

    /**
     * Base set requested on every API level; requestPermissions appends one more entry on API 33
     * and up.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.RECORD_AUDIO
    )

    private var pendingViewId: Int = -1

    /**
     * Any message it receives resets the tap count, and the callback returns true so the message
     * counts as handled. It is set to null in onDestroy, so later uses go through ?.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper()) { clickCount = 0; true }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before any Facebook login starts; onActivityResult forwards to
        // callbackManager so the Facebook result reaches onSuccess, onCancel or onError on this
        // activity.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, this)

        surfaceView = SurfaceView(this)
        // The player is created once this surface reports surfaceCreated.
        binding.videoContainer.addView(surfaceView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        holder = surfaceView.holder
        holder.addCallback(this@LoginActivity)

        binding.btnGoogle.setOnClickListener {
            loginWithGoogle()
        }

        binding.btnFacebook.setOnClickListener {
            loginWithFacebook()
        }

        binding.btnPhone.setOnClickListener {
            PhoneLoginActivity.start(this)
        }

        // Five taps open the server test page
        binding.debugEntry.setOnClickListener {
            // Worked case: taps at 0 s, 1 s, 2 s, 3 s and 4 s reach 5 before the reset message
            // sent on the first tap fires, so the page opens. Three taps followed by a pause past
            // 5 s are reset to 0 and the count starts over.
            clickCount++
            if (clickCount >= 5) {
                try {
                    // Both hosts are URL-encoded so they can travel as query values; the timestamp
                    // parameter makes each request URL distinct.
                    val encode: String = URLEncoder.encode(UriProvider.IM_SERVER_URL, "utf-8")
                    val httpEncode: String = URLEncoder.encode(UriProvider.JAVA_WEB_URL, "utf-8")
                    CommonWebViewActivity.start(
                        this@LoginActivity,
                        "https://static.demoapp.example/webstatic/testweb/test/test.html?imhost=" + encode + "&httphost=" + httpEncode +
                                "&t=" + System.currentTimeMillis()
                    )
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                clickCount = 0
            } else if (clickCount == 1) {
                // Only the first tap of a run schedules the reset, so all five taps must fall
                // within 5000 ms of that first tap.
                this.handler?.sendEmptyMessageDelayed(0, 5000)
            }
        }

        setupAgreementText()
        showKickOutDialog()
        checkFirstTimeInstallation()
        setupObserve()
    }

    override fun onStart() {
        super.onStart()
        mediaPlayer?.start()
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches the agreement spans and link handling from the TextView before teardown.
        binding.tvAgreement.text = ""
        binding.tvAgreement.movementMethod = null
        // Runs after super.onDestroy, so isDestroyed is true and releasePlayer gets past its
        // early-return check.
        releasePlayer()

        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }

        CoreManager.getCore(IAuthCore::class.java).releaseComponent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, so the login
            // screen is unchanged when the user returns.
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first for every request so Facebook's own request codes reach callbackManager;
        // only request code 16 is handled below as the Google result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        // 16 matches the request code passed to startActivityForResult in loginWithGoogle.
        if (requestCode == 16) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                // A null account is reported with code 13 and the task's exception message, if
                // any.
                if (account != null) {
                    val signInEvent =
                        SignInEvent(SignInEvent.Type.GOOGLE, LoginResultEvent.fromGoogle(account), 0)
                    UserService.instance.sendEvent(signInEvent)
                } else {
                    UserService.instance
                        .sendEvent(
                            SignInEvent(
                                SignInEvent.Type.GOOGLE,
                                null,
                                13,
                                task.exception?.message
                            )
                        )
                }
            } catch (error: ApiException) {
                // Status 12501 is reported as code 16, which setupObserve shows as the cancel
                // toast. Any other status is passed on with its own code and message.
                if (error.statusCode == 12501) {
                    UserService.instance.sendEvent(SignInEvent(SignInEvent.Type.GOOGLE, null, 16))
                } else {
                    UserService.instance
                        .sendEvent(SignInEvent(SignInEvent.Type.GOOGLE, null, error.statusCode, error.message))
                }
            }
        }
    }

    /**
     * Success carries the access token converted by LoginResultEvent.fromFacebook, with code 0.
     * The progress dialog shown in loginWithFacebook is later closed by onLogin's onFinish or by
     * onLoginFail.
     */
    override fun onSuccess(result: LoginResult) {
        UserService.instance.sendEvent(
            SignInEvent(
                SignInEvent.Type.FACEBOOK,
                LoginResultEvent.fromFacebook(result.accessToken),
                0
            )
        )
    }

    /**
     * Proceeds when no top activity is found or this activity is on top. Otherwise it returns, so
     * a login screen that is not in front does not navigate.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo?) {
        val topActivity = ActivityUtils.getTopActivity()

        if (topActivity != null && topActivity !is LoginActivity) {
            LogUtil.d("LoginActivity-onLogin", "return了啦")
            return
        }

        // The ban check is started before the profile-completeness check.
        CoreManager.getCore(IBanCore::class.java).checkBanned(true)
        // A true response opens MainActivity and false opens the add-info screen, and either way
        // this screen finishes. A failure only shows a toast and keeps the screen; onFinish closes
        // the progress dialog.
        CoreManager.getCore(IUserCore::class.java)
            .checkNeedCompleteInfo(accountInfo, object : HttpRequestCallBack<Boolean> {
                override fun onSuccess(message: String, response: Boolean) {
                    if (response) {
                        MainActivity.start(this@LoginActivity)
                    } else {
                        UIHelper.showAddInfoAct(this@LoginActivity)
                    }
                    finish()
                }

                override fun onFailure(code: Int, msg: String) {
                    toast(msg)
                }

                override fun onFinish() {
                    dialogManager.dismissDialog()
                }
            })
    }

    /**
     * Closes the progress dialog and shows the error text, which may be null.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        dialogManager.dismissDialog()
        toast(error)
    }

    /**
     * Starts the Facebook read-permission login; the outcome comes back through onActivityResult
     * to callbackManager, then to onSuccess, onCancel or onError.
     */
    private fun loginWithFacebook() {
        if (FacebookSdk.isInitialized()) {
            dialogManager.showProgressDialog()
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
        } else {
            toast("error")
        }
        pendingViewId = binding.btnFacebook.id
    }

    /**
     * Only ConnectionResult.SUCCESS launches the Google chooser with request code 16 and shows the
     * progress dialog. Each listed failure state shows its own toast, and any other state does
     * nothing.
     */
    private fun loginWithGoogle() {
        val googleApiAvailability =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        when (googleApiAvailability) {
            ConnectionResult.SUCCESS -> {
                val build: GoogleSignInOptions =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.server_client_id))
                        .requestEmail()
                        .build()

                val signInIntent = GoogleSignIn.getClient(this, build).signInIntent
                startActivityForResult(signInIntent, 16)
                dialogManager.showProgressDialog()
            }

            ConnectionResult.SERVICE_MISSING -> toast(getString(R.string.google_play_services_is_missing_on_this_device))
            ConnectionResult.SERVICE_DISABLED -> toast(getString(R.string.the_installed_version_of_google_play_services_has_been_disabled_on_this_device))
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> toast(getString(R.string.the_installed_version_of_google_play_services_is_out_of_date))
            ConnectionResult.SERVICE_INVALID -> toast(getString(R.string.the_version_of_the_google_play_services_installed_on_this_device_is_not_authentic))
            ConnectionResult.SERVICE_UPDATING -> toast(getString(R.string.google_play_service_is_currently_being_updated_on_this_device))
            ConnectionResult.NETWORK_ERROR -> toast(getString(R.string.the_network_error))
            else -> {}
        }
        pendingViewId = binding.btnGoogle.id
    }

    /**
     * A Facebook cancel is sent with code 16, the same code setupObserve turns into the cancel
     * toast.
     */
    override fun onCancel() {
        UserService.instance.sendEvent(SignInEvent(SignInEvent.Type.FACEBOOK, null, 16))
    }

    /**
     * An authorization error while an access token is still set logs out of Facebook first. Every
     * error is then reported with code 13 and the exception message.
     */
    override fun onError(error: FacebookException) {
        if (error is FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
        UserService.instance.sendEvent(SignInEvent(SignInEvent.Type.FACEBOOK, null, 13, error.message))
    }

    private fun showKickOutDialog() {
        // The extra is set by start(context, true). When present, the presenter supplies the
        // client name shown in the notice, and getMvpPresenter must not return null here.
        if (intent.getBooleanExtra("KICK_OUT", false)) {
            val clientName = getMvpPresenter()!!.getKickedClientName()
            dialogManager.showOkDialog(
                "你的帐号在${clientName}登录，被踢出下线，请确定帐号信息安全",
                "下线通知",
                true,
                true,
                false,
                false
            ) {}
        }
    }

    private fun setupAgreementText() {
        // Both spans open a web page on tap and override updateDrawState, so the link text uses a
        // fixed colour with no underline instead of the default link styling.
        val serviceSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebViewActivity.start(widget.context, "https://www.sampleapp.example/build/index.html#/service")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = -0x1
                ds.linkColor = 0x0
                ds.isUnderlineText = false
            }
        }

        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonWebViewActivity.start(widget.context, "https://www.sampleapp.example/build/index.html#/policy")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = -0x1
                ds.linkColor = 0x0
                ds.isUnderlineText = false
            }
        }

        // The two ClickableSpan objects are passed right after the "User Agreement" and "Privacy
        // Policy" pieces respectively.
        SpanUtils.with(binding.tvAgreement)
            .a(("By signing up, you agree to our "))
            .a(("User Agreement"))
            .l(serviceSpan)
            .a((" & "))
            .a(("Privacy Policy"))
            .l(privacySpan)
            .j()
    }

    private fun checkFirstTimeInstallation() {
        // The flag defaults to true, so a fresh install with no stored value shows the explanation
        // dialog first.
        val isFirst = PreferenceUtil.get("first_time_installation", true) as Boolean

        if (isFirst) {
            PermissionDescDialog.newInstance().apply {
                setOnSingleBtnClickListener(object : SingleBtnClickListener<Any?> {
                    override fun onBtnClick() {
                        // The flag is cleared only on this click. Closing the dialog any other way
                        // skips the permission request now, and the dialog shows again on the next
                        // launch.
                        PreferenceUtil.put("first_time_installation", false)
                        this@LoginActivity.requestPermissions()
                    }
                })
            }.also { showDialog(it) }
        } else {
            requestPermissions()
        }
    }

    private fun requestPermissions() {
        // From API 33 on, POST_NOTIFICATIONS is added to the requested set; lower levels take the
        // else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermission(
                {
                    ignorePermissionResultApi33()
                },
                R.string.ask_again,
                *permissions,
                "android.permission.POST_NOTIFICATIONS"
            )
        } else {
            checkPermission(
                {
                    ignorePermissionResult()
                },
                R.string.ask_again,
                *permissions
            )
        }
    }

    private fun ignorePermissionResultApi33() {}

    private fun ignorePermissionResult() {}

    private fun setupObserve() {
        // Subscribed once in onCreate and added to mCompositeDisposable; events are observed on
        // the main thread so the toasts and dialog calls below run there.
        UserService.instance.observeEvent()
            .observeOn(getMainThread())
            .subscribe({
                try {
                    // A null login means failure: the dialog is closed and the code picks the
                    // toast. For example, 7 gives the network-error text, 16 the cancel text, and
                    // 13 with a null message falls back to the generic fail text.
                    if (it.login == null) {
                        dismissDialog()
                        when (it.code) {
                            7 -> toast(getString(R.string.the_network_error))
                            16 -> toast(getString(R.string.s_cancel))
                            else -> toast(it.message ?: getString(R.string.fail))
                        }
                    } else {
                        dispatchLoginEvent(it.login!!)
                    }
                } catch (error: Exception) {
                    toast(error.localizedMessage)
                }
            }, { LogUtil.e(it.localizedMessage); dismissDialog() })
            .addTo(mCompositeDisposable)
    }

    /**
     * Google events are sent with platform value 1 and Facebook events with 2. A missing openId is
     * sent as an empty string, and any other type is dropped without a message.
     */
    private fun dispatchLoginEvent(login: LoginResultEvent) {
        if (login.type == LoginType.GOOGLE.getCode()) {
            CoreManager.getCore(IAuthCore::class.java)
                .accThirdPlatformLogin(login.openId ?: "", login.accessToken, 1)
        } else if (login.type == LoginType.FACEBOOK.getCode()) {
            CoreManager.getCore(IAuthCore::class.java)
                .accThirdPlatformLogin(login.openId ?: "", login.accessToken, 2)
        }
    }

    /**
     * A new player replaces the previous one, which is released, and is prepared synchronously
     * each time the surface is created. Any failure is only logged.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            mediaPlayer?.release()
            val player = MediaPlayerFactory.create()
            mediaPlayer = player
            // Audio attributes are set before setDataSource and prepare, as MediaPlayer requires
            // them to be set before preparation.
            player?.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            )
            mediaPlayer?.setDataSource(
                applicationContext,
                Uri.parse("android.resource://com.minevo.mobile/raw/login_video5")
            )
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(e.message)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    /**
     * While the activity lives, the player is kept when the surface goes away; surfaceCreated
     * releases it and builds a fresh one when the surface returns.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (isDestroyed) {
            releasePlayer()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Skips playback when the activity is already destroyed or the surface is gone, since
        // setDisplay needs a valid surface; looping is set here so the background video repeats.
        if (isDestroyed || !holder.surface.isValid) return
        mp?.isLooping = true
        mediaPlayer?.setDisplay(holder)
        mediaPlayer?.start()
    }

    private fun releasePlayer() {
        // Returns early while the activity is alive and the player is not playing. In onDestroy,
        // isDestroyed is true, so the full teardown runs there.
        if (!isDestroyed && mediaPlayer?.isPlaying != true) {
            return
        }
        // Removing the callback first keeps a later surfaceCreated from building a new player
        // after teardown.
        holder.removeCallback(this)
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
        System.gc()
    }

    companion object LoginNavigator {
        @JvmOverloads
        fun start(context: Context, kickOut: Boolean = false) {
            Intent(context, LoginActivity::class.java).also { intent ->
                intent.putExtra("KICK_OUT", kickOut)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }
    }
}
