/*
 * Keeps the chat's message list as one state flow that only a background processor rebuilds, by
 * draining a queue of operations. Public calls such as sending, delivery, history pages and socket
 * frames never touch the list; each one enqueues a MessageOp with its payload under a single
 * mutex. The processor is started and stopped through setProcessing. It applies the queued ops
 * every 100 ms and publishes a sorted copy of the list. Each send arms a 30-second timer per
 * message id in sendingMap; a delivery, from either delivered or a socket frame, cancels it, and
 * otherwise a ShowTimeout op marks the message as failed.
 */
package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.model.UIUser
import systems.belsalio.chats_core.data.socket.SocketFrameConsumer
import systems.belsalio.chats_core.data.socket.frame.DataGetEndChat
import systems.belsalio.chats_core.data.socket.frame.DataGetMessageDelivered
import systems.belsalio.chats_core.data.socket.frame.DataGetOperatorConnected
import systems.belsalio.chats_core.data.socket.frame.DataGetOperatorMessage
import systems.belsalio.chats_core.data.socket.frame.DataGetOperatorWaiting
import systems.belsalio.chats_core.data.socket.frame.FrameType
import systems.belsalio.chats_core.data.socket.frame.SocketFrame
import systems.belsalio.chats_core.utils.DATE_TIME_ISO
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit

object MessageManager : SocketFrameConsumer, StorageMessage {

    /**
     * Read back through getProcessing; it is set after the processor job has been started or
     * cancelled.
     */
    private var isProcessing = false
    private var processorJob: Job? = null
    /**
     * 30 000 ms: how long a sent message waits for delivery before ShowTimeout is queued.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(30)

    /**
     * SupervisorJob keeps one failing launched body, such as a failed cast, from cancelling the
     * scope and every other job in it.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val mutex = Mutex()

    private val messageStateFlow = MutableStateFlow(Resource.loading<List<UIMessage>>())
    /**
     * Pending operations in arrival order, guarded by mutex; the payload is a UIMessage, a message
     * id String, or a List of UIMessage, depending on the op.
     */
    private val queue = LinkedList<Pair<MessageOp, Any?>>()
    /**
     * Timeout jobs keyed by message id; LinkedHashMap is not thread-safe, so it is only touched
     * inside syncBody.
     */
    private val sendingMap = LinkedHashMap<String, Job>()

    /**
     * Each op is interpreted by messageProcessor, and the payload paired with it must match the
     * cast made there.
     */
    enum class MessageOp {
        NewMessage, Update, AddToEnd, Send, RepeatSending, Cancel, ShowTimeout, AddToStart
    }

    /**
     * Read-only view; collectors see Resource.loading until the processor publishes its first
     * success, and again after clear.
     */
    override fun getMessageFlow(): Flow<Resource<List<UIMessage>>> {
        return messageStateFlow.asStateFlow()
    }

    fun getProcessing(): Boolean = isProcessing

    /**
     * Starting is idempotent, because a processor is launched only when none is active. Stopping
     * cancels it, but the queue keeps accepting ops, which are applied once processing is turned
     * back on.
     */
    fun setProcessing(on: Boolean) {
        if (on) {
            if (processorJob?.isActive != true) processorJob = scope.launch { messageProcessor() }
        } else {
            processorJob?.cancel()
            processorJob = null
        }
        this.isProcessing = on
    }

    // Runs the body in the manager's scope while holding the mutex.
    private fun syncBody(body: () -> Unit): Job {
        // Returns as soon as the coroutine is launched; callers do not wait for the body, so the
        // order between calls comes only from the order in which they acquire the mutex.
        return scope.launch { mutex.withLock { body() } }
    }

