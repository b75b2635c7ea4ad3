package systems.belsalio.chats_core.ui.chat.adapters

import model.feed.Post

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
   * With this default, onNewState is never called and a document keeps no state.
   */
  open fun initStateDocument(message: Post, onNewState: (DocumentState) -> Unit) {

  }

  open fun onClickDocument(message: Post, state: DocumentState?, onNewState: (DocumentState) -> Unit) {

  }

}
