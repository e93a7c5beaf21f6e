/*
 * Lets subclasses act only on requests to one of two web hosts. intercept compares the request
 * host, ignoring case, with the hosts parsed from UriProvider's JAVA_WEB_URL and DEV_WEB_URL, and
 * calls doIntercept on a match. Requests to any other host go through chain.proceed with a rebuilt
 * copy of the request, so doIntercept never sees them.
 */
package com.pelridor.xchat_core.libcommon.manager

import com.pelridor.xchat_core.UriProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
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
        /** Read when the class loads, before any switch of environment, so it is the production host. */
        private val RELEASE = UriProvider.JAVA_WEB_URL.toHttpUrl().host
        private val BETA = UriProvider.DEV_WEB_URL.toHttpUrl().host
    }
}
