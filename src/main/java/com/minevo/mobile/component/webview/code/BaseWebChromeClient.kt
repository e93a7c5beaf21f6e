/*
 * Shows JavaScript alert() and confirm() calls from a WebView as native AlertDialogs, logs console
 * messages, and passes the view to the crash reporter on each progress update. Every dialog route
 * settles the JsResult once. The positive button confirms it. The negative button, or cancelling
 * the dialog by backing out, cancels it. This lets the waiting script resume.
 */
package com.minevo.mobile.component.webview.code

import android.app.AlertDialog
import android.content.DialogInterface
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import app.crash.bugly.CrashReporter

import com.qualerix.library_utils.log.LogUtil

open class BaseWebChromeClient : WebChromeClient() {

    /**
     * This is called on every progress step, so the monitor call repeats many times during one
     * page load; a null view skips it.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        view?.let { CrashReporter.setJavascriptMonitor(it, true) }
        super.onProgressChanged(view, newProgress)
    }

    /**
     * Only adds a debug log line; the return value still comes from the default implementation.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        LogUtil.d("BaseWebChromeClient","onConsoleMessage() -> ${consoleMessage.message()}")
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Returning true tells the WebView this client owns the dialog, so one of the listeners below
     * must settle result or the script's alert() never returns.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        AlertDialog.Builder(view.context)
            .setTitle("Warning")
            .setMessage(message)
            .setPositiveButton(
                "affirm"
            ) { dialog, which -> onAlertConfirm(result, dialog, which) }
            .setNegativeButton(
                "cancel"
            ) { dialog, which -> onAlertCancel(result, dialog, which) }
            .setOnCancelListener { result.cancel() }
            .create()
            .show()
        return true
    }

    /**
     * Same dialog shape as onJsAlert; in JavaScript, confirm() receives true from result.confirm()
     * and false from result.cancel().
     */
    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        AlertDialog.Builder(view.context)
            .setTitle("warning")
            .setMessage(message)
            .setPositiveButton(
                "affirm"
            ) { dialog, which -> onConfirmOk(result, dialog, which) }
            .setNegativeButton(
                "cancel"
            ) { dialog, which -> onConfirmCancel(result, dialog, which) }
            .setOnCancelListener { result.cancel() }
            .create()
            .show()
        return true
    }

    companion object {

        /**
         * Each helper matches the button listener signature and ignores which. It dismisses the
         * dialog first, then settles the result; dismiss does not fire the cancel listener, so the
         * result is not settled twice.
         */
        private fun onAlertConfirm(result: JsResult, di: DialogInterface?, i: Int) {
            di?.dismiss()
            result.confirm()
        }

        private fun onAlertCancel(result: JsResult, di: DialogInterface?, i: Int) {
            di?.dismiss()
            result.cancel()
        }

        private fun onConfirmOk(result: JsResult, di: DialogInterface?, i: Int) {
            di?.dismiss()
            result.confirm()
        }

        private fun onConfirmCancel(result: JsResult, di: DialogInterface?, i: Int) {
            di?.dismiss()
            result.cancel()
        }
    }
}
