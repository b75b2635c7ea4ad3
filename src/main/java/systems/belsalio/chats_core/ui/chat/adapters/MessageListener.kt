package systems.belsalio.chats_core.ui.chat.adapters

import systems.belsalio.chats_core.data.model.UIMessage
import com.stfalcon.chatkit.commons.models.IMessage

/**
 * Внешние колбэки и обратные вызовы
 * */
abstract class MessageListener {

  /**
   * Every callback defaults to doing nothing, so a subclass overrides only what it needs.
   */
  open fun onClickImage(url: String) {

  }

  enum class DocumentState { DOWNLOADED, LOADING, READY_TO_DOWNLOAD }

  /**
   * With this default, onNewState is never called and a document keeps no state. A null state means
   * the message is not a document.
   */
  open fun initStateDocument(message: IMessage, onNewState: (DocumentState?) -> Unit) {

  }

  open fun onClickDocument(message: IMessage, state: DocumentState?, onNewState: (DocumentState) -> Unit) {

  }

  /**
   * Tap on the error mark of a message that failed to send: the screen offers to send it again or
   * to drop it (ResendDialogListener).
   */
  open fun onErrorClick(message: UIMessage) {

  }

}
