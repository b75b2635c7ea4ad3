package systems.belsalio.chats_core.data.repository

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import systems.belsalio.chats_core.data.model.UIMessage

interface SendMessageStorage {
    fun getSendMessageFlow(): SharedFlow<UIMessage>
    /**
     * A StateFlow, so new collectors immediately get the latest value.
     */
    fun getConnected(): StateFlow<Boolean>
}
