/*
 * Shares a link or text to Facebook, WhatsApp or Line through one process-wide Platform instance.
 * Facebook uses the SDK's ShareDialog, whose result reaches the listener only after the host
 * forwards its activity result through onActivityResult into the CallbackManager. WhatsApp and
 * Line get a plain-text ACTION_SEND intent aimed at their package. Results go to the single
 * platformActionListener, and completions pass the instance back with name set to the platform
 * used.
 */
package com.pelridor.xchat_core.repository

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.pelridor.xchat_core.callback.PlatformActionListener

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class Platform private constructor() {

    companion object {
        const val DEFAULT = ""
        const val Facebook = "facebook"
        const val WhatsApp = "whatsapp"
        const val Line = "line"
        const val Friend = "friend"

        val INSTANCE: Platform = Holder.holder


        /**
         * Overwrites name on the shared instance and returns that instance, so every holder of it
         * sees the latest name.
         */
        @JvmStatic
        fun getPlatform(platformName: String): Platform {
            return INSTANCE.setPlatform(platformName)
        }

        /**
         * Call this from the host's onActivityResult; without it, Facebook shares never report
         * back.
         */
        @JvmStatic
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            INSTANCE.onActivityResultPlatform(requestCode, resultCode, data)
        }


    }

    private object Holder {
        val holder = Platform()
    }

    @PlatformName
    var name = ""

    /**
     * Initialized lazily without synchronization, so use it from one thread; it receives every
     * forwarded activity result.
     */
    private val callBackManager: CallbackManager by lazy(LazyThreadSafetyMode.NONE) {
        CallbackManager.Factory.create()
    }

    var platformActionListener: PlatformActionListener? = null

    val platformType: Platform
        get() = this

    /**
     * Built from the first activity passed in and reused for later shares.
     */
    private lateinit var shareDialog: ShareDialog


    private fun initFacebook(activity: FragmentActivity) {
        if (!::shareDialog.isInitialized) {
            shareDialog = ShareDialog(activity)
        }
        // On success the listener gets the instance renamed to Facebook; cancel and error pass
        // straight through.
        shareDialog.registerCallback(callBackManager,
                object : FacebookCallback<Sharer.Result> {
                    override fun onCancel() {
                        platformActionListener?.onCancel()
                    }

                    override fun onError(error: FacebookException) {
                        platformActionListener?.onError(error)
                    }

                    override fun onSuccess(result: Sharer.Result) {
                        platformActionListener?.onComplete(setPlatform(Facebook))
                    }
                })
    }

    fun onActivityResultPlatform(requestCode: Int, resultCode: Int, data: Intent?) {
        callBackManager.onActivityResult(requestCode, resultCode, data)
    }


    fun setPlatform(platformName: String): Platform {
        this.name = platformName
        return this
    }

    fun shareToFacebook(fragment: Fragment, text: String, uri: String) {
        shareToFacebook(fragment.requireActivity(), text, uri)
    }

    fun shareToFacebook(activity: FragmentActivity, text: String, uri: String) {
        initFacebook(activity)
        // If link content cannot be shown, nothing opens and the listener is not called.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            shareDialog.show(
                    ShareLinkContent.Builder().setContentUrl(Uri.parse(uri)).build()
            )
        }
    }

    fun shareToWhatsapp(fragment: Fragment, text: String, uri: String) {
        shareToWhatsapp(fragment.requireActivity(), text, uri)
    }

    fun shareToLine(fragment: Fragment, text: String, uri: String) {
        shareToLine(fragment.requireActivity(), text, uri)
    }

    /**
     * Exceptions from startActivity, such as when no activity in that package handles the intent,
     * go to onError instead of escaping.
     */
    fun shareToWhatsapp(activity: FragmentActivity, text: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.setPackage("com.whatsapp")
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "${text}")
            activity.startActivity(intent)
            // Reported as soon as the activity launches, not when the user actually sends.
            platformActionListener?.onComplete(getPlatform(WhatsApp))
        } catch (e: Exception) {
            platformActionListener?.onError(e)
            e.printStackTrace()
        }
    }


    fun shareToWhatsapp(activity: FragmentActivity, text: String, uri: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.setPackage("com.whatsapp")
            intent.type = "text/plain"
            // Text and link are joined by a newline, so "Hi" and "room/7" become "Hi\nroom/7".
            intent.putExtra(Intent.EXTRA_TEXT, "${text}\n${uri}")
            activity.startActivity(intent)
            platformActionListener?.onComplete(getPlatform(WhatsApp))
        } catch (e: Exception) {
            platformActionListener?.onError(e)
            e.printStackTrace()
        }
    }

    /**
     * Same flow as shareToWhatsapp, aimed at Line's package and reporting with name set to Line.
     */
    fun shareToLine(activity: FragmentActivity, text: String, uri: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.setPackage("jp.naver.line.android")
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "${text}\n${uri}")
            activity.startActivity(intent)
            platformActionListener?.onComplete(getPlatform(Line))
        } catch (e: Exception) {
            platformActionListener?.onError(e)
            e.printStackTrace()
        }
    }


    /**
     * Source-only marker on name; it is gone after compilation and checks nothing.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlatformName

}
