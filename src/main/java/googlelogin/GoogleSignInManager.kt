/*
 * Drives one Google sign-in at a time through a single lazily created shared instance. signIn
 * builds a client that asks for an ID token for the server client id and for the email, and keeps
 * that client for logout. It then starts the sign-in screen under request code 9001, and the
 * activity's result comes back through onActivityResult, which reports the account task or its
 * exception to the registered callback. release drops both the callback and the client, so results
 * and logout after it do nothing until the next registerCallback and signIn.
 */
package googlelogin

import android.app.Activity
import android.content.Intent
import app.callback.GoogleSignInCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.minevo.mobile.R

/**
 * Runs a Google sign-in for the bind and unbind screens and hands the signed-in task to the
 * registered callback. The screen passes its activity results through onActivityResult.
 */
class GoogleSignInManager private constructor() {

    private var callback: GoogleSignInCallback? = null
    private var client: GoogleSignInClient? = null

    fun registerCallback(callback: GoogleSignInCallback?) {
        this.callback = callback
    }

    fun signIn(activity: Activity) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.server_client_id))
            .requestEmail()
            .build()
        val signInClient = GoogleSignIn.getClient(activity, options)
        client = signInClient
        activity.startActivityForResult(signInClient.signInIntent, REQUEST_CODE_SIGN_IN)
    }

    fun logout() {
        client?.signOut()
    }

    /**
     * Results with other request codes are ignored, so a screen can forward all of its results
     * here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_SIGN_IN) {
            return
        }
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        if (task.isSuccessful) {
            callback?.onSuccess(task)
        } else {
            callback?.onError(task.exception)
        }
    }

    fun release() {
        callback = null
        client = null
    }

    companion object {
        private const val REQUEST_CODE_SIGN_IN = 9001

        private val manager by lazy { GoogleSignInManager() }

        @JvmStatic
        fun getInstance(): GoogleSignInManager = manager
    }
}
