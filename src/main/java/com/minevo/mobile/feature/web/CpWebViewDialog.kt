/*
 * Shows a web page inside a fixed-size dialog and links the page to the app through a JavaScript
 * bridge. The URL is passed in through fragment arguments by newInstance and read back in
 * initViews, which then calls loadUrl. loadUrl runs initData before loading, so the progress
 * animation, settings, bridge and WebViewClient are all in place first. When the page finishes,
 * the client calls the page's shareInfo() script and stores the parsed result in webViewInfo.
 */
package com.minevo.mobile.feature.web

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import app.bridge.WebJsBridge
import app.json.JsonUtils
import com.google.gson.JsonSyntaxException
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.pelridor.erban.databinding.DialogCommonWebBinding
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.WebViewInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens

class CpWebViewDialog : BaseStatusDialogFragment() {
    companion object {
        /**
         * The arguments key shared by newInstance when writing the URL and by initViews when
         * reading it.
         */
        private val Companion.KEY_URL: String
            get() = "WEB_URL"

        @JvmStatic
        fun newInstance(
            url: String
        ): CpWebViewDialog {
            var dialog = CpWebViewDialog()
            var bundle = Bundle()
            bundle.putString(KEY_URL, url)

            dialog.arguments = bundle
            return dialog
        }

    }

    private lateinit var binding: DialogCommonWebBinding
    private var currentUrl: String = ""
    private var scale: Int = 0
    private var webViewInfo: WebViewInfo? = null
    private var jsBridge: WebJsBridge? = null
    private var progress = 0
    private val handler = Handler()
    /**
     * Moves the progress bar forward 3 points every 10 ms until it reaches 96. Starting from 0,
     * that takes 32 steps, about 320 ms. The bar then stays at 96 until onPageFinished sets it to
     * 100.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (progress < 96) {
                progress += 3
                binding.progressBar.progress = progress
                handler.postDelayed(this, 10L)
            }
        }
    }


    private fun showSslErrorDialog(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        LogUtil.d("WebViewStatusDialog", error.toString())
        // Cancelling the handler stops the load, so the dialog only reports the certificate
        // problem and gives no option to continue.
        handler.cancel()
        val builder = AlertDialog.Builder(mContext)
        builder.setMessage(getString(R.string.notification_error_ssl_cert_invalid))
        builder.setNegativeButton(R.string.s_cancel, null)
        val dialog = builder.create()
        // The alert is shown only while the host activity is still valid.
        if (checkActivityValid()) {
            dialog.show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initData() {
        handler.post(progressRunnable)
        registerForContextMenu(binding.webView)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.javaScriptEnabled = true
        // Each loadUrl call builds a new bridge, because initData runs again every time.
        jsBridge = WebJsBridge(binding.webView, context).apply { setPosition(scale) }
        // Page scripts reach the bridge under the name androidJsObj.
        binding.webView.addJavascriptInterface(jsBridge!!, "androidJsObj")
        binding.webView.webViewClient = object : WebViewClient() {
            // Worked example: the quoted, escaped result "{\"title\":\"x\"}" loses its backslashes
            // and becomes "{"title":"x"}", then loses its outer quotes and becomes {"title":"x"},
            // which is then parsed. A result of null or empty text is skipped, and so is malformed
            // JSON, which leaves webViewInfo unchanged.
            private fun parseShareInfo(dialog: CpWebViewDialog, value: String) {
                if (!StringUtil.isEmpty(value) && value != "null") {
                    // The script result arrives JSON-escaped and wrapped in quotes
                    var value = value
                    value = value.replace("\\", "")
                    if (value.indexOf("\"") == 0) {
                        value = value.substring(1, value.length)
                    }
                    if (value.lastIndexOf("\"") == value.length - 1) {
                        value = value.substring(0, value.length - 1)
                    }
                    try {
                        dialog.webViewInfo = JsonUtils.fromJson(value, WebViewInfo::class.java)
                        LogUtil.d("onReceiveValue", "" + dialog.webViewInfo)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                with(binding) {
                    progressBar.progress = 100
                    progressBar.visibility = View.GONE
                    try {
                        // The callback receives the script's return value as JSON text, so
                        // parseShareInfo has to unwrap it before parsing.
                        webView.evaluateJavascript("shareInfo()") { value ->
                            parseShareInfo(this@CpWebViewDialog, value)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                showSslErrorDialog(view, handler, error)
            }
        }
        // Pages can find the demoAppAndroid suffix in the user agent to tell this app apart from
        // other browsers.
        binding.webView.settings.userAgentString =
            binding.webView.settings.userAgentString + "demoAppAndroid"
    }

    override fun createContentView(): View {
        binding = DialogCommonWebBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Sets a fixed 304×428 dp window. The transparent window background lets the layout's own
        // background show through.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setLayout(Dimens.dpToPx(304), Dimens.dpToPx(428))
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        arguments?.getString(KEY_URL)?.let { url ->
            loadUrl(url)
        }
        binding.learnMoreText.setOnClickListener { view ->
            CommonWebViewActivity.start(mContext, BaseUrl.CP_COUPLE)

        }
        binding.titleLayout.visibility = View.VISIBLE
    }

    fun loadUrl(url: String) {
        // initData must run before the load so the client and bridge are attached when the page
        // starts.
        initData()
        binding.webView.loadUrl(url)
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    override fun onDestroy() {
        // The bridge is released before the base class tears down the fragment.
        jsBridge?.releaseResources()
        super.onDestroy()
    }
}
