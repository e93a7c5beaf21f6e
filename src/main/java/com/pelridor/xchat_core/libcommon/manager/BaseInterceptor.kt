package com.pelridor.xchat_core.libcommon.manager

import okhttp3.Interceptor
import okhttp3.Response

abstract class BaseInterceptor : Interceptor {
    abstract fun doIntercept(chain: Interceptor.Chain): Response

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.url.toUri().host.equals(RELEASE, true) || request.url.toUri().host.equals(BETA, true)) {
            doIntercept(chain)
        } else {
            chain.proceed(request.newBuilder().build())
        }
    }

    companion object {
        private const val RELEASE = "www.server.example"
        private const val BETA = "beta.dev-server.example"
    }
}