    // Drains the operation queue into the message list every 100 ms.
    private suspend fun messageProcessor() {
        while (true) {
            // The loop does not wait for this launched drain before delaying, so drains run as
            // separate coroutines, kept apart from enqueues by the mutex.
            syncBody {
                if (queue.isNotEmpty()) {
                    // Works on a copy, so the previously published list is never modified in
                    // place.
                    val list = arrayListOf<UIMessage>()
                    list.addAll(messageStateFlow.value.data ?: emptyList())
                    while (queue.isNotEmpty()) {
                        val (type, item) = queue.remove()
                        when (type) {
                            MessageOp.NewMessage -> {
                                list.add(item as UIMessage)
                            }
                            MessageOp.Send -> {
                                list.add(item as UIMessage)
                            }
                            MessageOp.AddToEnd -> {
                                (item as List<*>).asReversed().forEach {
                                    if (it is UIMessage) {
                                        val index = list.indexOfFirst { i -> it.id == i.id }
                                        if (index == -1) list.add(0, it) else list[index] = it
                                    }
                                }
                            }
                            MessageOp.AddToStart -> {
                                (item as List<*>).forEach {
                                    if (it is UIMessage) {
                                        val index = list.indexOfFirst { i -> it.id == i.id }
                                        if (index == -1) list.add(it) else list[index] = it
                                    }
                                }
                            }
                            // The payload is a message id; the matching entry is rebuilt with
                            // status Sent and all other fields copied, and ids not in the list are
                            // ignored.
                            MessageOp.Update -> {
                                item as String
                                val index = list.indexOfFirst { it.id == item }
                                if (index != -1) {
                                    val message = list[index]
                                    list[index] = UIMessage(
                                        id = message.id,
                                        text = message.text,
                                        user = message.user,
                                        createdAt = message.createdAt,
                                        status = UIMessage.Status.Sent,
                                        imageUrl = message.imageUrl,
                                        type = message.type,
                                        size = message.size,
                                        fileName = message.fileName
                                    )
                                }
                            }
                            MessageOp.ShowTimeout -> {
                                item as UIMessage
                                // Found with indexOf, that is by equals against the message object
                                // captured when the timer was armed, not by id as Update does; no
                                // match leaves the list unchanged.
                                val index = list.indexOf(item)
                                if (index != -1) {
                                    list[index] = UIMessage(
                                        id = item.id,
                                        text = item.text,
                                        user = item.user,
                                        createdAt = item.createdAt,
                                        status = UIMessage.Status.Error,
                                        imageUrl = item.imageUrl,
                                        type = item.type,
                                        size = item.size,
                                        fileName = item.fileName
                                    )
                                }
                            }
                            MessageOp.RepeatSending -> {
                                item as UIMessage
                                // Replaces the entry that has the same id with the resent message;
                                // nothing is added if the id is absent.
                                val index = list.indexOfFirst { it.id == item.id }
                                if (index != -1) {
                                    list[index] = item
                                }
                            }
                            MessageOp.Cancel -> {
                                // Removal also uses equals on the whole message.
                                list.remove(item as UIMessage)
                            }
                        }
                        // Sorted after every op; sortBy is stable, so messages with equal
                        // createdAt keep their insertion order.
                        if (list.size > 1) {
                            list.sortBy { it.createdAt }
                        }
                    }
                    // Published once per drain, after all ops queued so far have been applied.
                    messageStateFlow.value = Resource.success(list)
                }
            }
            delay(100)
        }
    }

    /**
     * beforeDate chooses AddToStart, otherwise AddToEnd; both merge by id, so a repeated page does
     * not duplicate messages.
     */
    override fun putMessages(list: List<UIMessage>, beforeDate: Boolean) {
        syncBody {
            if(beforeDate) queue.add(Pair(MessageOp.AddToStart, list))
            else queue.add(Pair(MessageOp.AddToEnd, list))
        }
    }

    override fun send(message: UIMessage) {
        syncBody {
            queue.add(Pair(MessageOp.Send, message))
            // Marks the message as failed unless delivery cancels this job in time.
            sendingMap[message.id] = scope.launch {
                delay(timeoutMillis)
                // The timer re-enters syncBody because it runs outside the lock that send held
                // when arming it.
                syncBody { queue.add(Pair(MessageOp.ShowTimeout, message)) }
            }
        }
    }

    override fun delivered(uuid: String) {
        // Called from the upload's IO thread, so the queue is changed under the mutex like every
        // other operation.
        syncBody {
        queue.add(Pair(MessageOp.Update, uuid))
        sendingMap[uuid]?.cancel()
        }
    }

