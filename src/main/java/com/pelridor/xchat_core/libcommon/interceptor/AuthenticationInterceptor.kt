/*
 * Lets each request run, then reads the response body as text, parses it as JSON and checks its
 * "code" field for 401. A 401 from an oauth/ticket URL notifies AuthenticationEvent clients
 * through CoreManager; a 401 from any other URL only logs the message. Bodies that are missing,
 * blank or content-encoded are passed back without parsing.
 */
package com.pelridor.xchat_core.libcommon.interceptor

import com.pelridor.xchat_core.utils.getResponseBodyString
import com.pelridor.xchat_framework.coremanager.AuthenticationEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.SafeJson as JsonWrapper
import com.pelridor.xchat_framework.util.util.LogUtils2
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthenticationInterceptor : Interceptor {
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        // A missing header or "identity" counts as unencoded; "gzip", for example, returns true,
        // so that body is not read.
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    private fun handleAuthenticationResponse(requestUrl: String, json: JsonWrapper) {
        val code = json.getInt("code")
        // Only URLs containing oauth/ticket raise the event; other 401s log the message, or an
        // empty string if it is absent.
        if (requestUrl.contains("oauth/ticket")) {
            if (code == 401) {
                CoreManager.notifyClients(
                    AuthenticationEvent::class.java,
                    "onAuthenticationEvent")
            }
        } else if (code == 401) {
            LogUtils2.e(json.optString("message", ""))
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)
        val body = response.body
        // Responses with no body, or with a Content-Encoding other than identity, are passed back
        // without inspection.
        if (body == null || bodyEncoded(response.headers)) {
            return response
        }

        var bodyStr: String? = getResponseBodyString(body)

        // The blank check comes before parsing, so empty bodies never reach JsonWrapper.parse.
        if (bodyStr.isNullOrBlank()) return response
        var json: JsonWrapper = JsonWrapper.parse(bodyStr)
        handleAuthenticationResponse(request.url.toString(), json)
        return response
    }
}
