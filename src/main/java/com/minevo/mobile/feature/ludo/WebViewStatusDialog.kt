/*
 * Dialog fragment that shows a web page from a WebDialogConfig, which newInstance stores in
 * preloadModel. onViewCreated registers the dialog with CoreManager, sets up the WebView and a
 * LudoJsBridge, and loads the page. onStart sizes the window from the config. onResume calls the
 * page's UpdateCoin on every resume after the first. A wallet update from IPayCoreClient reloads
 * the page. onDestroyView unregisters the dialog and tears the WebView down. Every use of the
 * config first checks that it is set; without it no page loads and the defaults apply.
 */
package com.minevo.mobile.feature.ludo

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import app.locale.LocaleUtils
import app.ludo.bridge.LudoJsBridge
import analytics.EventTracker
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.LayoutWebviewBottomSheetBinding
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.printf

/**
 * Dialog hosting a web page; gravity defaults to bottom unless the config sets one.
 */
open class WebViewStatusDialog : BaseStatusDialogFragment(), ActiveJSInterfaceDelegate {
    /**
     * Public and lateinit: it must be set before the view is created, otherwise no URL is loaded
     * and no bridge is added.
     */
    lateinit var preloadModel: WebDialogConfig
    protected lateinit var binding: LayoutWebviewBottomSheetBinding
    private lateinit var jsInterface: LudoJsBridge
    /**
     * False until the first onResume finishes, so the initial resume does not call UpdateCoin.
     */
    private var resumed = false

    override fun createContentView(): View {
        binding = LayoutWebviewBottomSheetBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

    }

    override fun setOnTouchOutSideCancel() = true

    override fun setGravity(): Int {
        // The config's gravity wins when a config exists; otherwise the dialog sits at the bottom.
        if (::preloadModel.isInitialized) {
            return preloadModel.gravity
        }
        return Gravity.BOTTOM
    }

    override fun onUidChanged(uid: Long) {
    }

    override fun onDismissed() {
    }

    override fun onReload() {
    }

    override fun onDestroyView() {
        // The client is removed first, so a wallet update can no longer reach a WebView that is
        // being destroyed.
        CoreManager.removeClient(this)
        super.onDestroyView()
        // The bridge is released before the WebView is stopped, cleared and destroyed. destroy
        // comes last because the WebView must not be used after it.
        jsInterface.release()
        binding.webView.clearCache(false)
        binding.webView.stopLoading()
        binding.webView.settings.javaScriptEnabled = false
        binding.webView.removeAllViews()
        binding.webView.clearHistory()
        binding.webView.clearView()
        binding.webView.destroy()
        LocaleUtils.applySavedLocale(context)
    }

    override fun onResume() {
        super.onResume()
        if (resumed)
            // The result of UpdateCoin() is ignored.
            binding.webView.evaluateJavascript("UpdateCoin()") { s: String -> }
        resumed = true
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.let {
            val window = it.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                if (::preloadModel.isInitialized) {
                    // Values 0 to 99 are percentages: 60 on a 2000px screen gives 1200px, and 0
                    // gives 0. Anything else is used as is, so 100 means 100 pixels and -1 stays
                    // MATCH_PARENT.
                    layoutParams.height = if (preloadModel.height in 0..99) {
                        (preloadModel.height.toDouble() / 100 * Dimens.screenHeight).toInt()
                    } else {
                        preloadModel.height
                    }
                } else {
                    // With no config the window takes the full screen height.
                    layoutParams.height = Dimens.screenHeight
                }
                window.attributes = layoutParams
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoreManager.addClient(this)
        LocaleUtils.applySavedLocale(context)
        binding.webView.setBackgroundColor(0)
        // Without a config the bridge gets an empty user id.
        jsInterface = LudoJsBridge(this, if (::preloadModel.isInitialized) preloadModel.currentUserId else "")
        jsInterface.delegate = this
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.textZoom = 100
        // Pages can mix http and https content, while file URLs get no access to other files or
        // origins.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.allowFileAccessFromFileURLs = false
        binding.webView.settings.domStorageEnabled = true

        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        if (::preloadModel.isInitialized) {
            binding.webView.loadUrl(preloadModel.webUrl)
            // The page sees the bridge under its game type's name, e.g. LightChatAndroid for LUDO
            // and androidJsObj for OTHER.
            binding.webView.addJavascriptInterface(jsInterface, preloadModel.gameType.javascriptInterface)
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The loading state is shown when a page starts and hidden when it finishes, only
                // when the config asks for it. Load errors below are only logged.
                if (this@WebViewStatusDialog::preloadModel.isInitialized && preloadModel.showLoading) {
                    hideStatus()
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                printf(TAG, url)
                if (this@WebViewStatusDialog::preloadModel.isInitialized && preloadModel.showLoading) {
                    showLoading()
                }
            }

            @Deprecated("Deprecated in Java")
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

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                printf(TAG, "onReceivedHttpError encoding: ${errorResponse?.encoding}")
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // super is not called; the only choice offered is to cancel the load.
                this@WebViewStatusDialog.showSslErrorDialog(view, handler, error)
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
        // 设置新的UA
        val settings = binding.webView.settings
        // The marker is appended directly, with no space, to the WebView's default user agent.
        settings.userAgentString = settings.userAgentString + "miaomiaooeAppAndroid"
    }

    @CoreClient(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoByGameUpdate(goldNumFormatted: String?) {
        LogUtil.i("onWalletInfoByGameUpdate")
        if (isAdded && isVisible && ::preloadModel.isInitialized)
            binding.webView.loadUrl(preloadModel.webUrl)
    }

    /**
     * SSL证书错误处理, 提示用户后取消加载
     */
    private fun showSslErrorDialog(view: WebView, handler: SslErrorHandler, error: SslError) {
        LogUtil.d(TAG, error.toString())
        val alertDialog = AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.notification_error_ssl_cert_invalid)
            setNegativeButton(view.context.resources.getString(R.string.s_cancel)) { _, _ ->
                handler.cancel()
            }
            // Backing out of the alert cancels the load as well, so every path cancels it.
            setOnCancelListener { handler.cancel() }
        }.create()
        // If the host activity check fails, the load is cancelled without showing the alert.
        if (checkActivityValid()) alertDialog.show() else handler.cancel()
    }

    companion object {
        private const val TAG = "WebViewStatusDialog"

        /**
         * @param height below 100 a percent of the screen height, otherwise the height in pixels
         */
        @JvmStatic
        fun newInstance(
            webUrl: String,
            showLoading: Boolean = false,
            height: Int? = null
        ): WebViewStatusDialog {
            // Each check runs separately, so a URL containing two of these paths logs both events.
            if (webUrl.contains("front/luckChair")) {
                EventTracker.logEvent("page_teen_patti")
            }
            if (webUrl.contains("front/luckFruit")) {
                EventTracker.logEvent("page_fruit_loops")
            }
            if (webUrl.contains("front/luckWheel")) {
                EventTracker.logEvent("page_frris_wheel")
            }
            if (webUrl.contains("front/slyder")) {
                EventTracker.logEvent("page_crazy_draw")
            }
            val fragment = WebViewStatusDialog()
            // The config is placed straight on the field that the dialog's lifecycle methods read.
            val model = WebDialogConfig.create(webUrl, showLoading, height = height)
            fragment.preloadModel = model
            return fragment
        }

        /**
         * Exposes TAG to callers.
         */
        val tag: String
            get() = TAG
    }
}
