/*
 * Shows a fixed-size dialog with a WebView that loads a URL passed in through the fragment
 * arguments. newInstance stores the URL, initViews sizes the window and calls loadUrl, and loadUrl
 * sets up the WebView before loading it. While the page loads, a runnable posted on the handler
 * advances a simulated progress bar. When the page finishes, the bar is hidden and the result of
 * the page's shareInfo() is parsed into webViewInfo. SSL errors are routed through an alert
 * dialog, and the JavaScript bridge is released when the fragment is destroyed.
 */
package com.minevo.mobile.ui.web

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.google.gson.JsonSyntaxException
import com.qualerix.library_utils.log.LogUtil
import com.netease.nim.uikit.common.util.string.StringUtil
import com.pelridor.erban.databinding.DialogCommonWebBinding
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.redpacket.bean.WebViewInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import jsbridge.WebJsInterface
import json.GsonUtils
import kotlin.jvm.JvmStatic

/**
 * WebView 状态对话框
 *
 */
class CpWebViewDialog : BaseStatusDialogFragment() {

    /**
     * Passed to the JavaScript bridge through setMode each time initData builds a new bridge.
     */
    private var mode = 0
    /**
     * Simulated load percentage, changed only by progressRunnable in steps of 3 up to 96.
     */
    private var progress = 0
    private val handler = Handler()
    private var url = ""

    private lateinit var binding: DialogCommonWebBinding

    override fun createContentView(): View {
        binding = DialogCommonWebBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        // Converts WIDTH by HEIGHT from dp to px, so 304 dp becomes 912 px at density 3. Color 0
        // gives the window a transparent background.
        dialog?.window?.let { window ->
            window.setLayout(
                Dimens.dpToPx(WIDTH),
                Dimens.dpToPx(HEIGHT)
            )
            window.setBackgroundDrawable(ColorDrawable(0))
        }

        // This key must match the one written in newInstance. With no URL, loadUrl never runs, so
        // initData never configures the WebView.
        val url = arguments?.getString("WEB_URL")
        url?.let { loadUrl(it) }

        binding.ivCpq.setOnClickListener(this::openCoupleActivity)

        binding.marqueeView.visibility = View.VISIBLE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initData() {
        // Starts the simulated progress before the real load begins.
        handler.post(progressRunnable)

        registerForContextMenu(binding.webView)
        binding.webView.settings.useWideViewPort = true

        //支持js脚本
        binding.webView.settings.javaScriptEnabled = true
        jsBridge = WebJsInterface(
            binding.webView,
            context
        ).apply { setMode(mode) }
        // Page scripts reach the bridge under the name androidJsObj.
        binding.webView.addJavascriptInterface(jsBridge!!, "androidJsObj")

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                // The real finish replaces the simulated value and hides the bar.
                binding.progressBar.setProgress(100)
                binding.progressBar.visibility = View.GONE

                try {
                    binding.webView.evaluateJavascript("shareInfo()") { value: String ->
                        // parser shareInfo
                        if (!StringUtil.isEmpty(value) && value != "null") {
                            // The value arrives JSON-encoded. For example, "{\"id\":1}" with its
                            // outer quotes loses its backslashes, then the leading and trailing
                            // quote are stripped, leaving {"id":1} for Gson.
                            var value1: String = value.replace("\\", "")
                            if (value1.indexOf("\"") == 0) {
                                value1 = value1.substring(1, value1.length)
                            }
                            if (value1.lastIndexOf("\"") == value1.length - 1) {
                                value1 = value1.substring(0, value1.length - 1)
                            }
                            try {
                                // On malformed JSON, only the stack trace is printed and
                                // webViewInfo keeps its previous value.
                                webViewInfo = GsonUtils.fromJson(value1, WebViewInfo::class.java)
                                LogUtil.d("onReceiveValue", "$webViewInfo")
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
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

        // Appends the marker to the WebView's current user agent instead of replacing it.
        binding.webView.settings.userAgentString = binding.webView.settings.userAgentString + "minevoAppAndroid"
    }

    /**
     * Runs initData before loading. Because both steps touch binding, this can only be called
     * after createContentView has assigned it.
     */
    fun loadUrl(url: String) {
        initData()
        binding.webView.loadUrl(url)
    }

    private val progressRunnable = object : Runnable {

        override fun run() {
            // Starting from 0, this runs 32 times at 10 ms apart. It reaches 96 after about 320 ms
            // and then stops rescheduling itself.
            if (progress < 96) {
                progress += 3
                binding.progressBar.progress = progress
                handler.postDelayed(this, 10)
            }
        }

    }

    private var webViewInfo: WebViewInfo? = null

    private var jsBridge: WebJsInterface? = null


    private fun showSslErrorDialog(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        LogUtil.d("WebViewStatusDialog", error.toString())
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.notification_error_ssl_cert_invalid))
        builder.setPositiveButton(
            R.string.continue_to
        ) { dialog: DialogInterface?, which: Int ->
            onSslContinue(
                handler,
                dialog,
                which
            )
        }
        builder.setNegativeButton(R.string.s_cancel) { dialog: DialogInterface?, which: Int ->
            onSslCancel(
                handler,
                dialog,
                which
            )
        }
        val alertDialog = builder.create()
        // Dismissing the alert without pressing a button also cancels the request, so the WebView
        // is not left waiting.
        alertDialog.setOnCancelListener { handler.cancel() }
        // If the activity cannot show a dialog, the request is cancelled at once instead of
        // staying pending.
        if (checkActivityValid()) {
            alertDialog.show()
        } else {
            handler.cancel()
        }
    }

    private fun onSslContinue(
        handler: SslErrorHandler,
        dialogInterface: DialogInterface?,
        i: Int
    ) {
        handler.cancel()
    }

    private fun onSslCancel(
        handler: SslErrorHandler,
        dialogInterface: DialogInterface?,
        i: Int
    ) {
        handler.cancel()
    }

    private fun openCoupleActivity(view: View) {
        // Tapping the image opens the couple page in a separate web activity.
        CommonWebViewActivity.start(requireContext(), BaseUrl.CP_COUPLE)
    }

    override fun onDestroy() {
        // Releases the bridge before the base class tears the fragment down.
        jsBridge?.release()
        super.onDestroy()
    }

    companion object {

        /**
         * 弹窗宽度（dp）
         */
        private const val WIDTH = 304

        /**
         *弹窗高度（dp）
         */
        private const val HEIGHT = 428

        /**
         * 创建 Dialog 实例
         */
        @JvmStatic
        fun newInstance(url: String): CpWebViewDialog =
            CpWebViewDialog().apply {
                // The URL is stored in the arguments Bundle, so it survives fragment recreation
                // and is read back in initViews.
                arguments = Bundle().apply {
                    putString("WEB_URL", url)
                }
            }
    }

    /**
     * 允许点击外部关闭
     */
    override fun setOnTouchOutSideCancel(): Boolean = true

}
