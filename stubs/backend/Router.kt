// Stand-in for the app's backend: routes requests by host and path and wraps answers in the envelope.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder

/** Thrown by a handler to answer with an error code in the envelope. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

/** One request as the handlers see it: GET query and POST form fields merged into [params]. */
class Call(val params: Map<String, String>) {

    /** The uid of a valid ticket, set by the router before the handler runs; null when none was sent. */
    var sessionUid: Long? = null

    fun string(name: String): String? = params[name]?.takeIf { it.isNotEmpty() }

    fun required(name: String): String = string(name) ?: throw ApiError(400, "$name is required")

    fun long(name: String): Long? = string(name)?.toLongOrNull()

    fun int(name: String, default: Int): Int = string(name)?.toIntOrNull() ?: default

    /** The caller's uid; the call must carry a valid ticket. */
    fun currentUid(): Long = sessionUid ?: throw ApiError(401, "ticket required")

    /** The caller's uid: the ticket's, else the "uid" the call names. */
    fun uid(): Long = sessionUid ?: long("uid") ?: throw ApiError(401, "uid required")
}

class Router(private val accounts: Accounts) : Dispatcher() {
    private val routes = HashMap<String, (Call) -> Any?>()
    private val rawRoutes = HashMap<String, (RecordedRequest) -> MockResponse>()
    private val imRoutes = HashSet<String>()
    private val quietRoutes = HashSet<String>()
    private val foreignUidRoutes = HashSet<String>()

    /** Makes the listener of each socket opened to the IM host; without it those requests get 404. */
    var webSocket: (() -> WebSocketListener)? = null

    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    /** Answers [path] in the room server's envelope, `{errno, errmsg, data}` with errno 0 on success. */
    fun imRoute(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
        imRoutes.add(path)
    }

    /** Answers [path] with an empty message on success: the app shows whatever message these calls bring. */
    fun quietRoute(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
        quietRoutes.add(path)
    }

    /** Answers [path], whose "uid" names another user (a room's owner), so only the ticket names the caller. */
    fun foreignUidRoute(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
        foreignUidRoutes.add(path)
    }

    /** Answers [path] and everything below it with [handler]'s own response, outside the envelope. */
    fun rawRoute(path: String, handler: (RecordedRequest) -> MockResponse) {
        rawRoutes[path] = handler
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val host = request.getHeader("Host")?.substringBefore(':') ?: ""
        if (host == Backend.IM_HOST) {
            return webSocket?.let { MockResponse().withWebSocketUpgrade(it()) } ?: MockResponse().setResponseCode(404)
        }
        if (host != Backend.WEB_HOST) {
            return MockResponse().setResponseCode(404)
        }
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        rawRoutes.entries.firstOrNull { url.encodedPath == it.key || url.encodedPath.startsWith(it.key + "/") }
            ?.let { return it.value(request) }
        val handler = routes[url.encodedPath]
            ?: return json(404, envelope(404, "no such endpoint: ${url.encodedPath}", null))
        val params = LinkedHashMap<String, String>()
        for (name in url.queryParameterNames) {
            params[name] = url.queryParameter(name) ?: ""
        }
        val contentType = request.getHeader("Content-Type") ?: ""
        if (request.method == "POST" && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parseForm(request.body.readUtf8()))
        }
        // The app's Retrofit clients pack the parameters, the session's among them, into one "ed" field.
        params.remove("ed")?.let { params.putAll(parseForm(it)) }
        val call = Call(params)
        return try {
            val ticket = call.string("ticket")
            if (ticket != null) {
                call.sessionUid = accounts.checkTicket(ticket, if (url.encodedPath in foreignUidRoutes) null else call.long("uid"))
                    ?: throw ApiError(401, "ticket invalid")
            }
            val data = handler(call)
            json(200, if (url.encodedPath in imRoutes) imEnvelope(0, "", data) else envelope(200, if (url.encodedPath in quietRoutes) "" else "success", data))
        } catch (e: ApiError) {
            json(200, if (url.encodedPath in imRoutes) imEnvelope(e.code, e.message ?: "", null) else envelope(e.code, e.message ?: "", null))
        }
    }

    private fun parseForm(body: String): Map<String, String> =
        body.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun envelope(code: Int, message: String, data: Any?): Map<String, Any?> =
        linkedMapOf("code" to code, "message" to message, "data" to data)

    private fun imEnvelope(errno: Int, errmsg: String, data: Any?): Map<String, Any?> =
        linkedMapOf("errno" to errno, "errmsg" to errmsg, "data" to data)

    private fun json(status: Int, body: Any): MockResponse =
        MockResponse()
            .setResponseCode(status)
            .setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(GSON.toJson(body))

    companion object {
        val GSON: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
    }
}
