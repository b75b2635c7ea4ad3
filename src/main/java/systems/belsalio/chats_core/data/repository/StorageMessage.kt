/*
 * Defines a message store: a flow of message-list resources, plus calls to put messages, send,
 * cancel or retry sending, mark a message delivered by id, and clear.
 */
package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.flow.Flow
import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage

interface StorageMessage {
    fun getMessageFlow(): Flow<Resource<List<UIMessage>>>

    fun putMessages(messages: List<UIMessage>, insert: Boolean = false)

    fun send(message: UIMessage)

    fun cancelSending(message: UIMessage)

    fun repeatSending(message: UIMessage)

    fun delivered(id: String)

    fun clear()
}
