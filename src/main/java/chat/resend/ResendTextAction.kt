/*
 * Does for any chat message what ResendImageAction does for images: 0 repeats sending, 1 cancels,
 * and other values are ignored. An item that is not a UIMessage makes the cast throw.
 */
package chat.resend

import com.stfalcon.chatkit.commons.models.IMessage
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.RepositoryChat

class ResendTextAction(
    private val action: Int,
    private val item: IMessage
) {

    suspend fun run() {
        when (action) {
            0 -> {
                RepositoryChat.repeatSending(item as UIMessage)
            }
            1 -> {
                RepositoryChat.cancelSending(item as UIMessage)
            }
        }
    }
}
