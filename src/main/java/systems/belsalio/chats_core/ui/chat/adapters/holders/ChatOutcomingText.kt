/*
 * Binds one outgoing chat message into a row that shows either linked text or a document card,
 * with its time and send-status icon. onBind fills in the time and asks the payload, when it is a
 * MessageListener, for the document's state. It then stores the UIMessage, sets up the card and
 * draws the status. refreshDocumentView reads the stored message and documentState, and callbacks
 * may update both later, so nothing is redrawn until a message has been stored.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.dates.DateFormatter
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessageHolders
import systems.belsalio.chats_core.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener.DocumentState
import systems.belsalio.chats_core.utils.getFileName
import systems.belsalio.chats_core.utils.parseUrl
import systems.belsalio.chats_core.utils.showSize

class ChatOutcomingText<MESSAGE : IMessage>(
    view: View,
    payload: Any? = null
) : MessageHolders.OutcomingTextMessageViewHolder<MESSAGE>(view, payload) {

    val timeText: TextView = view.findViewById(R.id.chatsTvTime)
    val messageText: TextView = view.findViewById<TextView>(R.id.chatsTvMessage).apply {
        // Makes the URL spans that parseUrl puts into the text react to taps; without it they
        // would show as links but do nothing.
        movementMethod = LinkMovementMethod()
    }

    val documentLayout: ViewGroup = view.findViewById(R.id.chatsClDocument)
    val documentName: TextView = view.findViewById(R.id.chatsTvDocName)
    val documentSize: TextView = view.findViewById(R.id.chatsTvDocSize)

    val errorImage: ImageView = view.findViewById(R.id.chatsIvError)
    val statusImage: ImageView = view.findViewById(R.id.chatsStatus)

    val documentIcon: ImageView = view.findViewById(R.id.chatsIvDoc)
    val progressBar: ProgressBar = view.findViewById(R.id.chatsPbLoading)

    /**
     * The message last bound here; a recycled holder keeps it until the next bind replaces it.
     */
    var message: UIMessage? = null
    @JvmField var documentState: DocumentState? = null

    override fun onBind(message: MESSAGE) {
        super.onBind(message)
        val time = DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)
        timeText.text = time

        (payload as? MessageListener)?.initStateDocument(message) {
            // Whenever the listener reports a state it is kept, so both this redraw and the one
            // after the message is stored below can use it.
            documentState = it
            refreshDocumentView()
        }

        (message as? UIMessage)?.let { uiMessage ->
            this.message = uiMessage

            if (uiMessage.type == UIMessage.Type.DOCUMENT) {
                try {
                    documentLayout.visibility = View.VISIBLE
                    messageText.visibility = View.GONE
                    documentName.text = uiMessage.fileName ?: uiMessage.text.getFileName()
                    documentSize.showSize(uiMessage.size)
                    documentLayout.setOnClickListener {
                        (payload as? MessageListener)?.onClickDocument(uiMessage, documentState) {
                            // By the time this callback runs, the holder may have been rebound to
                            // another message, so a state is applied only while the ids still
                            // match; otherwise one message's progress would show on another row.
                            if (this@ChatOutcomingText.message?.id == uiMessage.id) {
                                documentState = it
                                refreshDocumentView()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failure while filling the card is only logged, and binding goes on to the
                    // status icon.
                    e.printStackTrace()
                }
            }
            // Runs for every message: while no state is known, even a document card is hidden
            // again and the text shown instead.
            refreshDocumentView()

            // Resource 0 sets no drawable, so Error and any other unlisted status leave the status
            // image empty.
            val image = when (uiMessage.status) {
                UIMessage.Status.Loading -> {
                    errorImage.visibility = View.GONE
                    R.drawable.ic_clock
                }
                UIMessage.Status.Sent -> {
                    errorImage.visibility = View.GONE
                    R.drawable.ic_sent
                }
                UIMessage.Status.Error -> {
                    errorImage.visibility = View.VISIBLE
                    errorImage.setOnClickListener { (payload as? MessageListener)?.onErrorClick(uiMessage) }
                    0
                }
                else -> 0
            }
            statusImage.setImageResource(image)
        }
    }

    // Shows the document icon for the current download state, or the plain text when no state is known.
    fun refreshDocumentView() {
        message?.let {
            when (documentState) {
                DocumentState.READY_TO_DOWNLOAD -> {
                    documentIcon.setImageResource(R.drawable.ic_chats_download)
                    progressBar.visibility = View.GONE
                }
                DocumentState.LOADING -> {
                    documentIcon.setImageResource(R.drawable.ic_chats_close)
                    progressBar.visibility = View.VISIBLE
                }
                DocumentState.DOWNLOADED -> {
                    documentIcon.setImageResource(R.drawable.ic_chats_doc)
                    progressBar.visibility = View.GONE
                }
                else -> {
                    // Any other state, including null, falls back to the message text with its
                    // URLs turned into link spans.
                    documentLayout.visibility = View.GONE
                    messageText.visibility = View.VISIBLE
                    messageText.text = parseUrl(it.text)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