    /**
     * Swaps in the resent message by id and arms a fresh 30-second timer under the same id.
     */
    override fun repeatSending(message: UIMessage) {
        syncBody {
            queue.add(Pair(MessageOp.RepeatSending, message))
            sendingMap[message.id] = scope.launch {
                delay(timeoutMillis)
                syncBody { queue.add(Pair(MessageOp.ShowTimeout, message)) }
            }
        }
    }

    /**
     * The message is removed from the list on the next drain.
     */
    override fun cancelSending(message: UIMessage) {
        syncBody {
            queue.add(Pair(MessageOp.Cancel, message))
        }
    }

    override fun clear() {
        // Drops pending ops and cancels every armed timeout, then resets the flow to loading, all
        // under one lock so no drain sees a half-cleared state.
        syncBody {
            queue.clear()
            sendingMap.values.forEach { it.cancel() }
            messageStateFlow.value = Resource.loading()
        }
    }

    override fun onSocketFrameReceived(frame: SocketFrame) {
        syncBody {
            // Frame types not listed here are ignored.
            when (frame.type) {
                FrameType.GET_MESSAGE_DELIVERED -> {
                    // The cast smart-casts frame.data for the lines below and throws inside the
                    // launched body if the payload has another type.
                    frame.data as DataGetMessageDelivered
                    // Same effect as delivered: the message is marked Sent and its timeout is
                    // stopped.
                    queue.add(Pair(MessageOp.Update, frame.data.uuid))
                    sendingMap[frame.data.uuid]?.cancel()
                }
                FrameType.GET_END_CHAT -> {
                    frame.data as DataGetEndChat
                    // Session events become Info messages from the support user, keyed by the
                    // server uuid and dated by the parsed sentAt.
                    queue.add(Pair(MessageOp.NewMessage,
                        UIMessage(
                            id = frame.data.uuid,
                            text = frame.data.text,
                            user = UIUser.support,
                            createdAt = DATE_TIME_ISO.parse(frame.data.sentAt),
                            status = UIMessage.Status.Info,
                            imageUrl = null,
                            type = UIMessage.Type.INFO,
                            size = null,
                            fileName = null
                        )
                    ))
                }
                FrameType.GET_OPERATOR_CONNECTED -> {
                    frame.data as DataGetOperatorConnected
                    queue.add(Pair(MessageOp.NewMessage,
                        UIMessage(
                            id = frame.data.uuid,
                            text = frame.data.text,
                            user = UIUser.support,
                            createdAt = DATE_TIME_ISO.parse(frame.data.sentAt),
                            status = UIMessage.Status.Info,
                            imageUrl = null,
                            type = UIMessage.Type.INFO,
                            size = null,
                            fileName = null
                        )
                    ))
                }
                FrameType.GET_OPERATOR_MESSAGE -> {
                    frame.data as DataGetOperatorMessage
                    // The frame's type string is matched against UIMessage.Type values, falling
                    // back to TEXT; for IMAGE the text is also used as imageUrl.
                    val type = UIMessage.Type.values().firstOrNull { frame.data.type == it.value }
                        ?: UIMessage.Type.TEXT
                    queue.add(Pair(MessageOp.NewMessage,
                        UIMessage(
                            id = frame.data.uuid,
                            text = frame.data.text,
                            user = UIUser.support,
                            createdAt = DATE_TIME_ISO.parse(frame.data.sentAt),
                            type = type,
                            status = UIMessage.Status.Incoming,
                            imageUrl = if (type == UIMessage.Type.IMAGE) frame.data.text else null,
                            size = frame.data.size,
                            fileName = frame.data.file
                        )
                    ))
                }
                FrameType.GET_OPERATOR_WAITING -> {
                    // Built in the same shape as the end-chat and operator-connected notices.
                    frame.data as DataGetOperatorWaiting
                    queue.add(Pair(MessageOp.NewMessage,
                        UIMessage(
                            id = frame.data.uuid,
                            text = frame.data.text,
                            user = UIUser.support,
                            createdAt = DATE_TIME_ISO.parse(frame.data.sentAt),
                            status = UIMessage.Status.Info,
                            imageUrl = null,
                            type = UIMessage.Type.INFO,
                            size = null,
                            fileName = null
                        )
                    ))
                }
                else -> {}
            }
        }
    }
}
