/*
 * Drives a second user over the room web socket for tests. The constructor creates a backend
 * account, sets its nick, opens the socket and logs in with a ticket. Every incoming text frame is
 * parsed and kept in one shared list. request sends a numbered frame and waits in await for the
 * reply that carries the same id, while pushes picks out the kept frames that have no id.
 */
package com.minevo.mobile.room

import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import testsupport.idleMainUntil

/** A second user on the room socket, as another phone would be: signs in, enters a room, sends and hears. */
class RoomGuest(backend: Backend, nick: String) : WebSocketListener() {
    val uid: Long
    /**
     * Filled on the socket's listener thread and read on the test thread, so every access holds
     * its lock. Frames are never removed, so await can also match a frame heard before it was
     * called.
     */
    private val frames = ArrayList<JsonObject>()
    private val socket: WebSocket
    private var nextId = 1

    init {
        val account = backend.accounts.create()
        uid = account.uid
        backend.users[uid]!!.nick = nick
        socket = OkHttpClient().newWebSocket(Request.Builder().url("wss://${Backend.IM_HOST}/").build(), this)
        // Blocks in request until the reply with this id arrives, so the constructor returns a
        // guest that is already logged in.
        request("login", mapOf("ticket" to backend.accounts.issueTicket(account.accessToken)!!, "uid" to "$uid"))
    }

    fun request(route: String, data: Map<String, String>): JsonObject {
        // Ids start at 1 and are never reused, which keeps replies apart; login takes 1 and the
        // next request takes 2.
        val id = nextId++
        val body = JsonObject().apply {
            addProperty("id", id)
            addProperty("route", route)
            add("req_data", JsonObject().apply { data.forEach { (k, v) -> addProperty(k, v) } })
        }
        socket.send(body.toString())
        return await { it.get("id")?.asInt == id }.getAsJsonObject("res_data")
    }

    /** The first frame that [match] accepts, waiting for it while the main looper runs. */
    fun await(match: (JsonObject) -> Boolean): JsonObject {
        var found: JsonObject? = null
        idleMainUntil { found = synchronized(frames) { frames.firstOrNull(match) }; found != null }
        return found!!
    }

    /** The pushes of [route] heard so far. */
    fun pushes(route: String): List<JsonObject> = synchronized(frames) {
        // Replies carry an id and pushes do not, which is how the two are told apart here.
        frames.filter { it.get("route")?.asString == route && it.has("req_data") && !it.has("id") }.map { it.getAsJsonObject("req_data") }
    }

    fun close() {
        socket.close(1000, null)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        synchronized(frames) { frames.add(JsonParser.parseString(text).asJsonObject) }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
    }
}
