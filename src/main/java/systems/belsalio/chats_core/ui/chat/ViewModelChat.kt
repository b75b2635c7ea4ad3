/*
 * Backs a chat screen. load points repositoryChat at one chat and collects its connection flag and
 * message flow into LiveData that the UI observes. Paging, sending and stopping are handed to
 * repositoryChat inside viewModelScope. Document messages move between READY_TO_DOWNLOAD, LOADING
 * and DOWNLOADED. mapLoading holds each in-flight download by message id, so getStateDocument can
 * report LOADING and changeState can cancel it.
 */
package systems.belsalio.chats_core.ui.chat

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.RepositoryChat
import systems.belsalio.chats_core.data.repository.RepositoryFiles
import systems.belsalio.chats_core.data.socket.SocketService
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.copyFileToCache

class ViewModelChat(
    private val repositoryChat: RepositoryChat = RepositoryChat,
    private val repositoryFiles: RepositoryFiles = RepositoryFiles
) : ViewModel() {

    val id: String?
        get() = chatId
    /**
     * Message id to its running download job. Entries are added and removed on the main thread;
     * removal is posted back to Dispatchers.Main from the IO job.
     */
    private val mapLoading = LinkedHashMap<String, Job>()
    fun load(id: String, username: String, currentContext: String) {
        chatId = id
        page = 1

        // Keeps the list already shown while marking it loading, so switching state does not blank
        // the screen.
        messagesState.value = Resource.loading(messages.value?.data)
        viewModelScope.launch {
            repositoryChat.setup(id = id, username = username, currentContext = currentContext)
        }
        // Cancels the previous collectors so reloading does not leave two coroutines posting into
        // the same LiveData; the setup coroutine above is not tracked here.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // collect suspends while the flow is active, so the connection flow needs its own
            // child coroutine to run alongside the message collection.
            launch {
                repositoryChat.connected.collect { connectedState.postValue(it) }
            }
            repositoryChat.messagesFlow.collect { resource ->
                messagesState.postValue(
                    Resource(
                        resource.status,
                        resource.data,
                        resource.error
                    )
                )
            }
        }
    }

    fun changeState(
        message: UIMessage,
        currentState: MessageListener.DocumentState?,
        onNewState: (MessageListener.DocumentState) -> Unit,
        onOpenDocument: (Uri) -> Unit,
        context: Context
    ) {
        viewModelScope.launch {
            when (currentState) {
                MessageListener.DocumentState.READY_TO_DOWNLOAD -> {
                    // A second tap while a download for this id is registered is ignored.
                    if (!mapLoading.containsKey(message.id)) {
                        onNewState(MessageListener.DocumentState.LOADING)
                        // Runs the download off the main thread; state callbacks and the map
                        // removal are switched back to Main because the UI and mapLoading are used
                        // there.
                        val job = launch(Dispatchers.IO) {

                            val result = repositoryFiles.downloadFile(
                                context,
                                message.id,
                                message.text,
                                message.fileName
                            )
                            result.ifSuccess {
                                launch(Dispatchers.Main) {
                                    onNewState(MessageListener.DocumentState.DOWNLOADED)
                                }
                            }
                                .ifError {
                                    launch(Dispatchers.Main) {
                                        onNewState(MessageListener.DocumentState.READY_TO_DOWNLOAD)
                                    }
                                }
                            launch(Dispatchers.Main) {
                                mapLoading.remove(message.id)
                            }
                        }
                        // Stored after launch; the removal is queued onto Main, so it cannot run
                        // before this main-thread step finishes and the entry exists.
                        mapLoading[message.id] = job
                    }

                }
                // Tapping a loading document cancels its job and reverts to READY_TO_DOWNLOAD at
                // once; join runs in its own coroutine so the reset does not wait for cancellation
                // to finish.
                MessageListener.DocumentState.LOADING -> {
                    val job = mapLoading[message.id]
                    mapLoading.remove(message.id)?.cancel()
                    viewModelScope.launch {
                        job?.join()
                    }
                    onNewState(MessageListener.DocumentState.READY_TO_DOWNLOAD)
                }
                // Already on disk, so it is opened through the Uri the files repository resolves.
                MessageListener.DocumentState.DOWNLOADED -> {
                    val uriPath = repositoryFiles.getPath(context, message)
                    onOpenDocument(uriPath)
                }
                else -> {

                }
            }

        }
    }

    /**
     * Returns null for non-documents; an in-flight job wins over whatever the repository reports
     * from stored files.
     */
    fun getStateDocument(
        message: UIMessage,
        context: Context
    ): MessageListener.DocumentState? {
        if (message.type != UIMessage.Type.DOCUMENT) return null
        if (mapLoading.containsKey(message.id)) {
            return MessageListener.DocumentState.LOADING
        }
        return repositoryFiles.currentState(context, message)
    }

    /**
     * Pre-increment, so after load (page 1) this requests page 2 and leaves page at 2.
     */
    fun loadPage() {
        loadPage(++page)
    }

    fun loadPage(pageP: Int) {
        viewModelScope.launch {
            // loadMessages returns the failure, or null on success
            repositoryChat.loadMessages(pageP)?.let {
                messagesState.postValue(
                    Resource.error(it, messages.value?.data)
                )
            }
        }
    }


    fun sendFile(path: String) {
        viewModelScope.launch {
            repositoryChat.sendFile(path)
        }
    }

    fun sendImage(path: String) {
        viewModelScope.launch {
            repositoryChat.sendImage(path)
        }
    }

    /**
     * Copies the picked document into the files cache (the context is the chat's activity), then
     * sends the copy.
     */
    fun sendDocument(uri: Uri, context: Context) {
        (context as FragmentActivity).copyFileToCache(uri) { path -> sendFile(path) }
    }

    /**
     * Copies the picked image into the files cache (the context is the chat's activity), then sends
     * the copy.
     */
    fun sendImage(uri: Uri, context: Context) {
        (context as FragmentActivity).copyFileToCache(uri) { path -> sendImage(path) }
    }

    /**
     * Reopens the chat's connection: the socket service is started again with a new WebSocket.
     */
    fun openChat(context: Context) {
        SocketService.restart(context.applicationContext)
    }

    fun sendMessage(text: String) {
        viewModelScope.launch {
            repositoryChat.sendMessage(text)
        }
    }

    /**
     * Only the repository is stopped; loadJob and running downloads are left to viewModelScope.
     */
    fun stop() {
        repositoryChat.stop()
    }

    private var chatId: String? = null
    private var loadJob: Job? = null

    /**
     * Reset to 1 by load and advanced by loadPage().
     */
    var page = 1

    /**
     * Mutable holder kept private; observers get the read-only connected view.
     */
    private val connectedState = MutableLiveData<Boolean>()
    val connected: LiveData<Boolean> = connectedState

    private val messagesState = MutableLiveData<Resource<List<UIMessage>>>()
    val messages: LiveData<Resource<List<UIMessage>>> = messagesState
}
