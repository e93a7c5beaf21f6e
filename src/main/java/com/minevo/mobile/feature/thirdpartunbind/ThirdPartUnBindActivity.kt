/*
 * Lets a user detach a Google or Facebook account, with bind type 1 meaning Google and any other
 * value meaning Facebook. start packs the type and BindInfo into extras, and onCreate reads them
 * back before building the views and registering both SDK callbacks. A tap on the unbind label
 * either starts the matching SDK sign-in or, without a bound phone, offers to go to phone binding.
 * The sign-in result returns through onActivityResult to the callbacks. Those hand the id and
 * token to the presenter's unbindThird and then log out of the SDK. The shared loadingDialog is
 * shown before each presenter request and dismissed in every SDK callback.
 */
package com.minevo.mobile.feature.thirdpartunbind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.callback.FacebookLoginCallback
import app.callback.GoogleSignInCallback

import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.BindInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.PhoneBindPresenter
import com.minevo.mobile.contract.PhoneBindView
import com.minevo.mobile.feature.phonebind.PhoneBindActivity

import com.facebook.AccessToken
import facebooklogin.FacebookLoginManager
import googlelogin.GoogleSignInManager

@CreatePresenter(PhoneBindPresenter::class)
class ThirdPartUnBindActivity : BaseMvpActivity<PhoneBindView, PhoneBindPresenter>(), PhoneBindView {

    companion object {

        /**
         * The extra keys must match the ones onCreate reads. A null bindInfo is allowed, but it
         * makes the unbind tap do nothing.
         */
        fun start(context: Context, bindType: Int, bindInfo: BindInfo?) {
            val starter = Intent(context, ThirdPartUnBindActivity::class.java)
            starter.putExtra("BIND_TYPE", bindType)
            starter.putExtra("BIND_INFO", bindInfo)
            context.startActivity(starter)
        }
    }

    private lateinit var ivBindThirdPart: ImageView
    private lateinit var tvThirdCount: TextView
    private lateinit var tvBindTips: TextView
    private lateinit var tvUnBind: TextView

    /**
     * Falls back to 1 (Google) when the intent has no BIND_TYPE extra.
     */
    private var bindType: Int = 1
    /**
     * Stays null if no BIND_INFO was passed, and onUnBindClick then ignores taps.
     */
    private var bindInfo: BindInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindType = intent.getIntExtra("BIND_TYPE", 1)
        bindInfo = intent.getParcelableExtra("BIND_INFO")
        setContentView(R.layout.activity_google_bind)
        initView()
        // Callbacks are registered before any click can start a sign-in, so no SDK result arrives
        // without a listener.
        registerLoginCallbacks()
    }

    private fun registerLoginCallbacks() {

        // On success, either the access token is forwarded or a toast is shown when the result or
        // its token is null.
        FacebookLoginManager.getInstance().registerCallback(object : FacebookLoginCallback{
            override fun onSuccess(loginResult: LoginResult?) {
                loadingDialog.dismissDialog()
                loginResult?.accessToken?.let {
                    bindFacebookAccount(it)
                } ?: run { toast("Facebook Info Error!") }
            }

            override fun onCancel() {
                loadingDialog.dismissDialog()
            }

            override fun onError(error: FacebookException?) {
                loadingDialog.dismissDialog()
                toast("facebook  ${getString(R.string.third_login_fail)}")
            }
        })

        // Only a null task or a null result leads to the error toast; otherwise the account goes
        // to bindGoogleAccount.
        GoogleSignInManager.getInstance().registerCallback(object : GoogleSignInCallback {
            override fun onSuccess(task: Task<GoogleSignInAccount>?) {
                loadingDialog.dismissDialog()
                task?.result?.let {
                    bindGoogleAccount(it)
                } ?: run {
                    toast("Google Info Error!")
                }
            }

            // Unlike the Facebook error path, a Google error only dismisses the dialog and shows
            // no toast.
            override fun onError(e: Exception?) {
                loadingDialog.dismissDialog()
            }
        })

    }

    /**
     * These three PhoneBindView callbacks defer to the interface's own default bodies.
     */
    override fun onPhoneBound(boundType: Int) = super<PhoneBindView>.onPhoneBound(boundType)

    override fun showBindInfo(bindInfo: BindInfo?) = super<PhoneBindView>.showBindInfo(bindInfo)

    override fun onThirdBindSuccess(boundType: Int) = super<PhoneBindView>.onThirdBindSuccess(boundType)

    /**
     * Both managers receive every result, so whichever sign-in onUnBindClick started can finish
     * and reach its callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FacebookLoginManager.getInstance().onActivityResult(requestCode, resultCode, data)
        GoogleSignInManager.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows progress and sends type code 2 with the Facebook user id and token to the presenter.
     * It then logs out of the SDK right after issuing the request, without waiting for the
     * presenter's answer.
     */
    private fun bindFacebookAccount(accessToken: AccessToken) {
        loadingDialog.showProgressDialog()
        mvpPresenter.unbindThird(2,accessToken.userId, accessToken.token)
        FacebookLoginManager.getInstance().logout()
    }

    /**
     * Mirrors the Facebook path with type code 1, the Google account id and its ID token.
     */
    private fun bindGoogleAccount(signInAccount: GoogleSignInAccount) {
        loadingDialog.showProgressDialog()
        mvpPresenter.unbindThird(1,signInAccount.id, signInAccount.idToken)
        GoogleSignInManager.getInstance().logout()
    }

    /**
     * The icon, tip text and button label are each chosen by bindType == 1. Any other type shows
     * the Facebook variants.
     */
    private fun initView() {
        ivBindThirdPart = findViewById(R.id.iv_bind_third_part)!!
        tvThirdCount = findViewById(R.id.tv_third_count)!!
        tvBindTips = findViewById(R.id.tv_bind_tip)!!
        tvUnBind = findViewById(R.id.tv_un_bind)!!
        tvUnBind.setOnClickListener { onUnBindClick(this@ThirdPartUnBindActivity, it) }
        ivBindThirdPart.setImageResource(if (bindType == 1) R.drawable.ic_bind_google else R.drawable.ic_bind_facebook)
        tvBindTips.setText(getString(if (bindType == 1) R.string.third_bind_google_tips else R.string.third_bind_facebook_tips))
        tvUnBind.setText(getString(if(bindType == 1) R.string.un_bind_google else R.string.un_bind_facebook))
    }

    /**
     * Unbinding requires a bound phone. With one, the SDK sign-in that matches bindType starts.
     * Without one, a confirm dialog offers the way to phone binding.
     */
    private fun onUnBindClick(activity: ThirdPartUnBindActivity, view: View) {

        activity.bindInfo?.also {
            if (it.isBindPhone) {
                if (activity.bindType == 1) {
                    GoogleSignInManager.getInstance().signIn(activity)
                } else {
                    FacebookLoginManager.getInstance().login(activity)
                }
            } else {
                // The lambda passed here is the path that leads on to phone binding.
                activity.loadingDialog.showOkCancelDialog(activity.getString(R.string.bind_phone_tips), true) {
                    navigateToBindPhone(activity)
                }
            }
        }

    }

    /**
     * Finishing right after the launch takes this screen off the back stack, so leaving phone
     * binding does not return here.
     */
    private fun navigateToBindPhone(activity: ThirdPartUnBindActivity) {
        PhoneBindActivity.start(activity)
        activity.finish()
    }

}
