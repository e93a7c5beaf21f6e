package com.pelridor.xchat_core.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Repeats a request that failed with an IO error or an unsuccessful response, up to maxRetry more
 * times. The last response or error is handed on.
 */
class RetryInterceptor(private val maxRetry: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var retryCount = 0
        while (true) {
            try {
                val response = chain.proceed(request)
                if (response.isSuccessful || retryCount >= maxRetry) {
                    return response
                }
                response.close()
            } catch (e: IOException) {
                if (retryCount >= maxRetry) {
                    throw e
                }
            }
            retryCount++
        }
    }
}
