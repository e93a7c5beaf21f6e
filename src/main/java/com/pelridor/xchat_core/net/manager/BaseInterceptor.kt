/*
 * Passes a request to the subclass's doIntercept only when its URL host matches one of two fixed
 * hosts, ignoring case. Requests to any other host are forwarded down the chain unchanged.
 */
package com.pelridor.xchat_core.net.manager

import okhttp3.Interceptor
import okhttp3.Response

abstract class BaseInterceptor : Interceptor {

    companion object {
        private const val RELEASE = "www.lamilive.com"
        private const val BETA = "beta.lami.shijianline.cn"
    }

    /** 在release和beta版本才回去拦截 */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.toUrl().host
        if (host.equals(RELEASE, ignoreCase = true) || host.equals(BETA, ignoreCase = true)) {
            return this.doIntercept(chain)
        }
        // The request is rebuilt unchanged and forwarded, so doIntercept never sees requests to
        // other hosts.
        return chain.proceed(request.newBuilder().build())
    }

    /**
     * Gets the chain and must itself produce the Response, usually by calling chain.proceed.
     */
    abstract fun doIntercept(chain: Interceptor.Chain): Response
}
