/*
 * Rewrites OkHttp traffic in both directions. intercept runs the request through encryptRequest,
 * sends it, then hands the response to decryptResponse. encryptRequest joins the parameters into a
 * query-style string, passes it to JniUtils.decrypt and sends the result as a single "ed"
 * parameter. It then signs the sorted parameters and a timestamp with an MD5 hash in the "t" and
 * "sn" headers. decryptResponse replaces a JSON body carrying "ed" with the JniUtils.encrypt
 * output for that field.
 */
package com.pelridor.xchat_core.libcommon.manager

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.ndklib.JniUtils
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.SafeJson as JsonWrapper
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import params.CommonParams
import java.security.MessageDigest
import java.util.TreeMap

/**
 * 加密和解密拦截器
 * 给所有请求参数加密,对响应参数解密
 */
@Deprecated("会导致某些接口验签不通过，目前没时间寻找问题")
class EncryptionAndDecryptionInterceptor : Interceptor {

    companion object {

        private const val METHOD_GET = "GET"
        private const val METHOD_POST = "POST"
        private const val CONTENT_TYPE = "application/json;charset=UTF-8"

        /**
         * Empty JSON body, built on first use and used when the response has no body.
         */
        private val DEFAULT_RESPONSE_BODY: ResponseBody by lazy(LazyThreadSafetyMode.NONE) {
            CONTENT_TYPE.toMediaType().let {
                "".toResponseBody(it)
            }
        }
    }

    /**
     * One digest instance shared by all calls, which is why encryptMD5 is synchronized.
     */
    private val messageDigest =
        MessageDigest.getInstance("MD5")

    override fun intercept(chain: Interceptor.Chain): Response {
        return decryptResponse(chain.proceed(encryptRequest(chain.request())))
    }

    private fun decryptResponse(response: Response): Response {
        val responseBody =
            response.body?.run {
                // string() reads and consumes the body, so every path below must build a new
                // ResponseBody.
                string().let { responseBodyString ->
                    if (TextUtils.isEmpty(responseBodyString)) {
                        DEFAULT_RESPONSE_BODY
                    }
                    val jsonObject = JsonWrapper.parse(responseBodyString)
                    // Bodies without an "ed" field are re-wrapped unchanged, with the content type
                    // forced to JSON.
                    if (jsonObject.has("ed")) {
                        val decrypt =
                            JniUtils.encrypt(Utils.getApp(), jsonObject.getString("ed"))
                        decrypt.toResponseBody(CONTENT_TYPE.toMediaType())
                    } else {
                        responseBodyString.toResponseBody(CONTENT_TYPE.toMediaType())
                    }
                }
            } ?: DEFAULT_RESPONSE_BODY
        return response.newBuilder().body(responseBody).build()
    }

    /**
     * md5加密
     */
    @Synchronized
    private fun encryptMD5(string: String?): String {
        // Null or empty input yields an empty string instead of a hash.
        if (string.isNullOrEmpty()) {
            return ""
        }

        val bytes = string.encodeToByteArray()
        if (bytes.isEmpty()) {
            return ""
        }

        messageDigest.update(bytes)
        // digest() also resets the shared instance, so the next call starts clean.
        val digest = messageDigest.digest()
        val hexString = StringBuilder(digest.size * 2)
        for (byte in digest) {
            // Masking gives an unsigned value: byte -1 becomes 255, written "ff", and byte 5
            // becomes "5", padded to "05".
            var x = Integer.toHexString(0xff and byte.toInt())
            if (x.length == 1) x = "0$x"
            hexString.append(x)
        }
        return hexString.toString()
    }

    private fun encryptRequest(request: Request): Request {
        val newRequestBuilder = request.newBuilder()
        val url = request.url

        val encodeUrlStringBuilder = StringBuilder()

        // all signed parameters, sorted by key
        val treeMap = TreeMap<String, String> { obj, anotherString ->
            obj.compareTo(anotherString)
        }

        // Only requests with header V2 equal to "v2" add the common parameters, the user id and
        // the ticket; these go into both the signed map and the encoded string.
        if (request.headers["V2"] == "v2") {
            val commonParams = CommonParams.getParams()
            commonParams["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
            commonParams["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
            commonParams["simulator"] = "zhenji"
            for (key in commonParams.keys) {
                val value = commonParams.getValue(key)
                treeMap[key] = value
                encodeUrlStringBuilder.append(key).append("=").append(value)
                    .append("&")
            }
        }

        // For GET the original query stays and "ed" is appended; a repeated name appears once,
        // with its first value.
        if (request.method == METHOD_GET) {
            url.queryParameterNames.forEach { name ->
                val value = url.queryParameter(name) ?: ""
                treeMap[name] = value
                encodeUrlStringBuilder.append(name).append("=")
                    .append(value).append("&")

            }

            // Drops the trailing separator, so "a=1&b=2&" becomes "a=1&b=2".
            val encodeUrlString =
                encodeUrlStringBuilder.toString().removeSuffix("&")

            val decrypt = JniUtils.decrypt(Utils.getApp(), encodeUrlString)
            newRequestBuilder.url(url.newBuilder().addQueryParameter("ed", decrypt).build())
        } else if (request.method == METHOD_POST && request.body is FormBody) {
            val requestBody = request.body as FormBody

            for (index in 0 until requestBody.size) {
                val name = requestBody.encodedName(index)
                val value = requestBody.encodedValue(index)
                treeMap[name] = value
                encodeUrlStringBuilder.append(name).append("=").append(value)
                    .append("&")
            }

            val encodeUrlString =
                encodeUrlStringBuilder.toString().removeSuffix("&")

            val decrypt = JniUtils.decrypt(Utils.getApp(), encodeUrlString)

            // The new form body holds only "ed"; the original fields are no longer sent.
            val formBodyBuilder = FormBody.Builder()
            newRequestBuilder.post(formBodyBuilder.add("ed", decrypt).build())
        }
        val timeString = System.currentTimeMillis().toString()

        // "t" is added after the parameters, so a parameter named t is replaced by the timestamp
        // in the signature.
        treeMap["t"] = timeString
        val signStringBuilder = StringBuilder()
        // Pairs are joined in key order with no separator: {a=1, t=5} gives "a=1t=5".
        treeMap.entries.forEach {
            signStringBuilder.append(it.key).append("=").append(it.value)
        }

        // The JniUtils.getDk output is appended before hashing, and only the first 7 hex
        // characters are kept.
        val md5String = encryptMD5(signStringBuilder.append(JniUtils.getDk(Utils.getApp())).toString()).take(7)

        // Requests that are neither GET nor form POST still get these headers, and their body is
        // left unchanged.
        newRequestBuilder.addHeader("t", timeString)
        newRequestBuilder.addHeader("sn", md5String)
        return newRequestBuilder.build()
    }
}
