/*
 * Returns a coroutine block that runs the message manager's message processor when launched.
 */
package messaging

import kotlinx.coroutines.CoroutineScope
import systems.belsalio.chats_core.data.repository.MessageManager

internal fun startProcessing(): suspend CoroutineScope.() -> Unit = {
    MessageManager.messageProcessor()
}
