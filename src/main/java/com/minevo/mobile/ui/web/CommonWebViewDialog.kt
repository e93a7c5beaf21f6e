/*
 * Shows a fixed-size dialog that hosts a WebView loading the URL passed in its arguments, with a
 * button that opens a separate web activity. create stores the URL in the bundle.
 * onContentViewCreated sizes the window and calls loadWebPage, which runs initData to start a
 * simulated progress animation, enable JavaScript, register the JS bridge and install a
 * WebViewClient before the load begins. When a page finishes, the client hides the progress bar
 * and calls the page's shareInfo() function, parsing the result into webViewInfo. SSL errors show
 * a prompt whose only button cancels the load, and the bridge is released in onDestroy.
 */
package com.minevo.mobile.ui.web

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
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
import jsonutil.GsonUtils

class CommonWebViewDialog : BaseStatusDialogFragment() {

    private lateinit var binding: DialogCommonWebBinding
    /**
     * Main-thread handler that drives progressRunnable; progress is only touched from it and from
     * onPageFinished.
     */
    private val progressHandler = Handler()
    private var jsInterface: WebJsInterface? = null
    /**
     * Handed to the JS interface during setup; nothing in this class changes it from 0.
     */
    private var sizeMode: Int = 0
    private var progress = 0

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    override fun inflateContentView(): View {
        binding = DialogCommonWebBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onContentViewCreated(view: View, savedInstanceState: Bundle?) {

        val window = dialog?.window
        if (window != null) {
            // Fixed size of 304 by 428 dp, converted to pixels for the current screen density.
            window.setLayout(Dimens.dpToPx(304), Dimens.dpToPx(428))
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The key must match the one written in create, or nothing is loaded.
        arguments?.getString("WEB_URL")?.let {
            loadWebPage(it)
        }
        binding.coupleButton.setOnClickListener {
            openCoupleWebPage()
        }
    }

    private fun openCoupleWebPage() {
        CommonWebViewActivity.start(requireContext(), BaseUrl.CP_COUPLE)
    }

    private var pendingUrl: String = ""

    private val progressRunnable = object : Runnable {
        override fun run() {
            // Adds 3 every 10 ms and stops at 96 (0, 3, …, 93, 96 takes 32 steps, about 320 ms),
            // so the bar only reaches 100 in onPageFinished.
            if (progress < 96) {
                progress += 3
                binding.progressBar.progress = progress
                progressHandler.postDelayed(this, 10)//do loop
            }
        }
    }

    /**
     * initData must run before loadUrl so the client, bridge and user agent are in place for the
     * first request; each call restarts the progress loop and re-registers the bridge.
     */
    fun loadWebPage(url: String) {
        initData()
        binding.webView.loadUrl(url)
    }


    /**
     * 初始化数据
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initData() {
        progressHandler.post(progressRunnable)

        //注册上下文菜单
        registerForContextMenu(binding.webView)
        binding.webView.apply {
            settings.apply {
                // 设置此属性，可任意比例缩放
                useWideViewPort = true
                // js可用
                javaScriptEnabled = true
            }
            jsInterface = WebJsInterface(binding.webView, this@CommonWebViewDialog.context)
            jsInterface?.setSizeMode(sizeMode)
            // Page scripts reach the bridge under this global name.
            addJavascriptInterface(jsInterface!!, "androidJsObj")
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.progress = 100
                binding.progressBar.visibility = View.GONE
                try {
                    // The callback receives the function's return value JSON-encoded; a missing
                    // value arrives as the text null, which is skipped.
                    binding.webView.evaluateJavascript("shareInfo()") { s ->
                        if (!StringUtil.isEmpty(s) && "null" != s) {
                            // A returned object string such as "{\"a\":1}" loses its backslashes
                            // and then its outer quotes, leaving {"a":1} for Gson.
                            var value  = s.replace("\\","")
                            if (value.indexOf("\"")==0){
                                value = value.substring(1,value.length)
                            }
                            if (value.lastIndexOf("\"")==value.length-1){
                                value = value.substring(0,value.length-1)
                            }
                            try {
                                // Left at its previous value when parsing throws.
                                webViewInfo = GsonUtils.fromJson(value, WebViewInfo::class.java)
                                LogUtil.d("onReceiveValue",webViewInfo.toString())
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                showSslErrorDialog(view, handler, error)
            }
        }
        binding.webView.settings.apply {
            // The marker is appended to the default agent so pages can tell they run inside this
            // app.
            userAgentString = binding.webView.settings.userAgentString+"minevoAppAndroid"
        }
    }
    private var webViewInfo: WebViewInfo? = null

    private fun showSslErrorDialog(view: WebView, handler: SslErrorHandler, error: SslError) {
        LogUtil.d("WebViewStatusDialog", error.toString())
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.notification_error_ssl_cert_invalid))
        builder.setNegativeButton(
            R.string.s_cancel
        ) { dialog, id -> this@CommonWebViewDialog.onSslCancelClicked(handler, dialog, id) }
        // Dismissing the prompt by back or outside touch still cancels the handler, so the load
        // never stays waiting.
        builder.setOnCancelListener { handler.cancel() }
        val dialog: Dialog = builder.create()
        // When the activity can't show a dialog, the error is cancelled directly so the request is
        // still answered.
        if (checkActivityValid()) {
            dialog.show()
        } else {
            handler.cancel()
        }
    }

    private fun onSslCancelClicked(handler: SslErrorHandler, dialog: DialogInterface, id: Int) {
        handler.cancel()
    }
    override fun onDestroy() {
        // Frees the bridge's resources once the fragment is gone.
        jsInterface?.release()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String): CommonWebViewDialog = create(url)

        @JvmStatic
        fun create(url: String): CommonWebViewDialog {
            val fragment = CommonWebViewDialog()
            return fragment.apply {
                arguments = Bundle().apply {
                    putString("WEB_URL", url)
                }
            }
        }
    }

}
