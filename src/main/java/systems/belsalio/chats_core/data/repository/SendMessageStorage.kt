/*
 * Exposes a stream of messages to send, and a connection flag that any holder can change.
 */
package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import systems.belsalio.chats_core.data.model.UIMessage

interface SendMessageStorage {
    val sendMessageFlow: SharedFlow<UIMessage>
    val connected: MutableStateFlow<Boolean>
}
