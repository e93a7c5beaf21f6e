/*
 * Shows a web page inside a fixed-size dialog, with a progress bar that climbs on a timer until
 * the page finishes. `newInstance` puts the URL into the fragment arguments. `initViews` sizes the
 * window, reads the URL back and calls `loadUrl`. `loadUrl` runs `initData` to set up the progress
 * timer, the JavaScript bridge and the `WebViewClient`, then starts the load. When a page
 * finishes, the dialog calls the page's `shareInfo()` script and parses its result into
 * `webViewInfo`. On destroy, the bridge releases its resources.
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

class CommonWebViewDialog : BaseStatusDialogFragment() {
    private var progress = 0
    private val handler = Handler()
    private var jsBridge: WebJsBridge? = null
    private var webViewInfo: WebViewInfo? = null
    private var bridgeMode = 0
    private lateinit var binding: DialogCommonWebBinding
    /**
     * Adds 3 to the bar every 10 ms while it is below 96, so it stops at exactly 96 after 32 steps
     * (about 320 ms). The jump to 100 is left to `onPageFinished`.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (progress < 96) {
                progress += 3
                binding.progressBar.progress = progress
                handler.postDelayed(this, 10L)
            }
        }
    }
    private var url: String = ""

    /**
     * Offers only a cancel choice, and no path calls `proceed`. The negative button, cancelling
     * the dialog and an invalid activity all end in `handler.cancel()`, so a page with a
     * certificate error is never loaded.
     */
    private fun showSslErrorDialog(
        webView: WebView,
        handler: SslErrorHandler,
        sslError: SslError
    ) {
        LogUtil.d("WebViewStatusDialog", sslError.toString())
        val buidler = AlertDialog.Builder(requireContext())
        buidler.setMessage(getString(R.string.notification_error_ssl_cert_invalid))
        buidler.setNegativeButton(
            R.string.s_cancel
        ) { dialog, which -> handler.cancel() }
        buidler.setOnCancelListener { handler.cancel() }
        val dialog = buidler.create()
        if (checkActivityValid()) {
            dialog.show()
        } else {
            handler.cancel()
        }
    }

    private fun openCpCoupleWebPage(mTvCpCoupleLearnMore: View) {
        CommonWebViewActivity.start(requireContext(), BaseUrl.CP_COUPLE)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initData() {
        handler.post(progressRunnable)
        registerForContextMenu(binding.webView)
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.javaScriptEnabled = true
        // The bridge gets `bridgeMode` through `setPosition`, and page scripts reach it under the
        // name `androidJsObj`.
        jsBridge = WebJsBridge(binding.webView, context)
        jsBridge?.setPosition(bridgeMode)
        binding.webView.addJavascriptInterface(
            jsBridge as Any, "androidJsObj"
        )
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.progress = 100
                binding.progressBar.visibility = View.GONE
                try {
                    // `evaluateJavascript` hands its callback the script result encoded as a JSON
                    // value. A quoted JSON object therefore arrives with escaped inner quotes.
                    binding.webView.evaluateJavascript(
                        "shareInfo()"
                    ) { value: String -> handleShareInfo(value) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                super.onPageFinished(view, url)
            }

            /**
             * 处理内部分享信息
             */
            private fun handleShareInfo(value: String) {
                // The literal "null" arrives when the script yields nothing. The steps below
                // remove every backslash, then one leading and one trailing quote, so
                // "\"{\\\"a\\\":1}\"" becomes {"a":1}.
                if (!StringUtil.isEmpty(value) && value != "null") {
                    var mValue = value.replace("\\", "")
                    if (mValue.indexOf("\"") == 0) {
                        mValue = mValue.substring(1)
                    }
                    if (mValue.lastIndexOf("\"") == mValue.length - 1) {
                        mValue = mValue.substring(0, mValue.length - 1)
                    }
                    try {
                        webViewInfo = JsonUtils.fromJson(
                            mValue, WebViewInfo::class.java
                        )
                        LogUtil.d("onReceiveValue", "$webViewInfo")
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                showSslErrorDialog(view, handler, error)
            }
        }
        // The marker is appended directly to the existing user agent, with no separator, and is
        // set after the client is installed.
        binding.webView.settings.userAgentString =
            binding.webView.settings.userAgentString + "minevoAppAndroid"
    }

    override fun createContentView(): View {
        binding = DialogCommonWebBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Fixes the dialog at 304 by 428 dp. The transparent background lets the layout
                // draw its own frame.
                window.setLayout(
                    Dimens.dpToPx(304),
                    Dimens.dpToPx(428)
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        val arguments = arguments
        if (arguments != null) {
            // Reads the key that `newInstance` writes. If it is absent, nothing loads and
            // `initData` never runs.
            val urlStr = arguments.getString("WEB_URL")
            if (urlStr != null) {
                loadUrl(urlStr)
            }
        }
        binding.learnMoreText.setOnClickListener { openCpCoupleWebPage(it) }

    }

    /**
     * Depends on `binding` being inflated in `createContentView`, so it must only be called once
     * the view exists.
     */
    fun loadUrl(url: String) {
        initData()
        binding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        // Releases the bridge before the base class tears the fragment down.
        if (jsBridge != null) {
            jsBridge!!.releaseResources()
        }
        super.onDestroy()
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String): CommonWebViewDialog {
            // Keeping the URL in the arguments `Bundle` lets it survive fragment recreation, and
            // `initViews` reads it from there.
            return CommonWebViewDialog().apply {
                arguments = Bundle().apply {
                    putString("WEB_URL", url)
                }
            }
        }
    }
}
