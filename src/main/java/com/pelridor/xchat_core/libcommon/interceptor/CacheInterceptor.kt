/*
 * Rewrites only GET requests, choosing network or cache by NetworkUtils connectivity, and replaces
 * the response's Cache-Control; all other methods pass through unchanged.
 */
package com.pelridor.xchat_core.libcommon.interceptor

import com.blankj.utilcode.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        return if ("GET" == originRequest.method) {
            if (NetworkUtils.isConnected()) {
                // Online: FORCE_NETWORK skips any cached copy, and max-age=0 marks the stored
                // response as stale at once.
                val newRequest = originRequest.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
                chain.proceed(newRequest)
                    .newBuilder()
                    .header("Cache-Control", "public, max-age=0")
                    .removeHeader("Pragma")
                    .build()
            } else {
                // Offline: FORCE_CACHE answers from cache only, and max-stale=604800 seconds
                // accepts copies up to seven days stale.
                val newRequest = originRequest.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
                chain.proceed(newRequest)
                    .newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .removeHeader("Pragma")
                    .build()
            }
        } else {
            chain.proceed(originRequest)
        }

    }
}
