/*
 * Hosts an H5 page in a WebView inside a status dialog, whose size, gravity, URL and bridge name
 * come from a WebViewPreloadModel that newInstance attaches. createContentView inflates the
 * binding and sizes the WebView. onViewCreated configures the settings, registers a JsBridge and
 * loads the page, and onDestroyView tears the bridge and WebView down. Every read of preloadModel
 * checks isInitialized first. Without a model the code falls back to the full screen height,
 * bottom gravity or an empty bridge URL, and it loads no page. The model's showLoading flag turns
 * on the loading state when a page starts and hides it when the page finishes.
 */
package com.minevo.mobile.ui.ludo

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.LayoutWebviewBottomSheetBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.printf
import jsbridge.JsBridge
import language.LanguageHelper
import analytics.AnalyticsTracker

import kotlin.jvm.JvmStatic

/**
 * WebView 状态容器弹窗
 *  - 使用布局 layout_webview_bottom_sheet.xml
 */
open class WebViewStatusDialog : BaseStatusDialogFragment(), WebViewHost {

    companion object {
        val TAG = "WebViewStatusDialog"

        /**
         * 创建 WebViewStatusDialog 实例。
         *
         * @param webUrl    要加载的 H5 页面地址
         * @param showLoading 是否显示加载动画，默认不显示。
         */
        @JvmStatic
        fun newInstance(
            webUrl: String,
            showLoading: Boolean = false
        ): WebViewStatusDialog {
            // H5页面埋点
            if (webUrl.contains("front/luckChair")) {
                // The checks are separate ifs, not else branches, so a URL that contains several
                // of these path fragments tracks one event for each.
                AnalyticsTracker.Analytics.track("page_teen_patti")
            }
            if (webUrl.contains("front/luckFruit")) {
                AnalyticsTracker.Analytics.track("page_fruit_loops")
            }
            if (webUrl.contains("front/luckWheel")) {
                AnalyticsTracker.Analytics.track("page_frris_wheel")
            }
            if (webUrl.contains("front/slyder")) {
                AnalyticsTracker.Analytics.track("page_crazy_draw")
            }
            // The model is set on the instance before it is returned, so the lifecycle callbacks
            // below can read it. A dialog built any other way leaves it unset, and every reader
            // falls back to its defaults.
            val instance = WebViewStatusDialog()
            val preloadModel = WebViewPreloadModel.create(webUrl, showLoading)
            instance.preloadModel = preloadModel
            return instance
        }
    }

    enum class OpenAction(val code: Int) {
        NORMAL_CREATE(0),
        FORCE_RECREATE(1)
    }

    /**
     * Assigned in createContentView. onViewCreated, onResume and onDestroyView all read it, so
     * createContentView must run before them.
     */
    protected lateinit var binding: LayoutWebviewBottomSheetBinding

    /**
     * Set by newInstance. Readers in this class check isInitialized first and do not assume it is
     * present.
     */
    lateinit var preloadModel: WebViewPreloadModel

    /**
     * 存储我们自己的 JsBridge 实例。需要显式持有引用，以便在 onDestroyView 中调用 cleanup()。
     */
    private lateinit var jsInterface: JsBridge

    /**
     * 是否已经 resume 过，首次 onResume 不刷新
     */
    private var isResumed = false

    override fun createContentView(): View {
        binding = LayoutWebviewBottomSheetBinding.inflate(layoutInflater, null, false)
        // 在创建视图时就设置好高度
        val lp = binding.webView.layoutParams
        // Without a model the WebView takes the full screen height. The width is the screen width
        // in either case.
        lp.height = if (::preloadModel.isInitialized) preloadModel.height else Dimens.screenHeight
        lp.width = Dimens.screenWidth
        binding.webView.layoutParams = lp
        return binding.root
    }

    override fun onUidChanged(uid: Long) { /* no-op */
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) { /* handled in onViewCreated */
    }

    override fun onWebViewReady() { /* extendable */
    }

