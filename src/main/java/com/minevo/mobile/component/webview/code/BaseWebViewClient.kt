package com.minevo.mobile.component.webview.code

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.request.RequestOptions
import com.qualerix.library_utils.log.LogUtil
import com.minevo.mobile.R
import com.minevo.mobile.component.webview.BaseWebView

import kotlinx.coroutines.CoroutineScope

open class BaseWebViewClient @JvmOverloads constructor(
    private val scope: CoroutineScope? = null
) : WebViewClient() {

    // region Variables
    private var pageFinishedListener: (() -> Unit)? = null

    private val requestOptions: RequestOptions = RequestOptions().timeout(30*1_000)
    // endregion

    fun setOnPageFinishedListener(listener: (() -> Unit)?) {
        // Only one listener is kept; a later call replaces it and null clears it.
        this.pageFinishedListener = listener
    }

    // region WebViewClient
    override fun onPageFinished(view: WebView, url: String) {
        // The host is notified after the default handling, and the listener runs last; views that
        // are not a BaseWebView skip the host call.
        super.onPageFinished(view, url)
        (view as? BaseWebView)?.onLoadFinished()
        pageFinishedListener?.invoke()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        (view as? BaseWebView)?.onLoadStarted()
    }

    @Deprecated(
        message = "Deprecated in Java",
        replaceWith = ReplaceWith(
            "super.onReceivedError(view, errorCode, description, failingUrl)",
            imports = arrayOf("android.webkit.WebViewClient")
        )
    )
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Errors from subresources such as images or scripts are dropped; only main-frame failures
        // are converted to code, description and URL.
        if (request.isForMainFrame) {
            onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // The dialog has only a cancel button. That button and backing out both call
        // handler.cancel(), which stops the load.
        AlertDialog.Builder(view.context)
            .setMessage(StringUtils.getString(R.string.notification_error_ssl_cert_invalid))
            .setNegativeButton(
                StringUtils.getString(R.string.s_cancel)
            ) { dialog, which -> onSslCancel(handler, dialog, which) }
            .setOnCancelListener { handler.cancel() }
            .create()
            .show()
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // A null asset response, or a URL outside the asset prefix, falls through to the default
        // implementation.
        return (if (isAssetRequest(request)) {
            val context = view.context
            buildAssetResponse(context, request)
        } else {
            null
        }) ?: super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val weblink = request.url.toString()
        // The request overload delegates here so both API levels share one decision.
        return shouldOverrideUrlLoading(view, weblink)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        LogUtil.e("BaseWebViewClient","shouldOverrideUrlLoading: $url")
        // A URL with no scheme returns false, letting the WebView load it itself.
        val scheme = Uri.parse(url).scheme ?: return false

        // http and https URLs are reloaded in this view; any other scheme is not loaded at all.
        // Returning true in every case stops the WebView's own navigation.
        val shouldOverride = scheme !in listOf("https", "http")
        if (!shouldOverride) {
            view.loadUrl(url)
        }

        return true
    }
    // endregion

    // region Custom Functions
    private fun buildAssetResponse(context: Context, webRequest: WebResourceRequest): WebResourceResponse? {
        val weblink = webRequest.url.toString()

        return try {
            val fileName = weblink.substring(weblink.lastIndexOf("/") + 1)
            val directoryName = weblink.substring(weblink.lastIndexOf(".") + 1)
            val fileInputStream = context.assets.open("$directoryName/$fileName")
            // The stream is handed to the WebView to read; the charset is always reported as
            // UTF-8.
            val response = WebResourceResponse(getMimeType(weblink), Charsets.UTF_8.name(),
                fileInputStream
            )
            // The wildcard CORS header lets pages from any origin read these asset responses.
            response.setResponseHeaders(mapOf("access-control-allow-origin" to "*"))
            response
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun isAssetRequest(webRequest: WebResourceRequest): Boolean {
        val weblink = webRequest.url.toString()
        // This is a plain prefix check, so the match is case-sensitive.
        return weblink.startsWith("file:///android_asset/")
    }

    private fun isImageRequest(webRequest: WebResourceRequest): Boolean {
        val weblink = webRequest.url.toString()
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(weblink)
        return fileExtension == "jpeg" || fileExtension == "jpg" || fileExtension == "png" || fileExtension == "webp"
    }

    private fun getMimeType(url: String): String {
        try {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extension.isBlank()) return "*/*"
            if (extension == "null") return "*/*"
            if (extension == "json") return "application/json"
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            return mimeType ?: "*/*"
        } catch (e: Exception) {
            e.printStackTrace()
            return "*/*"
        }
    }
    // endregion

    companion object {

        private fun onSslCancel(handler: SslErrorHandler, di: DialogInterface?, i: Int) {
            di?.dismiss()
            handler.cancel()
        }
    }
}
