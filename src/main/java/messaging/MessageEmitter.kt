/*
 * Builds a coroutine block that emits the given messages as a success Resource into the message
 * manager's message flow.
 */
package messaging

import kotlinx.coroutines.CoroutineScope
import systems.belsalio.chats_core.data.Resource
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.MessageManager

internal fun emitSuccess(messages: List<UIMessage>): suspend CoroutineScope.() -> Unit = {
    MessageManager._messageFlow.emit(Resource.success(messages))
}
