/*
 * Adapts CrashDelegate to the static CrashReport API. The setters and postCatchedException pass
 * straight through. initCrashReport builds a UserStrategy, attaches a crash callback that logs the
 * error through LogUtil and flushes it, turns on ANR capture and development mode when asked, and
 * then starts the SDK. Every strategy option is set before CrashReport.initCrashReport runs,
 * because the strategy is handed over in that call.
 */
package app.crash.bugly

import android.content.Context
import android.os.Process
import android.util.Log
import android.webkit.WebView
import app.process.ProcessUtil
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.crashreport.CrashReport.CrashHandleCallback
import com.tencent.bugly.crashreport.CrashReport.UserStrategy

internal class CrashReportImpl : CrashDelegate {

    companion object {
        private const val TAG = "BuglyHelper"
    }

    override fun setUserId(userId: String) {
        CrashReport.setUserId(userId)
    }

    override fun setJavascriptMonitor(view: WebView, autoInject: Boolean) {
        CrashReport.setJavascriptMonitor(view, autoInject)
    }

    override fun setDeviceId(context: Context, deviceId: String) {
        CrashReport.setDeviceId(context, deviceId)
    }

    override fun initCrashReport(
        context: Context,
        isDebug: Boolean,
        catchAnrTraceEnable: Boolean,
        channel: String,
        appVersion: String,
    ) {
        val packageName = context.packageName
        // ProcessUtil may return null here, and that case is treated below as the main process.
        val processName = ProcessUtil.getProcessName(Process.myPid())
        // 设置是否为上报进程
        val strategy = UserStrategy(context)
        strategy.setAppChannel(channel)
        strategy.setAppVersion(appVersion)
        // Upload is enabled only when the process name equals the package name or is unknown; for
        // example, a process named "pkg:remote" gets false.
        strategy.setUploadProcess(processName == null || processName == packageName)
        strategy.setCrashHandleCallback(object : CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String,
                errorMessage: String,
                errorStack: String
            ): Map<String, String>? {
                // Crash type 2 is logged as a native crash, and every other type is logged as a
                // plain crash.
                if (2 == crashType) {
                    LogUtil.i(TAG, "native crash occur")
                } else {
                    LogUtil.i(TAG, "crash occur")
                }
                val s = String.format("%s \n %s", errorMessage, errorStack)
                LogUtil.e(TAG, s)
                // The log is flushed at once, because the process may end right after this
                // callback returns.
                LogUtil.flushToDisk()
                // Returning null adds no extra key-value data to the report.
                return null
            }

            override fun onCrashHandleStart2GetExtraDatas(
                crashType: Int,
                errorType: String,
                errorMessage: String,
                errorStack: String
            ): ByteArray? {
                return null
            }
        })

        if (catchAnrTraceEnable) {
            strategy.setEnableCatchAnrTrace(true) // 让Bugly捕获ANR日志
            CrashReport.setAllThreadStackEnable(
                context,
                true,
                true
            )
        }
        if (isDebug) {
            CrashReport.setIsDevelopmentDevice(context, true)
        }
        Log.i(
            "@@=",
            "initCrashReport: isDebug = " + isDebug + "，catchAnrTraceEnable=" + catchAnrTraceEnable
        )
        // isDebug chooses which of two app ids the reports are sent under.
        CrashReport.initCrashReport(
            context,
            if (isDebug) "YOUR_BUGLY_DEV_APP_ID" else "YOUR_BUGLY_APP_ID",
            false,
            strategy
        )
    }

    override fun postCatchedException(t: Throwable) {
        CrashReport.postCatchedException(t)
    }
}
