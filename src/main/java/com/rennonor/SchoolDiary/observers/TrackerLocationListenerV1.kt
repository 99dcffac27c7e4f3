/*
 * Receives live bus positions from a classic ASP.NET SignalR hub: negotiate asks the server for a
 * connection id and token and builds the connect address, and read pulls route updates out of each
 * hub frame. The negotiate and connect URLs both carry the same connectionData naming the hub.
 */
package com.rennonor.SchoolDiary.observers

import androidx.lifecycle.Lifecycle
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Request
import okhttp3.WebSocket
import java.io.IOException
import java.net.URLEncoder

/**
 * Bus locations over classic ASP.NET SignalR (protocol 1.5, WebSockets) at the user's
 * signalRRootUrl, through its tracker hub.
 */
class TrackerLocationListenerV1(lifecycle: Lifecycle, url: String?) : SignalRLocationListener(lifecycle, url) {

    /**
     * URL-encoded once here so that the JSON array can sit in a query string.
     */
    private val connectionData = URLEncoder.encode("[{\"name\":\"$HUB\"}]", "UTF-8")

    override fun negotiate(): Pair<String, String> {
        // A null url throws here, and a non-2xx negotiate answer throws IOException.
        val base = url!!.trimEnd('/')
        val request = Request.Builder()
            .url("$base/negotiate?clientProtocol=$PROTOCOL&connectionData=$connectionData").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("negotiate: HTTP ${response.code}")
            val body = JsonParser.parseString(response.body!!.string()).asJsonObject
            // The token is escaped because it is free text placed in a query value.
            val token = URLEncoder.encode(body.get("ConnectionToken").asString, "UTF-8")
            return body.get("ConnectionId").asString to toWebSocketUrl(
                "$base/connect?transport=webSockets&clientProtocol=$PROTOCOL&connectionToken=$token&connectionData=$connectionData"
            )
        }
    }

    /** Hub messages ("M": [{"H", "M", "A": [...]}]) whose arguments carry a routeId are route updates. */
    override fun read(webSocket: WebSocket, text: String): List<RouteMovementUpdate> {
        val updates = ArrayList<RouteMovementUpdate>()
        // Frames that are not objects or have no M array, such as an empty object, give an empty
        // list. The hub and method names are not checked.
        val frame = JsonParser.parseString(text) as? JsonObject ?: return updates
        frame.getAsJsonArray("M")?.forEach { hubMessage ->
            hubMessage.asJsonObject.getAsJsonArray("A")?.forEach { argument ->
                if (argument.isJsonObject && argument.asJsonObject.has("routeId")) {
                    updates.add(gson.fromJson(argument, RouteMovementUpdate::class.java))
                }
            }
        }
        return updates
    }

    companion object {
        private const val PROTOCOL = "1.5"
        private const val HUB = "trackerHub"
    }
}
