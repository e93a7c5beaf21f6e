/*
 * Enables JavaScript and DOM storage at construction and observes one lifecycle owner at a time.
 * Nothing in this class calls onLoadStarted or onLoadFinished. When onLoadFinished is called, it
 * posts a contentHeight check that reports a blank page. onDestroy detaches the view and destroys
 * it, so the view must not be used afterwards.
 */
package com.minevo.mobile.component.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A WebView that follows the lifecycle of its owner (pausing, resuming and destroying itself) and
 * reports a page that finished loading with no content to the blank-monitor callback.
 */
open class BaseWebView(context: Context) : WebView(context), DefaultLifecycleObserver {

    private var lifecycleOwner: LifecycleOwner? = null
    private var blankMonitorCallback: Runnable? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        // Unsubscribing from the previous owner keeps a second call from leaving the view
        // observing two lifecycles.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(this)
    }

    fun setCustomWebViewClient(client: WebViewClient) {
        webViewClient = client
    }

    fun setCustomWebChromeClient(client: WebChromeClient) {
        webChromeClient = client
    }

    fun setBlankMonitorCallback(callback: Runnable?) {
        blankMonitorCallback = callback
    }

    open fun onLoadStarted() {}

    open fun onLoadFinished() {
        val callback = blankMonitorCallback ?: return
        // Posted so the check runs after pending layout. A contentHeight of 0 at that point is
        // taken as a blank page.
        post {
            if (contentHeight == 0) callback.run()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Observer and callback are cleared first, then the view leaves its parent before destroy,
        // which WebView expects to be called on a view already removed from the hierarchy.
        owner.lifecycle.removeObserver(this)
        lifecycleOwner = null
        blankMonitorCallback = null
        (parent as? ViewGroup)?.removeView(this)
        stopLoading()
        destroy()
    }
}
