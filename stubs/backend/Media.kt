// Stand-in for the app's backend: file uploads signed with the client's upload keys, and the files served back.
package backend

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Media(private val client: Client) {
    private class Stored(val contentType: String, val bytes: ByteArray)

    private val files = ConcurrentHashMap<String, Stored>()

    fun register(router: Router) {
        router.rawRoute(UPLOAD_PATH) { upload(it) }
        router.rawRoute(MEDIA_PATH) { serve(it) }
    }

    /** Stores the body under the query's key when the upload token is signed with the client's keys. */
    private fun upload(request: RecordedRequest): MockResponse {
        if (request.method != "POST") return error(405, "method not allowed")
        val key = request.requestUrl?.queryParameter("key")?.takeIf { it.isNotEmpty() }
            ?: return error(400, "key is required")
        val token = request.getHeader("Authorization")?.removePrefix("UpToken ")
            ?: return error(401, "upload token is required")
        checkToken(token)?.let { return error(401, it) }
        val contentType = request.getHeader("Content-Type") ?: "application/octet-stream"
        files[key] = Stored(contentType, request.body.readByteArray())
        // The hash sent back is only the key, unlike Qiniu, which returns a hash computed from the
        // uploaded file's content.
        return MockResponse()
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(Router.GSON.toJson(linkedMapOf("key" to key, "hash" to key)))
    }

    private fun serve(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return MockResponse().setResponseCode(400)
        val key = URLDecoder.decode(path.removePrefix("$MEDIA_PATH/"), "UTF-8")
        val file = files[key] ?: return MockResponse().setResponseCode(404)
        return MockResponse()
            .setHeader("Content-Type", file.contentType)
            .setBody(Buffer().write(file.bytes))
    }

    /** The reason [token] (accessKey:sign:policy) is refused, or null when it is valid. */
    private fun checkToken(token: String): String? {
        val parts = token.split(':')
        if (parts.size != 3) return "upload token is malformed"
        val (accessKey, sign, policy) = parts
        if (accessKey != client.qnAccessKey) return "unknown access key"
        val mac = Mac.getInstance(HMAC)
        mac.init(SecretKeySpec(client.qnSecretKey.toByteArray(), HMAC))
        val expected = mac.doFinal(policy.toByteArray())
        val given = runCatching { Base64.getUrlDecoder().decode(sign) }.getOrNull() ?: return "bad signature"
        if (!MessageDigest.isEqual(expected, given)) return "bad signature"
        val json = runCatching {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(policy))).asJsonObject
        }.getOrNull() ?: return "bad put policy"
        val deadline = json.get("deadline")?.asLong ?: return "deadline is required"
        if (deadline < System.currentTimeMillis() / 1000) return "upload token expired"
        // Only the bucket part of the scope is checked, unlike Qiniu, which also refuses an upload
        // under any other key when the scope is bucket:key.
        if (json.get("scope")?.asString?.substringBefore(':') != client.qnBucket) return "wrong bucket"
        return null
    }

    private fun error(status: Int, message: String): MockResponse =
        MockResponse()
            .setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(Router.GSON.toJson(linkedMapOf("error" to message)))

    companion object {
        const val UPLOAD_PATH = "/upload/qiniu"
        const val MEDIA_PATH = "/media"
        private const val HMAC = "HmacSHA1"
    }
}
