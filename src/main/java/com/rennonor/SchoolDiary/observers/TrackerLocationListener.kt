/*
 * Receives live bus positions from an ASP.NET Core SignalR hub by filling three hooks of its base
 * listener: negotiate gets the connection id and WebSocket address, opened sends the JSON protocol
 * handshake, and read turns incoming frames into RouteMovementUpdate objects.
 */
package com.rennonor.SchoolDiary.observers

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import java.io.IOException

/**
 * Bus locations over ASP.NET Core SignalR (JSON protocol, WebSockets) at the user's
 * signalRCoreUrl.
 */
class TrackerLocationListener(lifecycle: Lifecycle, url: String) : SignalRLocationListener(lifecycle, url) {

    /**
     * A non-2xx negotiate answer throws IOException. When the server gives no connectionToken, the
     * connectionId is used as the id parameter instead.
     */
    override fun negotiate(): Pair<String, String> {
        val base = url!!.trimEnd('/')
        val request = Request.Builder().url("$base/negotiate?negotiateVersion=1")
            .post("".toRequestBody("text/plain".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("negotiate: HTTP ${response.code}")
            val body = JsonParser.parseString(response.body!!.string()).asJsonObject
            val connectionId = body.get("connectionId").asString
            val token = body.get("connectionToken")?.asString ?: connectionId
            val separator = if (base.contains('?')) "&" else "?"
            return connectionId to toWebSocketUrl("$base${separator}id=$token")
        }
    }

    override fun opened(webSocket: WebSocket) {
        webSocket.send("{\"protocol\":\"json\",\"version\":1}$RECORD_SEPARATOR")
    }

    /** Invocations (type 1) whose arguments carry a routeId are route updates; pings are answered. */
    override fun read(webSocket: WebSocket, text: String): List<RouteMovementUpdate> {
        val updates = ArrayList<RouteMovementUpdate>()
        // One frame may hold several messages, each ended by the separator, and the empty piece
        // after the last one is skipped. Malformed JSON throws out of read.
        for (record in text.split(RECORD_SEPARATOR)) {
            if (record.isBlank()) continue
            val message = JsonParser.parseString(record) as? JsonObject ?: continue
            // Type 1 is an invocation, 6 a ping that is echoed back, and 7 a close that is
            // answered with code 1000; any other or missing type is ignored.
            when (message.get("type")?.asInt) {
                1 -> message.getAsJsonArray("arguments")?.forEach { argument ->
                    if (argument.isJsonObject && argument.asJsonObject.has("routeId")) {
                        updates.add(gson.fromJson(argument, RouteMovementUpdate::class.java))
                    }
                }
                6 -> webSocket.send("{\"type\":6}$RECORD_SEPARATOR")
                7 -> webSocket.close(1000, null)
            }
        }
        return updates
    }

    companion object {
        private const val RECORD_SEPARATOR = "\u001e"
    }
}