    override fun onCleanup() { /* 子类可覆盖做额外清理 */
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 释放 JsBridge
        jsInterface.cleanup()
        // The WebView is stopped, JavaScript is turned off and history and child views are cleared
        // before destroy(), which comes last because the WebView cannot be used after it.
        binding.webView.stopLoading()
        binding.webView.settings.javaScriptEnabled = false
        binding.webView.removeAllViews()
        binding.webView.clearHistory()
        binding.webView.clearView()
        binding.webView.destroy()
        // 应用语言
        LanguageHelper.applyLanguage(context)
    }

    override fun onResume() {
        super.onResume()
        // The script's result is ignored by the empty callback.
        if (isResumed) {
            // 回到前台刷新余额
            binding.webView.evaluateJavascript("UpdateCoin()") { result -> }
        }
        isResumed = true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置 dialog 窗口高度
        dialog?.window?.let { window ->
            window.setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                if (::preloadModel.isInitialized) preloadModel.height else Dimens.screenHeight
            )
        }

        // 应用语言
        LanguageHelper.applyLanguage(context)
        // 背景透明
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // 创建并持有 JsBridge，以便在 onDestroyView 中调用 cleanup()
        val bridge = JsBridge(
            this,
            if (::preloadModel.isInitialized) preloadModel.webUrl else ""
        )
        // This dialog acts as both the bridge's host and its callback. The bridge is stored before
        // it is registered with the WebView further down.
        bridge.setCallback(this)
        this.jsInterface = bridge
        // JavaScript stays on until onDestroyView turns it off. Pages loaded from file URLs get
        // neither file access nor universal access.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.textZoom = 100
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowUniversalAccessFromFileURLs = false

        // Both the page load and the bridge registration depend on the model. Without one the
        // WebView is configured but loads nothing. The bridge is exposed to the page under the
        // name from the model's webViewConfig.
        if (::preloadModel.isInitialized) {
            binding.webView.loadUrl(preloadModel.fullUrl)
            val url = preloadModel.webViewConfig.javascriptInterface
            binding.webView.addJavascriptInterface(
                jsInterface,
                url
            )
        }

        // Page start and finish drive the loading state only when the model asks for it. The error
        // callbacks only log.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (::preloadModel.isInitialized) {
                    if (preloadModel.showLoading) {
                        hideStatus()
                    }
                }
            }

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                printf(TAG, url)
                if (::preloadModel.isInitialized) {
                    if (preloadModel.showLoading) {
                        showLoading()
                    }
                }
            }

            // This is the older overload, taking an error code and a URL. The request-based
            // overload below logs in the same way.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                printf(
                    TAG,
                    "onReceivedError errorCode: $errorCode description: $description failingUrl: $failingUrl"
                )
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                printf(TAG, "onReceivedHttpError encoding: ${errorResponse?.encoding}")
            }

            // The SSL error is never allowed to proceed. The handler is only cancelled, either
            // from the dialog or right away.
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                showSslErrorDialog(view, handler, error)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                printf(TAG, "onReceivedError error: $error")
            }
        }
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.userAgentString =
            binding.webView.settings.userAgentString + "miaomiaooeAppAndroid"
    }

    private fun showSslErrorDialog(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        LogUtil.d(TAG, error.toString())
        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.setMessage(R.string.notification_error_ssl_cert_invalid)
        alertDialog.setNegativeButton(
            view.context.resources.getString(R.string.s_cancel)
        ) { _, _ -> onSslCancel(handler) }
        alertDialog.setOnCancelListener { onSslCancel(handler) }
        val dialog: Dialog = alertDialog.create()
        // If checkActivityValid fails, the dialog is not shown and the handler is cancelled at
        // once, so the load does not wait on a prompt nobody sees.
        if (checkActivityValid()) {
            dialog.show()
        } else {
            onSslCancel(handler)
        }
    }

    private fun onSslCancel(handler: SslErrorHandler): Unit {
        handler.cancel()
    }


    override fun setGravity(): Int {
        // Falls back to bottom gravity when no model was set.
        return if (::preloadModel.isInitialized) {
            preloadModel.gravity
        } else Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    /**
     * The dim is removed in every case. The height is applied only with a model, and onViewCreated
     * sets the same height again with a screen-height fallback.
     */
    override fun setWindowLayout(window: Window) {
        window.attributes.dimAmount = 0f
        if (::preloadModel.isInitialized) {
            window.setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                preloadModel.height
            )
        }
    }
}
