/*
 * A single shared instance wraps the SDK's LoginManager: registerCallback creates a
 * CallbackManager once and routes every login result to whichever callback was registered last.
 * The screen has to register before login and forward its onActivityResult, since results reach
 * the callback only through that CallbackManager. release unregisters it and drops the callback,
 * so the next registerCallback builds a new one.
 */
package facebooklogin

import android.app.Activity
import android.content.Intent
import app.callback.FacebookLoginCallback
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/**
 * Runs a Facebook login for the bind and unbind screens and hands its outcome to the registered
 * callback. The screen passes its activity results through onActivityResult.
 */
class FacebookLoginManager private constructor() {

    private var callbackManager: CallbackManager? = null
    private var callback: FacebookLoginCallback? = null

    fun registerCallback(callback: FacebookLoginCallback?) {
        // Replaced on every call, even when the SDK callback is already registered, so a new
        // screen takes over the results.
        this.callback = callback
        if (callbackManager == null) {
            val manager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    this@FacebookLoginManager.callback?.onSuccess(result)
                }

                override fun onCancel() {
                    this@FacebookLoginManager.callback?.onCancel()
                }

                override fun onError(error: FacebookException) {
                    this@FacebookLoginManager.callback?.onError(error)
                }
            })
            callbackManager = manager
        }
    }

    fun login(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }

    fun logout() {
        LoginManager.getInstance().logOut()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun release() {
        callbackManager?.let { LoginManager.getInstance().unregisterCallback(it) }
        callbackManager = null
        callback = null
    }

    companion object {
        /**
         * Created on the first getInstance call; lazy is synchronized by default, so all threads
         * get the same instance.
         */
        private val manager by lazy { FacebookLoginManager() }

        @JvmStatic
        fun getInstance(): FacebookLoginManager = manager
    }
}
