package systems.belsalio.chats_core.ui.chat.adapters

import android.content.DialogInterface
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.RepositoryChat

/**
 * Items of the dialog shown for a message that failed to send: 0 sends it again (repeat_sending),
 * 1 drops it from the chat (cancel).
 */
class ResendDialogListener(private val message: UIMessage) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        MainScope().launch {
            when (which) {
                0 -> RepositoryChat.repeatSending(message)
                1 -> RepositoryChat.cancelSending(message)
            }
        }
    }
}
