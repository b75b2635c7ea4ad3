/*
 * Applies a chosen action to a chat image message through RepositoryChat: 0 repeats sending, 1
 * cancels it, and any other value does nothing.
 */
package chat.resend

import com.stfalcon.chatkit.commons.models.MessageContentType
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.RepositoryChat

class ResendImageAction(
    private val action:Int,
    private val message: MessageContentType.Image
) {
    suspend fun run() {
        when (action) {
            0 -> {
                RepositoryChat.repeatSending(message as UIMessage)
            }
            1 -> {
                RepositoryChat.cancelSending(message as UIMessage)
            }
        }
    }
}
