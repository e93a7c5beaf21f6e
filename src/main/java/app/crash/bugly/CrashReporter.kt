/*
 * Exposes static entry points, callable from Java through @JvmStatic, that forward each call to
 * the delegate set by setDelegate. Until a delegate is set, or after null is set, every call is
 * silently ignored, so setDelegate must run before init.
 */
package app.crash.bugly

import android.content.Context
import android.webkit.WebView
import kotlin.jvm.JvmStatic

object CrashReporter {
    private var delegate: CrashDelegate? = null

    @JvmStatic
    fun init(
        context: Context,
        isDebug: Boolean,
        catchAnrTraceEnable: Boolean,
        channel: String,
        appVersion: String,
    ) {
        delegate?.initCrashReport(context, isDebug, catchAnrTraceEnable, channel, appVersion)
    }

    @JvmStatic
    fun reportException(t: Throwable) {
        delegate?.postCatchedException(t)
    }

    @JvmStatic
    fun setDeviceId(context: Context, deviceId: String){
        delegate?.setDeviceId(context, deviceId)
    }

    @JvmStatic
    fun setJavascriptMonitor(view: WebView, autoInject: Boolean){
        delegate?.setJavascriptMonitor(view, autoInject)
    }

    @JvmStatic
    fun setUserId(userId: String){
        delegate?.setUserId(userId)
    }

    fun setDelegate(crashDelegate: CrashDelegate?) {
        this.delegate = crashDelegate
    }
}
