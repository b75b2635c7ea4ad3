/*
 * Registers the chat's view holder classes and their layouts with ChatKit's MessageHolders: a date
 * header, plus incoming and outgoing holders for text and image messages. The one MessageListener
 * is passed as the payload to all four message configs. ChatIncomingText, ChatIncomingImage and
 * ChatOutcomingImage cast that payload back to MessageListener to report image taps, document
 * state and taps, and send errors.
 */
package systems.belsalio.chats_core.ui.chat.adapters

import com.stfalcon.chatkit.messages.MessageHolders

import systems.belsalio.chats_core.R
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatDateHeader
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingImage
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingText
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingImage
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingText

internal class ChatMessageHolders(messageListener: MessageListener) : MessageHolders() {
  init {
    // The date header takes no listener, so it receives no payload.
    setDateHeaderConfig(ChatDateHeader::class.java, R.layout.chats_item_chat_date)
    setIncomingTextConfig(ChatIncomingText::class.java, R.layout.chats_item_chat_incoming_text, messageListener)
    setOutcomingTextConfig(ChatOutcomingText::class.java, R.layout.chats_item_chat_outcoming_text, messageListener)
    setOutcomingImageConfig(ChatOutcomingImage::class.java, R.layout.chats_item_chat_outcoming_image, messageListener)
    setIncomingImageConfig(ChatIncomingImage::class.java, R.layout.chats_item_chat_incoming_image, messageListener)
  }
}
