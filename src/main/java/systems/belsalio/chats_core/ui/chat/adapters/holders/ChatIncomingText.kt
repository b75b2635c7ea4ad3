/*
 * View holder for received text messages that can also show documents and info notices. onBind
 * sets the time and asks the payload MessageListener for the document state. For a UIMessage it
 * then picks one of three looks: an info line with the bubble hidden (Status.Info), a document row
 * with name, size and state icon, or plain text with links. documentState and lastMessage are
 * shared by onBind and the listener callbacks, and updateDocumentState redraws the view from both.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible

import com.stfalcon.chatkit.messages.MessageHolders
import app.dates.DateFormatter

import systems.belsalio.chats_core.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.getFileName
import systems.belsalio.chats_core.utils.parseUrl
import systems.belsalio.chats_core.utils.showSize

import com.stfalcon.chatkit.commons.models.IMessage

class ChatIncomingText<MESSAGE : IMessage>(
  view: View,
  payload: Any? = null
) : MessageHolders.IncomingTextMessageViewHolder<MESSAGE>(view, payload) {

  /**
   * A null value means the message is drawn as text, not as a document. Only the listener
   * callbacks change it.
   */
  @JvmField var documentState: MessageListener.DocumentState? = null

  companion object {
    const val defaultViewType = 0
  }

  // doc
  private var lastMessage: UIMessage? = null
  private val timeView: TextView = view.findViewById<TextView>(R.id.chatsTvTime)
  private val textView: TextView = view.findViewById<TextView>(R.id.chatsTvMessage).apply {
    // LinkMovementMethod makes the link spans from parseUrl respond to taps.
    movementMethod = LinkMovementMethod()
  }

  private val docLayout: ViewGroup = view.findViewById<ViewGroup>(R.id.chatsClDocument)
  private val docNameView: TextView = view.findViewById<TextView>(R.id.chatsTvDocName)
  private val docIconView: ImageView = view.findViewById<ImageView>(R.id.chatsIvDoc)
  private val docSizeView: TextView = view.findViewById<TextView>(R.id.chatsTvDocSize)
  private val bubbleView: View = view.findViewById<View>(R.id.chatsClBubble)
  private val infoView: TextView = view.findViewById<TextView>(R.id.chatsTvInfo)

  private val progressBar = view.findViewById<ProgressBar>(R.id.chatsPbLoading)


  init {
    userAvatar = view.findViewById(R.id.chatsIvAvatar)
  }


  /**
   * Does nothing until a UIMessage has been bound. With a null state it hides the document row and
   * shows the text. Otherwise it sets the icon and spinner for the state: LOADING shows the close
   * icon with the spinner, READY_TO_DOWNLOAD the download icon without it, and DOWNLOADED the doc
   * icon.
   */
  fun updateDocumentState() {
    val message = lastMessage ?: return
    val state = documentState
    val progress = progressBar
    val icon = docIconView
    if (state == null) {
      docLayout.isVisible = false
      textView.isVisible = true
      textView.text = parseUrl(message.text)
      return
    }
    when (state) {
      MessageListener.DocumentState.LOADING -> {
        icon.setImageResource(R.drawable.ic_chats_close)
        progress.isVisible = true
      }
      MessageListener.DocumentState.READY_TO_DOWNLOAD -> {
        icon.setImageResource(R.drawable.ic_chats_download)
        progress.isVisible = false
      }
      MessageListener.DocumentState.DOWNLOADED -> {
        icon.setImageResource(R.drawable.ic_chats_doc)
        progress.isVisible = false
      }
    }

  }


  override fun onBind(message: MESSAGE) {
    super.onBind(message)

    // time
    timeView.text = DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    // Init UI
    (payload as? MessageListener)?.initStateDocument(message) {
      // documentState is never reset in onBind, so if this callback does not run, the value from
      // this holder's previous bind stays.
      documentState = it
      updateDocumentState()
    }


    if (message is UIMessage) {
      // This is stored before the branches so that updateDocumentState and the click guard see the
      // current message.
      lastMessage = message
      val status = message.status
      if (status == UIMessage.Status.Info) {
        infoView.isVisible = true
        infoView.text = message.text
        // Both branches set bubble and info visibility because holders are reused between message
        // kinds.
        bubbleView.isVisible = false
      } else {
        if (message.type == UIMessage.Type.DOCUMENT) {
          try {
            docLayout.isVisible = true
            textView.isVisible = false
            // When fileName is null, the name is taken from the message text.
            docNameView.text = message.fileName ?: message.text.getFileName()

            docSizeView.showSize(message.size)

            docLayout.setOnClickListener { view: View ->
              (payload as? MessageListener)?.onClickDocument(message, documentState) {
                // Drops a late result if the holder has since been rebound. For example, a
                // download started on message A that finishes after the view shows message B is
                // ignored.
                if (lastMessage?.id != message.id) return@onClickDocument
                documentState = it
                updateDocumentState()
              }
            }
          } catch (e: Exception) {
            // Any failure while filling the document row is only logged, and the bind goes on.
            e.printStackTrace()
          }

        } else {
          //default
          docLayout.isVisible = false
          textView.isVisible = true
          textView.text = parseUrl(message.text)
        }
        // This runs for both branches. A null documentState here turns even a DOCUMENT message
        // back into plain text.
        updateDocumentState()
        bubbleView.isVisible = true
        infoView.isVisible = false
      }
    }
  }

}
