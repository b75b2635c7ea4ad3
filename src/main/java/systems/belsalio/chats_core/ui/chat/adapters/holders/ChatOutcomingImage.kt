/*
 * View holder for sent image messages. It shows the time, loads the image with rounded corners,
 * and shows the UIMessage send status with a progress indicator, a status icon and an error mark.
 * Taps on the image go to the MessageListener passed as payload as onClickImage, and taps on the
 * error mark go to it as onErrorClick.
 */
package systems.belsalio.chats_core.ui.chat.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.stfalcon.chatkit.messages.MessageHolders
import app.dates.DateFormatter

import systems.belsalio.chats_core.R
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.ui.chat.adapters.MessageListener
import systems.belsalio.chats_core.utils.convertDpToPixels
import systems.belsalio.chats_core.utils.setRoundedRect

import com.stfalcon.chatkit.commons.models.MessageContentType

class ChatOutcomingImage<MESSAGE : MessageContentType.Image>(
  view: View,
  payload: Any? = null
) : MessageHolders.OutcomingImageMessageViewHolder<MESSAGE>(view, payload) {

  // clickable url or image
  fun onImageClicked(url: String) {
    (payload as? MessageListener)?.onClickImage(url)
  }

  private val timeView: TextView = view.findViewById(R.id.chatsTvTime)
  private val errorView: ImageView = view.findViewById(R.id.chatsIvError)
  private val statusView: ImageView = view.findViewById(R.id.chatsIvStatus)
  private val progressBar: CircularProgressIndicator = view.findViewById(R.id.chatsPbLoading)

  init {
    // This is assigned before any bind, so super.onBind and the rounded load both use
    // chatsIvImage.
    image = view.findViewById(R.id.chatsIvImage)
  }

  override fun onBind(message: MESSAGE) {
    super.onBind(message)
    timeView.text = DateFormatter.format(message.createdAt, DateFormatter.Template.TIME)

    // image
    if (message is UIMessage) {
      // The spinner is shown by default. The status branches below hide it for Sent and Error.
      // Loading keeps it, and any other status leaves it shown.
      progressBar.isVisible = true
      message.imageUrl?.let { imageUrl ->
        image.setRoundedRect(imageUrl, image.context.convertDpToPixels(10))
        image.setOnClickListener { onImageClicked(imageUrl) }

      }
      // Loading, Sent and Error each set errorView and the status icon explicitly, since a
      // recycled holder may still show the previous message's state.
      when (message.status) {
        UIMessage.Status.Loading -> {
          progressBar.isVisible = true
          statusView.setImageResource(R.drawable.ic_clock)
          errorView.isVisible = false
        }
        UIMessage.Status.Sent -> {
          progressBar.isVisible = false
          statusView.setImageResource(R.drawable.ic_sent)
          errorView.isVisible = false
        }
        UIMessage.Status.Error -> {
          progressBar.isVisible = false
          errorView.isVisible = true
          // Tapping the error marker offers to resend or drop this message.
          errorView.setOnClickListener { (payload as? MessageListener)?.onErrorClick(message) }
          // Resource id 0 clears the status icon, so a failed message shows only the error mark.
          statusView.setImageResource(0)
        }
        else -> statusView.setImageResource(0)
      }

    }
  }

}
