/*
 * Shows whether the current user has bound a phone number, a Google account and a Facebook
 * account, and lets them bind or unbind each one. A tap on an unbound third-party row asks for
 * confirmation and then starts that platform's sign-in. onActivityResult passes the result to the
 * managers, and the callbacks registered in onResume send the returned id and token to the
 * presenter. The presenter answers through the PhoneBindView methods, which update bindInfo and
 * redraw the rows. bindInfo is the shared state: every click handler does nothing while it is
 * null.
 */
package com.minevo.mobile.ui.useraccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.qualerix.androidx.widget.AppToolBar
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.base.AbstractMvpActivity
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.bean.BindInfo
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreClient as CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.phonebind.PhoneBindActivity
import com.minevo.mobile.ui.thirdpartunbind.ThirdPartUnBindActivity
import facebooklogin.FacebookManager
import googlelogin.GoogleSignInManager
import logincallback.FacebookLoginCallback
import logincallback.GoogleSignInCallback

/**
 * 绑定手机号，绑定第三方账号
 */
@CreatePresenter(PhoneBindPresenter::class)
class UserAccountBindThirdPlatformActivity : BaseMvpActivity<PhoneBindView, PhoneBindPresenter>(),
    PhoneBindView {

    private lateinit var bindPhone: TextView
    private lateinit var ivPhone: ImageView
    private lateinit var bindGoogle: TextView
    private lateinit var ivGoogle: ImageView
    private lateinit var bindFacebook: TextView
    private lateinit var ivFacebook: ImageView
    /**
     * Starts as null and is set in onCreate, then replaced by every updateBindInfo call; while it
     * is null, the row clicks are ignored.
     */
    private var bindInfo: BindInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_account_bind_third_platform)
        back(findViewById<AppToolBar>(R.id.app_tool_bar))
        initView()
        // Sets bindInfo from the presenter's cached user so the rows respond before loadBindInfo
        // answers; the !! needs currentUserInfo to be non-null here, or it throws a
        // NullPointerException.
        bindInfo = BindInfo.init(mvpPresenter?.currentUserInfo!!)
    }

    /**
     * Each result goes to both sign-in managers before the base class, because the Facebook login
     * and Google sign-in are both started from this activity with its own result callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data)
        GoogleSignInManager.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        GoogleSignInManager.getInstance().release()
        FacebookManager.getInstance().release()
    }

    /**
     * Registers the Facebook and Google callbacks again on every resume, shows a progress dialog,
     * and reloads the binding state. This way, returning from the phone-bind or unbind screens
     * shows fresh state.
     */
    override fun onResume() {
        super.onResume()
        registerThirdPartyCallbacks()
        dialogManager.showProgressDialog()
        mvpPresenter.loadBindInfo()
    }


    /**
     * Runs as a handler for IUserClient core events; the userInfo argument is ignored and the
     * state is reloaded through the presenter.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        mvpPresenter.loadBindInfo()
    }

    /**
     * thirdType uses the same codes passed to bindThirdAccount: 1 is Google and 2 is Facebook. Any
     * other value skips the flag change but still pushes the user, rebuilds bindInfo and redraws.
     */
    override fun onThirdPartyBound(thirdType: Int) {
        dismissDialog()
        mvpPresenter?.let {
            var userInfo = it.currentUserInfo
            userInfo?.let {
                when(thirdType) {
                    //更新用户本地信息
                    1 -> userInfo.`realmSet$hasGoogle`(true)
                    2 -> userInfo.`realmSet$hasFaceBook`(true)
                }
                // Sends the locally changed user to the user core, and then builds bindInfo again
                // from that same object so the screen matches the new flag.
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
                bindInfo =  BindInfo.init(userInfo)
                updateBindInfo(bindInfo)
            }
        }
    }

    /**
     * Stores the value even when it is null; a null leaves the rows as they were but disables
     * clicks. A bound phone is shown with a "+" in front, so "8612345" becomes "+8612345". Each
     * third-party row shows bind_ed or un_bind, with a matching icon.
     */
    override fun updateBindInfo(bindInfo: BindInfo?) {
        this.bindInfo = bindInfo
        bindInfo?.let {
            if (bindInfo.isBindPhone) {
                setPhoneStatus("+" + bindInfo.phone, R.drawable.setting_icon_mobile)
            } else {
                getString(R.string.un_bind).apply {
                    setPhoneStatus(this, R.drawable.icon_phone)
                }
            }
            if (bindInfo.isBindGoogle) {
                getString(R.string.bind_ed).apply {
                    setGoogleStatus(this, R.drawable.setting_icon_google)
                }
            } else {
                getString(R.string.un_bind).apply {
                    setGoogleStatus(this, R.drawable.icon_google)
                }
            }
            if (bindInfo.isBindFacebook) {
                getString(R.string.bind_ed).apply {
                    setFacebookStatus(this, R.drawable.setting_icon_facebook)
                }
            } else {
                getString(R.string.un_bind).apply {
                    setFacebookStatus(this, R.drawable.icon_facebook)
                }
            }
        }
    }


    /**
     * On Facebook success with an access token, binding is requested; a missing token shows a
     * toast. The Google success path does the same with the account. Google errors are only
     * logged, while Facebook errors also show a toast. Cancel and error only close the dialog.
     */
    private fun registerThirdPartyCallbacks() {
        FacebookManager.getInstance().registerCallback(object : FacebookLoginCallback {
            override fun onSuccess(result: LoginResult?) {
                dialogManager.dismissDialog()
                val accessToken: AccessToken? = result?.accessToken
                if (accessToken != null) {
                    bindFacebookAccount(accessToken)
                } else {
                    toast("Facebook Info Error!")
                }
            }

            override fun onCancel() {
                dialogManager.dismissDialog()
            }

            override fun onError(error: FacebookException?) {
                dialogManager.dismissDialog()
                LogUtil.e(AbstractMvpActivity.TAG, error?.localizedMessage)
                toast("facebook  " + getString(R.string.third_login_fail))
            }
        })
        GoogleSignInManager.getInstance().registerCallback(object : GoogleSignInCallback {
            override fun onSuccess(task: Task<GoogleSignInAccount>?) {
                dialogManager.dismissDialog()
                // Reading task.result happens before the null check on task; the safe call gives
                // null when task is null, so that case shows the error toast.
                val account: GoogleSignInAccount? = task?.result
                if (task != null && account != null) {
                    bindGoogleAccount(account)
                } else {
                    toast("Google Info Error!")
                }
            }

            override fun onError(e: Exception?) {
                LogUtil.e(
                    AbstractMvpActivity.TAG,
                    "${e?.cause}, ${e?.message}, ${e?.localizedMessage}"
                )
                dialogManager.dismissDialog()
            }
        })
    }


    private fun setFacebookStatus(str: String, res: Int) {
        bindFacebook.text = str
        ivFacebook.setImageResource(res)
    }

    private fun setGoogleStatus(str: String, res: Int) {
        bindGoogle.text = str
        ivGoogle.setImageResource(res)
    }


    //Mobile Bind
    private fun setPhoneStatus(str: String, res: Int) {
        bindPhone.text = str
        ivPhone.setImageResource(res)
    }



    /**
     * Binds the views behind the lateinit fields; it must run before updateBindInfo, or those
     * fields are read uninitialised.
     */
    private fun initView() {
        bindPhone = findViewById(R.id.tv_bind_phone)
        ivPhone = findViewById(R.id.iv_phone)
        bindGoogle = findViewById(R.id.tv_bind_google)
        ivGoogle = findViewById(R.id.iv_google)
        bindFacebook = findViewById(R.id.tv_bind_facebook)
        ivFacebook = findViewById(R.id.iv_facebook)
        findViewById<RelativeLayout>(R.id.rl_bind_phone).setOnClickListener(this::onPhoneClick)
        findViewById<RelativeLayout>(R.id.rl_bind_facebook).setOnClickListener(this::onFacebookClick)
        findViewById<RelativeLayout>(R.id.rl_bind_google).setOnClickListener(this::onGoogleClick)
    }

    //绑定第三方
    private fun bindFacebookAccount(accessToken: AccessToken) {
        dialogManager.showProgressDialog()
        // Code 2 marks Facebook; the platform user id and access token are passed on to the
        // presenter.
        mvpPresenter.bindThirdAccount(2, accessToken.userId, accessToken.token)
    }


    private fun bindGoogleAccount(signInAccount: GoogleSignInAccount) {
        dialogManager.showProgressDialog()
        // Code 1 marks Google; the account id and idToken are passed on, matching the 1 handled in
        // onThirdPartyBound.
        mvpPresenter.bindThirdAccount(1, signInAccount.id, signInAccount.idToken)
    }


    /**
     * Opens the phone-bind screen whether or not a phone is already bound, but only once bindInfo
     * has loaded.
     */
    private fun onPhoneClick(view: View) {
        bindInfo ?: return
        PhoneBindActivity.start(this)
    }


    /**
     * A bound Facebook account opens the unbind screen with code 2 and the current bindInfo.
     * Otherwise, a confirmation dialog appears, and its OK button starts the Facebook login, whose
     * result comes back through onActivityResult.
     */
    private fun onFacebookClick(view: View) {
        val info = bindInfo ?: return
        if (info.isBindFacebook) {
            //如果账号已经被绑定，解绑提示框
            ThirdPartUnBindActivity.start(this, 2, bindInfo)
        } else {
            //未绑定第三方  绑定提示
            dialogManager.showOkCancelDialog(
                getString(R.string.bind_facebook_msg),
                getString(R.string.bind_third_part_tips),
                true
            ) { FacebookManager.getInstance().login(this) }
        }
    }


    /**
     * Works like onFacebookClick with code 1: a bound Google account opens the unbind screen, and
     * an unbound one asks for confirmation before signIn.
     */
    private fun onGoogleClick(view: View) {
        val info = bindInfo ?: return
        if (info.isBindGoogle) {
            //如果账号已经被绑定，解绑提示框
            ThirdPartUnBindActivity.start(this, 1, bindInfo)

        } else {
            dialogManager.showOkCancelDialog(
                getString(R.string.bind_google_msg),
                getString(R.string.bind_third_part_tips),
                true
            ) { GoogleSignInManager.getInstance().signIn(this) }
        }
    }




    /**
     * Builds an explicit intent with no extras; the screen reads all its state from the presenter.
     */
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, UserAccountBindThirdPlatformActivity::class.java)

        }
    }
}
