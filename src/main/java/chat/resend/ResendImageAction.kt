package chat.resend

import model.feed.ImagePost
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.RepositoryChat

class ResendImageAction(
    private val action:Int,
    private val message: ImagePost
) {
    suspend fun run() {
        // Action 0 resends and 1 cancels; other values do nothing. Non-UIMessage posts throw
        // ClassCastException.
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
