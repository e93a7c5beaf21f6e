/*
 * Main-thread startup task that sets up global UI and tooling. It installs the default
 * SmartRefreshLayout header, turns off LogUtils console output, preloads a WebView through
 * WebViewFactory, and configures crash reporting. The main thread waits for it to finish, and
 * CoreServiceStartup depends on it.
 */
package com.minevo.mobile.component.startup

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.rousetime.android_startup.AndroidStartup
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.minevo.mobile.R
import com.minevo.mobile.component.webview.WebViewFactory
import com.minevo.mobile.utils.getAppVersionName
import app.crash.bugly.CrashReportImpl
import app.crash.bugly.CrashReporter

/**
 * 常规对象的启动器
 */
class NormalStartup : AndroidStartup<Boolean>() {

    companion object {
        /**
         * Kept in the companion so code outside the startup can also trigger the WebView preload.
         */
        fun warmUpWebView(context: Context) {
            WebViewFactory.instance.preload(context)
        }
    }

    private fun initSmartRefreshUI() {

        // The creator is called for each SmartRefreshLayout that needs a header. It applies these
        // settings to that layout and returns a MaterialHeader tinted with colorPrimary.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->

            // 设置全局默认配置
            layout.setEnableHeaderTranslationContent(true)
            layout.setHeaderInsetStart(0f)

            layout.setEnableOverScrollDrag(true)
            layout.setHeaderTriggerRate(1f)

            val refreshHeader = MaterialHeader(context)
            refreshHeader.setColorSchemeResources(R.color.colorPrimary)
            refreshHeader

        }

    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Boolean {

        // 初始化  SmartRefresh 的 UI
        initSmartRefreshUI()

        LogUtils.getConfig().setConsoleSwitch(false)
        warmUpWebView(context)

        CrashReporter.setDelegate(CrashReportImpl())
        // The delegate is set before init so that the reporter has an implementation when it
        // starts. The app version name is passed in.
        CrashReporter.init(context, false, false, "yy", getAppVersionName(context))

        return true

    }

    /**
     * The main thread blocks until this task has completed.
     */
    override fun waitOnMainThread() = true

}
