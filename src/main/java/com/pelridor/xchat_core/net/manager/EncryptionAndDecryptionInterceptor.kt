/*
 * Signs and encrypts outgoing OkHttp requests and unwraps encrypted responses. intercept runs
 * encryptRequest, sends the rewritten request, then passes the reply to decryptResponse.
 * Parameters go two ways: into a plaintext string that JniUtils encrypts into one "ed" field, and
 * into a sorted map that is hashed into the "sn" header, together with a timestamp and a key from
 * JniUtils. The MD5 digest is shared by all calls, so encryptMD5 is synchronized.
 */
package com.pelridor.xchat_core.net.manager

import android.text.TextUtils
import app.storage.SafeJson
import com.blankj.utilcode.util.Utils
import com.ndklib.JniUtils
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.security.MessageDigest
import java.util.TreeMap
import kotlin.experimental.and

@Deprecated("会导致某些接口验签不通过，目前没时间寻找问题")
class EncryptionAndDecryptionInterceptor : Interceptor {
    /**
     * Reused for every signature. digest() resets it after each hash, so it must not be used by
     * two threads at once.
     */
    private val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")

    private fun encryptRequest(request: Request): Request {
        val newRequest = request.newBuilder()
        val sb = StringBuilder()
        // 字典排序
        val linkedHashMap = TreeMap<String, String?>(Comparator { o1: String, o2: String -> o1.compareTo(o2) })

        // Only requests with header V2 set to "v2" get the common params, uid, ticket and
        // simulator flag. These go into both the sign map and the plaintext.
        if (request.headers["V2"] == "v2") {
            val extra = CommonParamUtil.buildCommonParams()
            extra["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
            extra["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
            extra["simulator"] = "zhenji"
            for (key in extra.keys) {
                val value = extra.getValue(key)
                linkedHashMap[key] = value
                sb.append(key).append("=").append(value).append("&")
            }
        }

        // The original query params stay in the URL, and an extra "ed" param carries the encrypted
        // plaintext. A param with no value counts as "".
        if (request.method == METHOD_GET) {
            val url = request.url
            for (key in url.queryParameterNames) {
                var value = url.queryParameter(key)
                if (value == null) {
                    value = ""
                }
                linkedHashMap[key] = value
                sb.append(key).append("=").append(value).append("&")
            }
            // For example, "a=1&b=2&" becomes "a=1&b=2".
            val result = sb.removeSuffix("&").toString()
            val ed = JniUtils.encrypt(Utils.getApp(), result)
            val httpUrlBuilder = url.newBuilder().addQueryParameter("ed", ed)
            newRequest.url(httpUrlBuilder.build())
        } else if (request.method == METHOD_POST && request.body is FormBody) {
            val formBody = request.body as FormBody
            for (index in 0 until formBody.size) {
                val name = formBody.name(index)
                val value = formBody.value(index)
                linkedHashMap[name] = value
                sb.append(name).append("=").append(value).append("&")
            }
            val result = sb.removeSuffix("&").toString()
            val ed = JniUtils.encrypt(Utils.getApp(), result)
            newRequest.post(FormBody.Builder().add("ed", ed!!).build())
        }

        // The same timestamp goes into the signed map and the "t" header, so the receiver can
        // recompute the sign.
        val timeMillis = System.currentTimeMillis().toString()
        linkedHashMap["t"] = timeMillis
        // Pairs are joined with no separator. For example, {a=1, t=5} gives "a=1t=5", followed by
        // the key from getDk.
        val sign = StringBuilder().apply {
            for (entry in linkedHashMap.entries) {
                append(entry.key).append("=").append(entry.value)
            }
            append(JniUtils.getDk(Utils.getApp()))
        }.toString()

        newRequest.apply {
            header("t", timeMillis)
            // Only the first 7 hex characters of the MD5 are sent.
            header("sn", encryptMD5(sign).take(7))
        }
        return newRequest.build()
    }

    private fun decryptResponse(response: Response): Response {
        // string() consumes the original body, so every path wraps new text: an empty body, the
        // decrypted "ed" value, or the original text.
        val responseBodyStr = if (response.body == null) {
            DEFAULT_RESPONSE_BODY
        } else {
            val bodyStr = response.body?.string() ?: ""
            if (TextUtils.isEmpty(bodyStr)) {
                DEFAULT_RESPONSE_BODY
            }
            val json = SafeJson.toJsonObject(bodyStr)
            if (json.has("ed")) {
                val decrypt = JniUtils.decrypt(Utils.getApp(), json.getString("ed"))
                decrypt!!.toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
            } else {
                bodyStr.toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
            }
        }
        return response.newBuilder().body(responseBodyStr).build()
    }

    @Synchronized
    private fun encryptMD5(source: String?): String {
        if (source.isNullOrEmpty()) {
            return ""
        }

        val sourceBytes = source.encodeToByteArray()
        if (sourceBytes.isEmpty()) {
            return ""
        }
        messageDigest.update(sourceBytes)
        // Each byte becomes two lowercase hex digits, which gives 32 characters for MD5.
        return messageDigest.digest().joinToString("") {
            String.format("%02x", it.and(0xFF.toByte()))
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val encryptRequest = encryptRequest(chain.request())
        val response = chain.proceed(encryptRequest)
        return decryptResponse(response)
    }

    companion object {
        private const val METHOD_GET = "GET"
        private const val METHOD_POST = "POST"
        private const val CONTENT_TYPE = "application/json;charset=UTF-8"
        /**
         * One empty JSON-typed body, created on first use, is shared by all responses that have no
         * body.
         */
        private val DEFAULT_RESPONSE_BODY: ResponseBody by lazy(LazyThreadSafetyMode.NONE) {
            "".toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
        }
    }
}
