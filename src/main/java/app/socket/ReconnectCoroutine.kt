/*
 * Waits two seconds, bumps the service's retry count, then asks it to connect again.
 */
package app.socket

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import systems.belsalio.chats_core.data.socket.SocketService

suspend fun ReconnectCoroutine(service: SocketService){

    delay(
        TimeUnit.SECONDS.toMillis(2L)
    )

    service.retryCount++
    service.connect()
}
