/*
 * Keeps a WebSocket open from a started Android service, reconnecting after failures or server
 * closes until the service is destroyed. The companion tracks whether an instance is alive, so
 * start, stop and restart can be called from anywhere. onCreate connects, and from then on the
 * listener callbacks drive everything. On open, the service publishes true on the storage's
 * connected flow and forwards each item of sendMessageFlow as a JSON frame. Incoming text or
 * binary frames are parsed and passed to the frame consumer. Close and failure callbacks publish
 * false, then schedule a reconnect unless stopping is set, in which case the service stops itself.
 */
package systems.belsalio.chats_core.data.socket

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.socket.ReconnectCoroutine
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import systems.belsalio.chats_core.data.repository.RepositoryChat
import systems.belsalio.chats_core.data.repository.SendMessageStorage
import systems.belsalio.chats_core.data.socket.frame.DataSendMessage
import systems.belsalio.chats_core.data.socket.frame.FrameType
import systems.belsalio.chats_core.data.socket.frame.SocketFrame
import systems.belsalio.chats_core.di.NetworkApiModule
import kotlin.coroutines.CoroutineContext

class SocketService : Service(), CoroutineScope {

    companion object {

        /**
         * Set to true in onCreate and false in onDestroy. The companion functions read it to skip
         * start or stop requests that would change nothing.
         */
        var isRunning = false
            private set

        /**
         * When the service is running, this stops it and then polls every 100 ms until onDestroy
         * clears isRunning. Without the wait, start would hit its own isRunning guard and do
         * nothing.
         */
        fun restart(context: Context) {
            if (isRunning) {
                stop(context)
                // Wait until the running service has been destroyed before starting it again
                GlobalScope.launch {
                    while (isRunning) delay(100)
                    start(context)
                }
            } else {
                start(context)
            }
        }

        fun start(applicationContext: Context) {
            Log.d("TEST_SUPPORT", "start")
            if (isRunning) return
            // Any exception from startService is printed and swallowed, so the caller never learns
            // that the start failed.
            try {
                val intent = Intent(applicationContext, SocketService::class.java)
                applicationContext.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun stop(applicationContext: Context) {
            // Stopping a service that is not marked running is a no-op.
            if (!isRunning) return
            try {
                val intent = Intent(applicationContext, SocketService::class.java)
                applicationContext.stopService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * SupervisorJob keeps one failing child, such as the send collector, from cancelling the other
     * coroutines launched in this scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob()

    /**
     * RepositoryChat serves as the storage, supplying both sendMessageFlow and the connected flow
     * that the callbacks emit to.
     */
    private val storage: SendMessageStorage by lazy { RepositoryChat }

    private val socketFrameConsumer: SocketFrameConsumer by lazy {
        NetworkApiModule.provideSocketFrameConsumer()
    }

    private val okHttpClient: OkHttpClient by lazy {
        NetworkApiModule.getOkHttpClient()
    }

    /**
     * Counts reconnect attempts since the last successful open.
     */
    var retryCount: Int = 0

    /**
     * Written from OkHttp listener threads through setSocketConnected. Volatile makes the latest
     * value visible to other threads.
     */
    @Volatile
    private var socketConnected = false

    /**
     * Set only in onDestroy. Once it is true, reconnect calls stopSelf instead of scheduling
     * another connect.
     */
    private var stopping = false
    /**
     * Holds the current collector so that a reopen or close can cancel it, which leaves at most
     * one collector forwarding messages.
     */
    private var sendMessageJob: Job? = null

    /**
     * Replaced on each connect after the previous socket is cancelled; it is null before the first
     * connect.
     */
    private var webSocket: WebSocket? = null

    private fun proceedReceivedFrame(text: String) {
        // Text that SocketFrame.parse turns into null is dropped without notice.
        SocketFrame.parse(text)?.let { frame -> socketFrameConsumer.onSocketFrameReceived(frame) }
    }

    private fun reconnect() {
        Log.d("TEST_SUPPORT", "reconnect")
        if (!stopping) {
            // connect does blocking setup, so it runs on IO; the retry starts after ReconnectCoroutine's delay.
            launch(Dispatchers.IO) {
                ReconnectCoroutine(this@SocketService)
            }
        } else {
            stopSelf()
        }
    }

    private fun subscribeOnSendMessageFlow() {
        Log.d("TEST_SUPPORT", "subscribeOnSendMessageFlow")
        // Any earlier collector is cancelled first, so repeated onOpen calls after reconnects do
        // not forward each message twice.
        sendMessageJob?.cancel()
        // No dispatcher is set on the scope, so this collector runs on the default dispatcher.
        // Each message becomes an object whose type is FrameType.SEND_MESSAGE.field and whose data
        // is Gson's serialization of DataSendMessage(id, text).
        sendMessageJob = launch {
            storage
                .sendMessageFlow
                .collect { uiMessage ->
                    val jsonFrame = JsonObject()
                        .apply {
                            addProperty("type", FrameType.SEND_MESSAGE.field)
                            add("data", Gson().toJsonTree(
                                DataSendMessage(
                                    uiMessage.id,
                                    uiMessage.text
                                )
                            ))
                        }
                        .toString()
                    Log.d("TEST_SUPPORT", "subscribeOnSendMessageFlow -> \ncollect($uiMessage")
                    // send only queues the frame. If the socket is null or already closing, the
                    // message is not delivered, and the result is ignored with no retry.
                    webSocket?.send(jsonFrame)
                }
        }
    }

    private fun unsubscribeOnSendMessageFlow() {
        Log.d("TEST_SUPPORT", "unsubscribeOnSendMessageFlow")
        sendMessageJob?.cancel()
        sendMessageJob = null
    }

    private fun setSocketConnected(isConnected: Boolean) {
        // Only a successful open resets the counter; a false value leaves it unchanged.
        if (isConnected) retryCount = 0
        socketConnected = isConnected
    }

    fun connect() {
        try {
            Log.d("TEST_SUPPORT", "connect")
            // cancel releases the previous socket at once and discards its queued messages, unlike
            // a graceful close.
            webSocket?.cancel()
            // The user headers come from RepositoryChat.client, with empty strings when no client
            // is set. A system property can override the URL.
            val requestBuilder = Request.Builder()
                .url(System.getProperty("fizkult.chat.ws.url", "wss://chat-server.example/ws/chat/"))
                .addHeader("API-VERSION", "v1.1")
                .addHeader("UserId", RepositoryChat.client?.id ?: "")
                .addHeader("Username", RepositoryChat.client?.name ?: "")
                .addHeader("Context", RepositoryChat.currentContext)
                .build()
            // newWebSocket returns immediately and connects in the background, so the listener
            // callbacks below run on OkHttp's threads.
            webSocket = okHttpClient.newWebSocket(requestBuilder, (object : WebSocketListener() {

                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Log.d("TEST_SUPPORT", "onClosed $reason")
                    setSocketConnected(false)
                    // UNDISPATCHED runs the emit on the callback thread up to its first
                    // suspension, so if it does not suspend, false is published before the
                    // reconnect is scheduled.
                    launch(start = CoroutineStart.UNDISPATCHED) { storage.connected.emit(false) }
                    this@SocketService.reconnect()
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    Log.d("TEST_SUPPORT", "onClosing $reason")
                    setSocketConnected(false)
                    launch(start = CoroutineStart.UNDISPATCHED) { storage.connected.emit(false) }
                    this@SocketService.unsubscribeOnSendMessageFlow()
                    // Answering with code 1000 completes the close handshake. onClosed then
                    // follows and schedules the reconnect.
                    webSocket.close(1000, null)
                }

                // The failure path does not pass through onClosing, so the send collector stays
                // active until the next onOpen replaces it or onDestroy cancels it.
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Log.d("TEST_SUPPORT", "onFailure ${t.message}")
                    setSocketConnected(false)
                    launch(start = CoroutineStart.UNDISPATCHED) { storage.connected.emit(false) }
                    this@SocketService.reconnect()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    Log.d("TEST_SUPPORT", "onMessage(text) $text")
                    this@SocketService.proceedReceivedFrame(text)
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    // Binary frames are decoded as UTF-8 and then handled exactly like text
                    // frames.
                    val text = bytes.string(Charsets.UTF_8)
                    Log.d("TEST_SUPPORT", "onMessage(bytes) $text")
                    this@SocketService.proceedReceivedFrame(text)
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Log.d("TEST_SUPPORT", "onOpen")
                    setSocketConnected(true)
                    launch(start = CoroutineStart.UNDISPATCHED) { storage.connected.emit(true) }
                    // Because the subscription starts only after open, messages emitted earlier
                    // arrive only if sendMessageFlow replays or buffers them.
                    this@SocketService.subscribeOnSendMessageFlow()
                }

            }))
        } catch (e: Exception) {
            // Errors while building the request, such as a malformed URL, are only printed. No
            // reconnect is scheduled from here, so the service stays alive without a socket.
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        Log.d("TEST_SUPPORT", "onCreate")
        super.onCreate()
        // The service is marked running before it connects, so the companion's start guard already
        // sees the instance.
        isRunning = true
        retryCount = 0
        connect()
    }

    override fun onDestroy() {
        Log.d("TEST_SUPPORT", "onDestroy")
        isRunning = false
        // stopping is set before the socket is cancelled, so a close or failure callback that
        // arrives afterwards calls stopSelf instead of reconnecting.
        stopping = true
        unsubscribeOnSendMessageFlow()
        Log.d("TEST_SUPPORT", "disconnect")
        webSocket?.cancel()
        super.onDestroy()
    }

    /**
     * The service is start-only, and binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The base implementation returns START_STICKY on current target levels, so the system may
        // recreate a killed service, which runs onCreate and connects again.
        return super.onStartCommand(intent, flags, startId)
    }

}
