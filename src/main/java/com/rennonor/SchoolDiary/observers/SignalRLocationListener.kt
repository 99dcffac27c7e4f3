package com.rennonor.SchoolDiary.observers

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.rennonor.SchoolDiary.util.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.IOException

/**
 * What the two SignalR listeners share: a WebSocket opened after a negotiate request, started
 * while the screen is started and closed when it stops, with the callbacks run on the main
 * thread. Each protocol version says how to negotiate, what to send first and how to read a frame.
 * The screen adds it to its lifecycle (the lifecycle given) as an observer.
 */
abstract class SignalRLocationListener(lifecycle: Lifecycle, protected val url: String?) :
    ITrackerLocationListener, DefaultLifecycleObserver {

    protected val client = OkHttpClient()
    protected val gson = Gson()
    private val main = Handler(Looper.getMainLooper())
    private var socket: WebSocket? = null
    @Volatile private var generation = 0
    private var onRouteUpdate: ((RouteMovementUpdate) -> Unit)? = null
    private var onStateChanged: ((TrackerLocationListenerState) -> Unit)? = null
    private var onConnectionIdChanged: ((String) -> Unit)? = null

    override var state: TrackerLocationListenerState? = null
        protected set

    override fun setOnRouteUpdateCallback(callback: (RouteMovementUpdate) -> Unit) {
        onRouteUpdate = callback
    }

    override fun setOnStateChangedCallback(callback: (TrackerLocationListenerState) -> Unit) {
        onStateChanged = callback
    }

    override fun setOnConnectionIdChangedCallback(callback: (String) -> Unit) {
        onConnectionIdChanged = callback
    }

    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    override fun onStop(owner: LifecycleOwner) {
        synchronized(this) {
            generation++
            socket?.close(1000, null)
            socket = null
        }
    }

    override fun start() {
        if (url.isNullOrBlank()) {
            changeState(TrackerLocationListenerState.Disconnected)
            return
        }
        changeState(TrackerLocationListenerState.Connecting)
        val gen = synchronized(this) { ++generation }
        Thread {
            try {
                val (connectionId, socketUrl) = negotiate()
                if (gen != generation) return@Thread
                val ws = client.newWebSocket(Request.Builder().url(socketUrl).build(), object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) {
                        opened(webSocket)
                        changeState(TrackerLocationListenerState.Connected)
                        main.post { onConnectionIdChanged?.invoke(connectionId) }
                    }

                    override fun onMessage(webSocket: WebSocket, text: String) {
                        for (update in read(webSocket, text)) main.post { onRouteUpdate?.invoke(update) }
                    }

                    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                        if (gen == generation) changeState(TrackerLocationListenerState.Disconnected)
                    }

                    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                        Logger.logger("Tracker: connection failed $t")
                        if (gen == generation) changeState(TrackerLocationListenerState.Disconnected)
                    }
                })
                synchronized(this@SignalRLocationListener) {
                    if (gen == generation) socket = ws else ws.cancel()
                }
            } catch (e: Exception) {
                Logger.logger("Tracker: negotiate failed $e")
                changeState(TrackerLocationListenerState.Disconnected)
            }
        }.start()
    }

    private fun changeState(newState: TrackerLocationListenerState) {
        state = newState
        main.post { onStateChanged?.invoke(newState) }
    }

    /** Asks the server for a connection; gives the connection id and the WebSocket URL. */
    @Throws(IOException::class)
    protected abstract fun negotiate(): Pair<String, String>

    /** Sent once the socket is open. */
    protected open fun opened(webSocket: WebSocket) {}

    /** The route updates a frame holds. */
    protected abstract fun read(webSocket: WebSocket, text: String): List<RouteMovementUpdate>

    protected fun toWebSocketUrl(httpUrl: String) =
        httpUrl.replaceFirst(Regex("^http", RegexOption.IGNORE_CASE), "ws")
}
