package com.minevo.mobile.component.webview.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object WebViewUtils {

    /**
     * Called when a page is found blank: reloads it once the device has a network connection.
     */
    fun monitorBlankPage(context: Context, reload: () -> Unit) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return
        if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            reload()
        }
    }
}
