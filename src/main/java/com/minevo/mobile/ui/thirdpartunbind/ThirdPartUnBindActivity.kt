/*
 * Shows a screen for removing a linked Google or Facebook account, picked by the BIND_TYPE extra,
 * where 1 means Google and any other value means Facebook. Tapping the unbind button when a phone
 * is bound starts a fresh sign-in with that provider. The result comes back through
 * onActivityResult to the provider managers. Their callbacks, registered in onCreate, pass the new
 * id and token to the presenter's unbindThirdAccount. Without a bound phone, unbinding is refused
 * and the user is offered phone binding instead.
 */
package com.minevo.mobile.ui.thirdpartunbind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.BindInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.phonebind.PhoneBindActivity
import com.minevo.mobile.ui.useraccount.PhoneBindPresenter
import com.minevo.mobile.ui.useraccount.PhoneBindView
import token.FacebookAccessToken
import facebook.FacebookManager
import google.GoogleSignInManager
import login.FacebookLoginCallback
import login.GoogleSignInCallback

@CreatePresenter(PhoneBindPresenter::class)
class ThirdPartUnBindActivity : BaseMvpActivity<PhoneBindView, PhoneBindPresenter>(), PhoneBindView {

    /**
     * Puts the type and the optional BindInfo under the same keys onCreate reads; a null bindInfo
     * gives a screen whose button does nothing.
     */
    companion object Launcher {
        fun start(context: Context, bindType: Int,bindInfo: BindInfo?) {
            var intent =  Intent(context, ThirdPartUnBindActivity::class.java)
            intent.putExtra("BIND_TYPE", bindType)
            intent.putExtra("BIND_INFO", bindInfo)
            context.startActivity(intent)
        }
    }



    /**
     * The layout and click handler compare against 1 only, while the presenter receives 1 or 2
     * from the sign-in handlers.
     */
    private var bindType: Int = 1
    private lateinit var ivBindThirdPart: ImageView
    private lateinit var tvThirdCount: TextView
    private lateinit var tvBindTips: TextView
    private lateinit var tvUnBind: TextView
    private var bindInfo: BindInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 1, so the screen defaults to Google.
        bindType = intent.getIntExtra("BIND_TYPE", 1)
        bindInfo = intent.getParcelableExtra<BindInfo>("BIND_INFO")
        setContentView(R.layout.activity_google_bind)
        initView()
        // Runs before any click can start a sign-in, so each manager already holds a callback when
        // a result arrives.
        registerThirdPartCallbacks()
    }

    private fun initView() {
        ivBindThirdPart = findViewById<ImageView>(R.id.iv_bind_third_part)
        tvThirdCount = findViewById<TextView>(R.id.tv_third_count)
        tvBindTips = findViewById<TextView>(R.id.tv_bind_tip)
        tvUnBind = findViewById<TextView>(R.id.tv_un_bind)
        // A null bindInfo makes the click a no-op. When a phone is bound, the user signs in again
        // so a current id and token go with the unbind request. When no phone is bound, confirming
        // the dialog opens phone binding and closes this screen.
        tvUnBind.setOnClickListener {
            bindInfo?.let {
                if (it.isBindPhone) {
                    // unbind
                    if (bindType == 1) {
                        GoogleSignInManager.getInstance().signIn(this);
                    } else {
                        FacebookManager.getInstance().login(this);
                    }
                } else {
                    dialogHelper.showConfirmDialog(
                        getString(R.string.bind_phone_tips),
                        true,
                        {
                            PhoneBindActivity.start(this)
                            finish()
                        }
                    )
                }
            }
        }

        if (bindType == 1) {
            ivBindThirdPart.setImageResource(R.drawable.ic_bind_google)
        } else {
            ivBindThirdPart.setImageResource(R.drawable.ic_bind_facebook)
        }

        if (bindType == 1) {
            tvBindTips.text = getString(R.string.third_bind_google_tips)
        } else {
            tvBindTips.text = getString(R.string.third_bind_facebook_tips)
        }

        if (bindType == 1) {
            tvUnBind.text = getString(R.string.un_bind_google)
        } else {
            tvUnBind.text = getString(R.string.un_bind_facebook)
        }
    }


    private fun registerThirdPartCallbacks() {
        // Every branch dismisses the loader first; a success without an access token only shows a
        // toast and sends nothing.
        FacebookManager.getInstance().registerCallback(object: FacebookLoginCallback {
            override fun onSuccess(loginResult: LoginResult?) {
                dialogHelper.dismissLoading()
                val accessToken = loginResult?.accessToken

                accessToken?.let { token ->
                    bindFacebook(token)
                } ?: run {
                    toast("Facebook Info Error!")
                }
            }

            override fun onCancel() {
                dialogHelper.dismissLoading()
            }

            override fun onError(error: FacebookException?) {
                dialogHelper.dismissLoading()
                toast( "facebook  " + getString(R.string.third_login_fail) )
            }
        })
        GoogleSignInManager.getInstance().registerCallback(object: GoogleSignInCallback {
            override fun onSuccess(task: Task<GoogleSignInAccount?>?) {
                dialogHelper.dismissLoading()
                // A null task or null account only shows a toast; the error callback below closes
                // the loader without any message.
                task?.result?.let { signInAccount ->
                    bindGoogleAccount(signInAccount)
                } ?: run {
                    toast("Google Info Error!")
                }
            }

            override fun onError(e: Exception?) {
                dialogHelper.dismissLoading()
            }
        })
    }

    /**
     * Sends an unbind request with type 2 and the Facebook user id and token, then logs out of
     * Facebook without waiting for the server reply.
     */
    private fun bindFacebook(accessToken: FacebookAccessToken) {
        dialogHelper.showLoading(this)
        mvpPresenter.unbindThirdAccount(2, accessToken.userId, accessToken.token)
        FacebookManager.getInstance().logOut()
    }

    /**
     * Sends an unbind request with type 1 and the Google account id and id token, then signs out
     * of Google at once; the presenter dismisses the loader on either outcome.
     */
    private fun bindGoogleAccount(signInAccount: GoogleSignInAccount) {
        dialogHelper.showLoading(this)
        mvpPresenter.unbindThirdAccount(1, signInAccount.id, signInAccount.idToken)
        GoogleSignInManager.getInstance().signOut()
    }

    /**
     * Every result is handed to both managers, with no request-code check here, before the base
     * class sees it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data)
        GoogleSignInManager.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

}
