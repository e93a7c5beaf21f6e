/*
 * Shows an activity web page in a bottom-anchored dialog with its own WebView, and passes the
 * signed-in user's ticket, uid and app language to the page once it finishes loading. newInstance
 * puts the URL in a Bundle, initArguments reads it into webUrl, and initViews builds the WebView,
 * registers the JS bridge and loads that URL. The back and close buttons drive WebView history and
 * dismissal. onDestroy clears the WebView cache and releases the bridge's activity reference.
 */
package com.minevo.mobile.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.component.webview.BaseWebView
import com.minevo.mobile.component.webview.WebViewFactory
import com.minevo.mobile.component.webview.code.BaseWebChromeClient
import com.minevo.mobile.component.webview.code.BaseWebViewClient
import com.minevo.mobile.R
import config.LanguageConfig
import app.bridge.JsBridge
import app.storage.StringUtils

/**
 * 半圆弹窗, 承载活动页面,
 */
class ActiveCommonDialog : BaseStatusDialogFragment() {
    /**
     * Filled by initArguments from the "webUrl" argument. It becomes an empty string when the key
     * is absent, which stops initViews before any page is loaded.
     */
    private var webUrl: String? = null
    private var webView: BaseWebView? = null
    private var closeView: ImageView? = null
    private var goBackView: ImageView? = null
    private var jsBridge: JsBridge? = null


    override fun getLayoutId(): Int {
        return R.layout.layout_active_common
    }

    override fun setWindowLayout(window: Window) {
        // Full screen width and a fixed 550dp height; with BOTTOM gravity below, the dialog sits
        // along the bottom edge.
        window.setLayout(ScreenUtils.getScreenWidth(), SizeUtils.dp2px(550f))
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanCommonWindowAnimationStyle
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        val flWeb = view.findViewById<FrameLayout>(R.id.semicircle_web)!!
        // Created in code rather than inflated, then added into the semicircle_web container
        // below.
        webView = WebViewFactory.getInstance().create(mContext)
        webView?.setLifecycleOwner(this)
        webView?.setCustomWebViewClient(BaseWebViewClient(lifecycleScope).apply {
            // Runs on every page finish, so each navigated page gets the ticket, uid and language
            // again. The values are read at that moment from IAuthCore and LanguageConfig.
            setOnPageFinishedListener {
                val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
                val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
                webView?.evaluateJavascript("setTicket('${ticket}', '${uid}')") {

                }
                val language = LanguageConfig.language
                webView?.evaluateJavascript("setLanguageAndroid('${language}')") {

                }
            }
        })
        webView?.setCustomWebChromeClient(BaseWebChromeClient())
        flWeb.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            .apply {
                // Leaves a 20dp strip below the WebView inside the container.
                bottomMargin = SizeUtils.dp2px(20f)
            })

        goBackView = view.findViewById(R.id.iv_go_back)
        closeView = view.findViewById(R.id.iv_close)

        closeView!!.setOnClickListener {
            dismiss()
        }

        // With no URL, only the close button is wired: no bridge is added, nothing is loaded, and
        // the back button gets no click listener.
        if (StringUtils.isEmpty(webUrl)) {
            return;
        }

        jsBridge = JsBridge(activity)
        // Removing first keeps a single interface under the name "androidJsObj" before this bridge
        // is added.
        webView?.removeJavascriptInterface("androidJsObj");
        webView?.addJavascriptInterface(jsBridge!!, "androidJsObj"); // JSBridge设置
        // 在 UserAgent 末尾追加 App 标识
        webView?.settings?.userAgentString = (webView?.settings?.userAgentString + "sampleAppAndroid")
        webView?.loadUrl(webUrl!!)


        goBackView!!.setOnClickListener {
            // currentIndex is zero-based, so depth counts the pages up to the current one; for
            // example, index 1 gives depth 2.
            val navigationDepth = (webView?.copyBackForwardList()?.currentIndex ?: 0) + 1
            if (webView?.canGoBack() == true && navigationDepth > 1) {
                webView?.goBack()

                // 返回后导航深度等于1时, 隐藏返回按钮
                if (!webView?.canGoBack()!! && navigationDepth == 2) {
                    goBackView!!.visibility = View.GONE
                }
            } else {
                // There is no history to go back to, so the button is hidden instead.
                goBackView!!.visibility = View.GONE
            }
        }
    }

    override fun initArguments(arguments: Bundle) {
        webUrl = arguments.getString("webUrl", "")
    }

    override fun onDestroy() {
        // Passing false clears only the in-memory cache and leaves disk files in place.
        webView?.clearCache(false)
        jsBridge?.clearActivity()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun newInstance(webUrl: String?): ActiveCommonDialog {
            val activeCommonDialog = ActiveCommonDialog()
            val bundle = Bundle()
            bundle.putString("webUrl", webUrl)
            activeCommonDialog.arguments = bundle
            return activeCommonDialog
        }
    }
}
