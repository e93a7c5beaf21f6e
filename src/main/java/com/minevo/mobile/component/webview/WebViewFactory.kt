package com.minevo.mobile.component.webview

import android.content.Context
import android.content.MutableContextWrapper

/**
 * Hands out BaseWebViews. One view can be built ahead of time on the application context; the
 * next create() moves it onto the caller's context.
 */
object WebViewFactory {

    private var preloaded: BaseWebView? = null

    @get:JvmName("instance")
    val instance: WebViewFactory get() = this

    fun getInstance(): WebViewFactory = this

    fun preload(context: Context) {
        if (preloaded == null) {
            preloaded = BaseWebView(MutableContextWrapper(context.applicationContext))
        }
    }

    fun create(context: Context): BaseWebView {
        val view = preloaded
        preloaded = null
        if (view != null) {
            (view.context as MutableContextWrapper).baseContext = context
            return view
        }
        return BaseWebView(MutableContextWrapper(context))
    }
}
