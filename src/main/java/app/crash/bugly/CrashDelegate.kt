/*
 * Declares the crash-reporting calls that CrashReporter forwards to; CrashReportImpl fulfils them
 * by calling the static CrashReport API.
 */
package app.crash.bugly

import android.content.Context
import android.webkit.WebView

interface CrashDelegate {
    /**
     * Implementations configure reporting from the channel and version strings, and isDebug and
     * catchAnrTraceEnable switch on optional behaviour.
     */
    fun initCrashReport(
        context: Context,
        isDebug: Boolean,
        catchAnrTraceEnable: Boolean,
        channel: String,
        appVersion: String,
    )

    fun postCatchedException(t: Throwable)

    /**
     * 记录账号id
     */
    fun setUserId(userId: String)

    fun setJavascriptMonitor(view: WebView, autoInject: Boolean)

    /**
     * 设置设备id
     */
    fun setDeviceId(context: Context, deviceId: String)
}
