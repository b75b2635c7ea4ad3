/*
 * Holds the signed-in chat user and sends outgoing messages. Each send first registers the message
 * with MessageManager in Loading status. Texts are then emitted on sendMessageFlow for a collector
 * to deliver, while images and documents are uploaded here as multipart requests whose success
 * marks them delivered. setup must run before any send, because every send method returns silently
 * while client is null. History is fetched page by page into MessageManager, and errors are
 * returned rather than thrown.
 */
package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.BufferOverflow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MultipartBody
import java.io.File
import java.util.Date
import java.util.UUID
import systems.belsalio.chats_core.data.api.NetworkApi
import systems.belsalio.chats_core.data.exceptions.ApiException
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.model.UIUser
import systems.belsalio.chats_core.data.network.ApiErrorResponse
import systems.belsalio.chats_core.data.network.ApiSuccessResponse
import systems.belsalio.chats_core.di.NetworkApiModule
import systems.belsalio.chats_core.utils.toUtf16String

object RepositoryChat : SendMessageStorage {
    /**
     * Null until setup; requests made while it is null fall back to an empty user id.
     */
    var client: UIUser? = null
        private set

    /**
     * With no replay, a text emitted before anyone collects is not kept for later collectors; up
     * to 100 pending emissions are buffered, then emit suspends the sender instead of dropping
     * messages.
     */
    private val sendMessageSource = MutableSharedFlow<UIMessage>(
        replay = 0,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val sendMessageFlow = sendMessageSource.asSharedFlow()

    private val connectedState = MutableStateFlow<Boolean>(false)
    /**
     * Exposed as the mutable flow itself, so any holder of SendMessageStorage can change the
     * connection state.
     */
    override val connected: MutableStateFlow<Boolean>
        get() = connectedState
    var currentContext = ""
        private set

    /**
     * Built on first use, so the network module is only touched once a request is made.
     */
    private val networkApi: NetworkApi by lazy {
        NetworkApiModule.getNetworkApi()
    }

    /**
     * Constant form part telling the upload endpoint the file kind; built once and reused for
     * every image upload.
     */
    private val imagePart by lazy {
        "image".toRequestBody("text/plain".toMediaTypeOrNull())
    }

    private val documentPart by lazy {
        "document".toRequestBody("text/plain".toMediaTypeOrNull())
    }

    // The document's local path is kept in the message text
    private suspend fun sendDocument(q: UIMessage) {
        try {
            val file = File(q.text)
            val requestFileBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val requestIdBody = q.id.toRequestBody("text/plain".toMediaTypeOrNull())
            // The file goes in the form field "file" under its own name on disk.
            val multipartFile = MultipartBody.Part.createFormData("file", file.name, requestFileBody)

            when (val result =
                networkApi.upload(
                    client?.id ?: "",
                    multipartFile,
                    requestIdBody,
                    documentPart
                )) {
                is ApiSuccessResponse -> {
                    // Обработка успешного ответа
                    MessageManager.delivered(q.id)
                }

                is ApiErrorResponse -> {
                    // On an error response the message is not marked delivered and keeps the
                    // status MessageManager last gave it.
                    result.error.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, such as an unreadable file, is printed and swallowed, so the
            // caller carries on and the message stays undelivered.
            e.printStackTrace()
        }
    }

    private suspend fun sendImage(q: UIMessage) {
        try {
            // An image message without a path has nothing to upload.
            val imageUrl = q.imageUrl ?: return

            val file = File(imageUrl)
            val requestFileBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            val requestIdBody = q.id.toRequestBody("text/plain".toMediaTypeOrNull())
            val multipartFile = MultipartBody.Part.createFormData("file", file.name, requestFileBody)

            when (val result =
                networkApi.upload(client?.id ?: "", multipartFile, requestIdBody, imagePart)) {
                is ApiSuccessResponse -> {
                    // Обработка успешного ответа
                    MessageManager.delivered(q.id)
                }

                is ApiErrorResponse -> {
                    result.error.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val messagesFlow
        get() = MessageManager.getMessageFlow()

    suspend fun loadMessages(page: Int = 1): ApiException? {
        val result = networkApi.getMessages((client?.id ?: ""), page)
        MessageManager.setProcessing(true)
        // Errors are returned, not thrown: null means success. putMessages gets true only for page
        // 1, e.g. page 1 passes true and page 2 passes false.
        return when (result) {
            is ApiSuccessResponse -> {
                val messages = result.data
                MessageManager.putMessages(messages.map {
                    it.toUIMessage()
                }, page == 1)
                null
            }

            is ApiErrorResponse -> {
                result.error
            }
        }
    }

    /**
     * Keeps the original id but takes a fresh timestamp and Loading status; nothing is retried
     * while no client is set.
     */
    suspend fun repeatSending(message: UIMessage) {
        val q = UIMessage(
            id = message.id,
            text = message.text,
            user = client ?: return,
            createdAt = Date(),
            status = UIMessage.Status.Loading,
            imageUrl = message.imageUrl,
            type = message.type,
            size = message.size,
            fileName = message.fileName
        )
        // The retried copy replaces the failed one before it is sent, so the delivery (an upload's
        // answer or the socket's message_delivered) marks the copy as sent.
        MessageManager.repeatSending(q)
        // Documents and messages with an image path are uploaded here; texts are handed to whoever
        // collects sendMessageFlow.
        if (q.type == UIMessage.Type.DOCUMENT) {
            // Waits for the document upload to finish before returning, like the image branch
            // below.
            coroutineScope {
                launch {
                    sendDocument(q)
                }
            }
        } else if(q.imageUrl == null) {
            sendMessageSource.emit(q)
        } else {
            // coroutineScope waits for the upload to finish before this returns.
            coroutineScope {
                launch {
                    sendImage(q)
                }
            }
        }
    }

    suspend fun sendFile(path: String) {
        val c = client ?: return
        // If reading the file throws, the message carries size -1 and the whole path as its file
        // name.
        val file = try {
            val file = File(path)
            file.length() to file.name
        } catch (e: Exception) {
            e.printStackTrace()
            -1L to path
        }
        val q = UIMessage(
            id = UUID.randomUUID().toString(),
            text = path,
            user = c,
            createdAt = Date(),
            status = UIMessage.Status.Loading,
            imageUrl = null,
            type = UIMessage.Type.DOCUMENT,
            size = file.first,
            fileName = file.second
        )
        // Registered before the upload so the message shows as Loading at once.
        MessageManager.send(q)
        (MainScope() + Dispatchers.IO).launch {
            sendDocument(q)
        }
    }

    suspend fun sendImage(path: String) {
        val c = client ?: return
        val q = UIMessage(
            id = UUID.randomUUID().toString(),
            text = "",
            user = c,
            createdAt = Date(),
            status = UIMessage.Status.Loading,
            imageUrl = path,
            type = UIMessage.Type.IMAGE
        )
        // Registered in Loading state before the upload starts; sendImage returns without waiting
        // for it.
        MessageManager.send(q)
        (MainScope() + Dispatchers.IO).launch {
            sendImage(q)
        }
    }

    suspend fun sendMessage(text: String) {
        val c = client ?: return
        val q = UIMessage(
            id = UUID.randomUUID().toString(),
            text = text,
            user = c,
            createdAt = Date(),
            status = UIMessage.Status.Loading,
            type = UIMessage.Type.TEXT
        )
        // The text reaches the flow's collector before it is stored in MessageManager; emit
        // suspends here once 100 emissions are pending.
        sendMessageSource.emit(q)
        MessageManager.send(q)
    }

    fun cancelSending(message: UIMessage) {
        MessageManager.cancelSending(message)
    }

    /**
     * currentContext is always replaced; the user and the stored messages stay only when both id
     * and converted name match, otherwise a new user is set and MessageManager is cleared.
     */
    fun setup(id: String, username: String, currentContext: String) {
        val name = username.toUtf16String()
        this.currentContext = currentContext.toUtf16String()
        if (client?.id == id && client?.name == name) return
        client = UIUser(id, name, "")
        MessageManager.clear()
    }

    fun stop() {
        // Only turns off MessageManager's processing flag; the user and sendMessageFlow are left
        // as they are.
        MessageManager.setProcessing(false)
    }
}
