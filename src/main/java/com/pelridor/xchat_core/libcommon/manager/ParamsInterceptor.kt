/*
 * Rewrites outgoing OkHttp requests and the responses they get back. For GET requests and for
 * non-empty form POSTs, the optional common parameters and the request's own parameters are joined
 * into one key=value& string. That string is passed through JniUtils.decrypt and sent as a single
 * "ed" parameter, and the same pairs are collected in a sorted map. The map, a timestamp and the
 * JniUtils.getDk value are hashed into the "t" and "sn" headers. On the way back, a JSON body
 * holding "ed" has that field passed through JniUtils.encrypt, and the result becomes the new
 * body.
 */
package com.pelridor.xchat_core.libcommon.manager

import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import com.ndklib.JniUtils
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.storage.SafeJson as JsonWrapper
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.net.URLEncoder
import java.util.TreeMap
import kotlin.LazyThreadSafetyMode

class ParamsInterceptor : BaseInterceptor() {
    companion object {

        private const val METHOD_POST = "POST"
        private const val METHOD_GET = "GET"
        private const val CONTENT_TYPE = "application/json;charset=UTF-8"
        /**
         * Empty JSON-typed body returned when the response has no body or an empty one; it is
         * built on first use without locking.
         */
        private val DEFAULT_RESPONSE_BODY: ResponseBody by lazy(LazyThreadSafetyMode.NONE) {
            "".toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's UTF-8 bytes, two digits per byte, or an empty
     * string for null or empty input or a null digest; e.g. byte 0x0A gives "a", padded to "0a",
     * so a 16-byte digest yields 32 characters.
     */
    private fun getStringMd5(str: String?): String {
        if (str.isNullOrEmpty()) {
            return ""
        }
        val encode: ByteArray = str.encodeToByteArray()
        if (encode.isEmpty()) {
            return ""
        }
        val digest: ByteArray = EncryptUtils.encryptMD5(encode) ?: return ""
        val builder = StringBuilder(digest.size * 2)
        for (b in digest) {
            var temp = Integer.toHexString(b.toInt() and 0xFF)
            if (temp.length == 1) {
                temp = "0$temp"
            }
            builder.append(temp)
        }
        return builder.toString()
    }

    override fun doIntercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestBuilder = request.newBuilder()
        val httpUrl = request.url
        var commonParams: MutableMap<String, String>? = null
        // Common parameters are added only when header V2 equals exactly "v2"; otherwise
        // commonParams stays null and only the request's own parameters are used.
        if (request.headers["V2"] == "v2") {
            commonParams = CommonParamUtil.buildCommonParams()
            commonParams["uid"] =
                CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
            commonParams["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
            commonParams["simulator"] = "zhenji"
        }
        // Natural string order makes the signature string independent of insertion order; a
        // repeated key keeps the last value put.
        val sortedMap = TreeMap<String, String>(Comparator { lhs, rhs -> lhs.compareTo(rhs) })
        if (METHOD_GET.equals(request.method, ignoreCase = true)) {
            val newUrlBuilder = httpUrl.newBuilder()
            val builder = StringBuilder()
            commonParams?.let {
                it.keys.forEach { key ->
                    val value = it.getValue(key)
                    sortedMap[key] = value
                    builder.append(key).append("=").append(value).append("&")
                }
            }
            // Query parameters come after the common ones, so a same-named query value replaces
            // the common value in the map while both still appear in the joined string;
            // queryParameter gives only the first value of a repeated name.
            val parameterNames: Set<String> = httpUrl.queryParameterNames
            parameterNames.forEach { key ->
                var value = httpUrl.queryParameter(key)
                if (value == null) {
                    value = ""
                }
                sortedMap[key] = value
                builder.append(key).append("=").append(value).append("&")
            }
            // E.g. common {uid=5} and query a=1 give "uid=5&a=1"; the original query parameters
            // stay in the URL and "ed" is appended to them.
            val encryptParams = builder.toString().removeSuffix("&")
            val encryptUrl = newUrlBuilder
                .addQueryParameter(
                    "ed",
                    JniUtils.decrypt(
                        BasicConfig.INSTANCE.appContext,
                        encryptParams
                    )
                )
                .build()
            requestBuilder.url(encryptUrl)
        } else {
            val postBody: RequestBody? = request.body
            // Only non-empty form bodies are rewritten; any other body or method is sent
            // unchanged, and the signature map then holds only "t".
            if (postBody != null && postBody.contentLength() > 0 && postBody is FormBody) {
                val builder = StringBuilder()
                commonParams?.let {
                    it.keys.forEach { key ->
                        val value = it.getValue(key)
                        sortedMap[key] = value
                        builder.append(key).append("=").append(value).append("&")
                    }
                }
                val requestBody = postBody
                val bodySize = requestBody.size
                for (i in 0 until bodySize) {
                    val key = requestBody.name(i)
                    val value = requestBody.value(i)
                    // Values are URL-encoded in the joined string but stored raw in the signature
                    // map.
                    val encodeUrl = URLEncoder.encode(value, "utf-8")
                    sortedMap[key] = value
                    builder.append(key).append("=").append(encodeUrl).append("&")
                }
                // The trailing "&" is dropped, and the whole form is then replaced by a single
                // "ed" field.
                val realParams = builder.substring(0, builder.length - 1)
                val encrypt =
                    JniUtils.decrypt(
                        BasicConfig.INSTANCE.appContext,
                        realParams
                    )
                val newRequestBody =
                    FormBody.Builder()
                        .add("ed", encrypt)
                        .build()
                requestBuilder.post(newRequestBody)
            }
        }
        // The signature joins the pairs in key order with no separator, appends the getDk value,
        // hashes the result and keeps the first 7 hex characters; e.g. {a=1, b=2, t=1000} becomes
        // "a=1b=2t=1000" followed by that value.
        val ts = System.currentTimeMillis()
        sortedMap["t"] = ts.toString()
        val stringBuilder = StringBuilder()
        sortedMap.forEach {
            stringBuilder.append(it.key).append("=").append(it.value)
        }
        val md5Ori = BasicConfig.INSTANCE.appContext.let {
            JniUtils.getDk(
                it
            )
        }
        val sn: String = getStringMd5("$stringBuilder$md5Ori").take(7)
        requestBuilder.header("t", ts.toString())
        requestBuilder.header("sn", sn)
        val response = chain.proceed(requestBuilder.build())
        val responseStr: ResponseBody?
        if (response.body == null) {
            responseStr = DEFAULT_RESPONSE_BODY
        } else {
            var responseBody = ""
            // string() reads and consumes the body, so the returned response always gets a newly
            // built body.
            response.body?.run {
                responseBody = this.string() ?: ""
            }
            if (TextUtils.isEmpty(responseBody)) {
                responseStr = DEFAULT_RESPONSE_BODY
            } else {
                var jsonObjectStr: JSONObject = JsonWrapper.parse(responseBody)
                // A JSON body with an "ed" field is replaced by JniUtils.encrypt of that field's
                // string; otherwise the text that was read is wrapped again unchanged.
                if (jsonObjectStr.has("ed")) {
                    val responseData = jsonObjectStr.getString("ed")
                    val decrypt =
                        JniUtils.encrypt(
                            BasicConfig.INSTANCE.appContext,
                            responseData
                        )
                    responseStr = decrypt.toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
                } else {
                    responseStr = responseBody.toResponseBody(CONTENT_TYPE.toMediaTypeOrNull())
                }
            }
        }
        return response.newBuilder().body(responseStr).build()
    }
}
