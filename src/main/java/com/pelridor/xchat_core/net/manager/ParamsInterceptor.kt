/*
 * Wraps each outgoing request's parameters into one encrypted "ed" value, adds a "t" timestamp
 * header and an "sn" signature header, then unwraps the response. doIntercept first builds common
 * params when the request carries header V2=v2. For GET it folds them and the query parameters
 * into an "ed" query parameter; for a non-empty FormBody it replaces the body with a form holding
 * only "ed". The collected plain values go into a sorted map that getStringMd5 turns into the
 * signature. After the call, a JSON body with an "ed" field is decrypted and returned as the new
 * body.
 */
package com.pelridor.xchat_core.net.manager

import android.text.TextUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.ndklib.JniUtils
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.storage.SafeJson
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.util.TreeMap

class ParamsInterceptor : BaseInterceptor() {
    /**
     * Returns the lowercase hex MD5 of the string's UTF-8 bytes, or "" for null or empty input or
     * a null digest; each byte is masked to 0..255 and zero-padded, so byte 0x0A becomes "0a" and
     * a 16-byte digest gives 32 characters.
     */
    @Synchronized
    private fun getStringMd5(str: String?): String {
        if (str.isNullOrEmpty()) return ""

        val bytes = str.toByteArray()
        if (bytes.isEmpty()) return ""

        val md5 = EncryptUtils.encryptMD5(bytes) ?: return ""

        return buildString(md5.size * 2) {
            for (b in md5) {
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                append(hex)
            }
        }
    }

    @Throws(IOException::class)
    override fun doIntercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()
        val url = originRequest.url

        // Common params are built only when header V2 is exactly "v2"; the uid and auth values
        // from IAuthCore overwrite any common params with the same names.
        val v2Paras: MutableMap<String, String>? = if (originRequest.headers["V2"] == "v2") {
            CommonParamUtil.buildCommonParams().apply {
                put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
                val ticket = CoreManager.getCore(IAuthCore::class.java).ticket
                put("ticket", ticket)
                put("simulator", "zhenji")
            }
        } else null

        // Keys are kept in natural String order, so the signature string does not depend on
        // insertion order; a later duplicate key, such as a query param named uid, overwrites the
        // earlier value.
        val allParams = TreeMap<String, String> { lhs, rhs -> lhs!!.compareTo(rhs!!) }

        if ("GET".equals(originRequest.method, ignoreCase = true)) {
            val httpUrlBuilder = url.newBuilder()
            val ed = StringBuilder()
            if (v2Paras != null) {
                for (key in v2Paras.keys) {
                    val value = v2Paras.getValue(key)
                    allParams[key] = value
                    // Common param values go into ed unencoded, while query values below are
                    // URL-encoded.
                    ed.append(key).append("=").append(value).append("&")
                }
            }
            for (paramsName in url.queryParameterNames) {
                val value = url.queryParameter(paramsName) ?: ""
                allParams[paramsName] = value
                ed.append(paramsName).append("=").append(EncodeUtils.urlEncode(value)).append("&")
            }
            // Drops the trailing '&'; with no params at all, ed is still added as an empty query
            // parameter.
            var curData = if (ed.isNotEmpty()) ed.substring(0, ed.length - 1) else ""
            curData = if (curData.isNotEmpty()) {
                JniUtils.encrypt(BasicConfig.INSTANCE.appContext, curData)
            } else ""
            // The builder starts from the original URL, so the plain query parameters stay on the
            // URL next to ed.
            httpUrlBuilder.addQueryParameter("ed", curData)
            builder.url(httpUrlBuilder.build())
        } else {
            val requestBody = originRequest.body

            // Only a non-empty FormBody is rewritten; other bodies are sent unchanged, and neither
            // their fields nor the common params enter the signature.
            if (requestBody != null && requestBody.contentLength() > 0 && requestBody is FormBody) {

                val ed = StringBuilder()

                if (v2Paras != null) {
                    for (key in v2Paras.keys) {
                        val value = v2Paras.getValue(key)
                        allParams[key] = value
                        ed.append(key).append("=").append(value).append("&")
                    }
                }

                for (k in 0 until requestBody.size) {
                    val key = requestBody.name(k)
                    val value = requestBody.value(k)
                    allParams[key] = value

                    val encodeValue = value

                    // Form values are URL-encoded as UTF-8, so a space becomes '+'.
                    ed.append(key).append("=").append(URLEncoder.encode(encodeValue, "utf-8")).append("&")

                }

                // A FormBody with positive length has at least one field, so ed is never empty
                // here.
                var data = ed.substring(0, ed.length - 1)
                data = JniUtils.encrypt(BasicConfig.INSTANCE.appContext, data)

                val builder1 = FormBody.Builder()
                builder1.add("ed", data)
                // post() sets the method to POST whatever the original non-GET method was.
                builder.post(builder1.build())
            }
        }

        val t = System.currentTimeMillis().toString()
        // t joins the signed params, which ties sn to the value sent in header t.
        allParams["t"] = t
        // Signature: first 7 hex chars of the MD5 over the sorted params followed by the key
        val sn = buildString {
            // Pairs are concatenated with no separator: {a=1, b=2} gives "a=1b=2", then the key
            // from getDk is appended.
            for (entry in allParams) {
                append(entry.key).append("=").append(entry.value)
            }
            append(JniUtils.getDk(BasicConfig.INSTANCE.appContext))
        }.let { getStringMd5(it).take(7) }

        builder.header("t", t)
        builder.header("sn", sn)
        val newRequest: Request = builder.build()

        // 发送处理后的请求
        val response = chain.proceed(newRequest)

        // 解密响应
        val responseBody = response.body?.let { body ->
            val content = body.string()
            if (TextUtils.isEmpty(content)) DEFAULT_RESPONSE_BODY
            // body.string() consumes the body, so a new one is always built: the decrypted "ed"
            // text if present, otherwise the original content.
            val json = SafeJson.fromStrings(content).let { safe: JSONObject ->
                if (safe.has("ed")) {
                    val data = safe.getString("ed")
                    val curData = JniUtils.decrypt(BasicConfig.INSTANCE.appContext, data)
                    curData.toResponseBody(CONTENT_TYPE.toMediaType())
                } else {
                    content.toResponseBody(CONTENT_TYPE.toMediaType())
                }
            }
            json
        } ?: DEFAULT_RESPONSE_BODY

        return response.newBuilder().body(responseBody).build()
    }

    companion object {
        private const val CONTENT_TYPE = "application/json;charset=UTF-8"
        private const val METHOD_GET = "GET"
        private const val METHOD_POST = "POST"
        /**
         * Empty JSON-typed body used when the response has no body.
         */
        private val DEFAULT_RESPONSE_BODY: ResponseBody by lazy(LazyThreadSafetyMode.NONE) {
            "".toResponseBody(CONTENT_TYPE.toMediaType())
        }
    }
}
