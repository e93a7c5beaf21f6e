/*
 * Shows whether a phone number, a Google account and a Facebook account are linked to the
 * logged-in user, and lets the user link or unlink each one. On every resume it registers the
 * login callbacks, shows a progress dialog and asks the presenter to load bind info, which comes
 * back through showBindInfo and redraws the three rows. Tapping an unlinked Google or Facebook row
 * asks for confirmation and then starts that platform's login. The login result reaches the
 * callbacks through onActivityResult, and the callbacks send the id and token to
 * presenter.bindThird, using type 1 for Google and 2 for Facebook.
 */
package com.minevo.mobile.feature.useraccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback.FacebookLoginCallback
import app.callback.GoogleSignInCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.BindInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.PhoneBindPresenter
import com.minevo.mobile.contract.PhoneBindView
import com.minevo.mobile.feature.phonebind.PhoneBindActivity
import com.minevo.mobile.feature.thirdpartunbind.ThirdPartUnBindActivity
import facebooklogin.FacebookLoginManager
import googlelogin.GoogleSignInManager
import com.facebook.AccessToken

@CreatePresenter(PhoneBindPresenter::class)
class UserAccountBindThirdPlatformActivity : BaseMvpActivity<PhoneBindView, PhoneBindPresenter>(), PhoneBindView {

    //手机绑定
    private lateinit var tvBindPhone: TextView
    private lateinit var ivPhone: ImageView
    //google绑定
    private lateinit var tvBindGoogle: TextView
    private lateinit var ivGoogle: ImageView
    //facebook绑定
    private lateinit var tvBindFacebook: TextView
    private lateinit var ivFacebook: ImageView

    /**
     * Stays null until onCreate fills it; while it is null, all three row click handlers do
     * nothing.
     */
    private var bindInfo: BindInfo? = null

