package messaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import systems.belsalio.chats_core.data.repository.MessageManager

// Runs body while holding the message manager's mutex.
internal fun syncBody(body: () -> Unit): suspend CoroutineScope.() -> Unit = {
    MessageManager.mutex.withLock {
        // The mutex is not reentrant; body is a plain function, so it cannot suspend while the
        // lock is held.
        body()
    }
}
