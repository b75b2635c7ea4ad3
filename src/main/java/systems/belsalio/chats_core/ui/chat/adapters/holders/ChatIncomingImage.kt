/*
 * View holder for received image messages. It uses its own image view and time label. For a
 * UIMessage that has an imageUrl, it loads the picture with rounded corners and reports taps to
 * the MessageListener passed as payload.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.view.View
import android.widget.TextView

import com.stfalcon.chatkit.messages.MessageHolders
import app.dates.DateFormatter

import systems.belsalio.chats_core.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.convertDpToPixels
import systems.belsalio.chats_core.utils.setRoundedRect

import com.stfalcon.chatkit.commons.models.MessageContentType

class ChatIncomingImage<MESSAGE : MessageContentType.Image>(
  view: View,
  payload: Any? = null
) : MessageHolders.IncomingImageMessageViewHolder<MESSAGE>(view, payload) {

  private val timeView: TextView = view.findViewById(R.id.chatsTvTime)

  init {
    // This is assigned in init, before any bind, so super.onBind and the code below both work on
    // chatsIvImage.
    image = view.findViewById(R.id.chatsIvImage)
  }

  // clickable url or image
  fun onImageClicked(url: String) {
    (payload as? MessageListener)?.onClickImage(url)
  }


  override fun onBind(message: MESSAGE) {
    super.onBind(message)
    timeView.text = DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    // image
    if (message is UIMessage) {
      // A message without an imageUrl gets no rounded load and no new click listener.
      message.imageUrl?.let { imageUrl ->
        image.setRoundedRect(imageUrl, image.context.convertDpToPixels(10))
        image.setOnClickListener { onImageClicked(imageUrl) }
      }
    }
  }

}