    companion object {

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, UserAccountBindThirdPlatformActivity::class.java)
        }

    }

    /**
     * Runs on every onResume, so the callbacks are registered again each time the screen returns.
     * Every callback dismisses the loading dialog before handling its result.
     */
    private fun registerThirdPartyCallbacks() {
        FacebookLoginManager.getInstance().registerCallback(object : FacebookLoginCallback {
            override fun onCancel() {
                loadingDialog.dismiss()
            }

            override fun onError(exception: FacebookException?) {
                loadingDialog.dismiss()
                LogUtil.e(TAG, exception?.localizedMessage)
                toast("facebook  ${getString(R.string.third_login_fail)}")
            }

            override fun onSuccess(loginResult: LoginResult?) {
                loadingDialog.dismiss()
                // A missing result or token skips binding and shows an error toast instead.
                val batToken = loginResult?.accessToken
                batToken?.let {
                    onFacebookTokenReceived(it)
                }
                if (batToken == null){
                    toast("Facebook Info Error!")
                }
            }
        })
        GoogleSignInManager.getInstance().registerCallback(object : GoogleSignInCallback {
            override fun onError(exception: Exception?) {
                LogUtil.e(TAG, "${exception?.cause}, ${exception?.message}, ${exception?.localizedMessage}")
                loadingDialog.dismiss()
            }

            override fun onSuccess(task: Task<GoogleSignInAccount>?) {
                loadingDialog.dismiss()
                // Only a non-null account goes on to binding; a null task or null result shows the
                // error toast.
                var result = task?.result
                result?.let {
                    onGoogleAccountReceived(it)
                }
                if (result == null){
                    toast("Google Info Error!")
                }
            }
        })
    }

    private fun initView() {
        // These views must be assigned here in onCreate, because showBindInfo writes to them once
        // the load started in onResume returns.
        tvBindPhone = findViewById(R.id.tv_bind_phone)!!
        ivPhone = findViewById(R.id.iv_phone)!!
        tvBindGoogle = findViewById(R.id.tv_bind_google)!!
        ivGoogle = findViewById(R.id.iv_google)!!
        tvBindFacebook = findViewById(R.id.tv_bind_facebook)!!
        ivFacebook = findViewById(R.id.iv_facebook)!!

        findViewById<RelativeLayout>(R.id.rl_bind_phone)!!.setOnClickListener {
            onBindPhoneClick()
        }
        findViewById<RelativeLayout>(R.id.rl_bind_facebook)!!.setOnClickListener {
            onFacebookBindClick()
        }
        findViewById<RelativeLayout>(R.id.rl_bind_google)!!.setOnClickListener {
            onGoogleBindClick()
        }
    }

    private fun onFacebookBindClick() {
        // Type 2 is the Facebook code, also passed to bindThird and checked in onThirdBindSuccess.
        // An already linked account opens the unbind screen; otherwise login starts only after the
        // user confirms the dialog.
        bindInfo?.let {
            if (it.isBindFacebook()) {
                ThirdPartUnBindActivity.start(this, 2, bindInfo)
            } else {
                loadingDialog.showConfirmDialog(getString(R.string.bind_facebook_msg), getString(R.string.bind_third_part_tips), true) {
                    startFacebookLogin()
                }
            }
        }

    }

    private fun startFacebookLogin() {
        FacebookLoginManager.getInstance().login(this)
    }

    private fun onFacebookTokenReceived(accessToken: AccessToken) {
        bindFacebookAccount(accessToken)
    }

    private fun bindFacebookAccount(accessToken: AccessToken) {
        loadingDialog.showProgressDialog()
        // Sends the Facebook user id and access token string, and keeps the progress dialog up
        // while the request runs.
        mvpPresenter.bindThird(2, accessToken?.userId, accessToken.token)
    }

    private fun updateFacebookStatus(status: String, icon: Int) {
        tvBindFacebook.text = status
        ivFacebook.setImageResource(icon)
    }

    private fun onGoogleBindClick() {
        bindInfo?.let {
            if (it.isBindGoogle()) {
                // Type 1 is the Google code, matching bindGoogleAccount and onThirdBindSuccess.
                ThirdPartUnBindActivity.start(this, 1, bindInfo)
            } else {
                loadingDialog.showConfirmDialog(getString(R.string.bind_google_msg), getString(R.string.bind_third_part_tips), true) {
                    startGoogleSignIn()
                }
            }
        }

    }

    private fun startGoogleSignIn() {
        GoogleSignInManager.getInstance().signIn(this)
    }

    private fun onGoogleAccountReceived(data: GoogleSignInAccount) {
        bindGoogleAccount(data)
    }

    private fun bindGoogleAccount(signInAccount: GoogleSignInAccount) {
        loadingDialog.showProgressDialog()
        // Sends the Google account id and its ID token.
        mvpPresenter.bindThird(1, signInAccount?.id, signInAccount.idToken)
    }

    private fun updateGoogleStatus(status: String, icon: Int) {
        tvBindGoogle.text = status
        ivGoogle.setImageResource(icon)
    }

    private fun onBindPhoneClick() {
        // Opens the phone binding screen whether or not a phone is already linked, but only once
        // bind info exists.
        bindInfo?.let {
            PhoneBindActivity.start(this)
        }
    }

    private fun updatePhoneStatus(status: String, icon: Int) {
        tvBindPhone.text = status
        ivPhone.setImageResource(icon)
    }

    /**第三方绑定成功返回 */
    override fun onThirdBindSuccess(thirdType: Int) {
        // If the presenter has no login user, only the dialog is dismissed. For example, thirdType
        // 1 sets hasGoogle and thirdType 2 sets hasFaceBook, while any other value flags nothing
        // but still pushes the update and redraws.
        dismissDialog()
        mvpPresenter?.loginUserInfo?.let {
            when(thirdType) {
                2 -> {
                    it.hasFaceBook = true
                }
                1 -> {
                    it.hasGoogle = true
                }
            }
            CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(it)
            // Rebuilds bind info from the updated user, so the row and later clicks see the new
            // link without waiting for a reload.
            bindInfo = BindInfo.init(it)
            showBindInfo(bindInfo)
        }
    }

    /**显示绑定信息 */
    override fun showBindInfo(bindInfo: BindInfo?) {
        // Storing the value here keeps the click handlers branching on the latest state. A null
        // value clears the field and leaves the rows as they were.
        this.bindInfo = bindInfo
        bindInfo?.let {
            if (it.isBindPhone()) {
                // Shows the stored phone number with a leading "+".
                val status = "+${bindInfo?.phone}"
                updatePhoneStatus(status, R.drawable.setting_icon_mobile)
            } else {
                updatePhoneStatus(getString(R.string.un_bind), R.drawable.icon_phone)
            }
            if (it.isBindGoogle()) {
                updateGoogleStatus(getString(R.string.bind_ed), R.drawable.setting_icon_google)
            } else {
                updateGoogleStatus(getString(R.string.un_bind), R.drawable.icon_google)
            }
            if (it.isBindFacebook()) {
                updateFacebookStatus(getString(R.string.bind_ed), R.drawable.setting_icon_facebook)
            } else {
                updateFacebookStatus(getString(R.string.un_bind), R.drawable.icon_facebook)
            }
        }
    }

    override fun onPhoneBound(thirdType: Int) {
        super.onPhoneBound(thirdType)
    }


    /**
     * Forwards every result to both managers before super, so whichever SDK started the login can
     * deliver it to the callbacks registered in onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
        GoogleSignInManager.getInstance().onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_account_bind_third_platform)
        back(findViewById<AppToolBar>(R.id.app_tool_bar))
        initView()
        // Gives the handlers a starting state built from the presenter's login user before the
        // load in onResume finishes. The !! throws if no login user is available.
        bindInfo = BindInfo.init(mvpPresenter?.loginUserInfo!!)
    }

    /**
     * Called through the core client mechanism whenever the user core reports a change to the
     * current user. It reloads bind info so the rows follow the change.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        mvpPresenter.loadBindInfo()
    }

    /**
     * Releases both login managers when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        GoogleSignInManager.getInstance().release()
        FacebookLoginManager.getInstance().release()
    }

    /**
     * Reloads each time the screen returns, for example from the unbind or phone binding screen,
     * so changes made there appear here.
     */
    override fun onResume() {
        super.onResume()
        registerThirdPartyCallbacks()
        loadingDialog.showProgressDialog()
        mvpPresenter.loadBindInfo()
    }
}
