/*
 * Tests RepositoryChat and SocketService against a local ChatServer, with no screen involved.
 * setup gives the chat user, and loadMessages(1) fetches the first history page over REST. The
 * test then reads whatever MessageManager's flow currently holds. A text goes through sendMessage
 * only once the service is connected and its collector has subscribed to the outgoing flow.
 */
package systems.belsalio.chats_core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.ChatServer
import systems.belsalio.chats_core.data.model.UIMessage
import systems.belsalio.chats_core.data.repository.MessageManager
import systems.belsalio.chats_core.data.repository.RepositoryChat
import systems.belsalio.chats_core.data.socket.SocketService

/** J43 support chat, below the screen: history over REST, a text over the socket marked delivered. */
@RunWith(RobolectricTestRunner::class)
class SupportChatSocketTest {

    private val server = ChatServer().start(0, 0).useForChat()
    /**
     * Built but not created; the test calls create when it needs the socket, and tearDown destroys
     * it either way.
     */
    private val service = Robolectric.buildService(SocketService::class.java)

    @After
    fun tearDown() {
        service.destroy()
        server.stop()
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        // Polls every 50 ms for up to 10 s of wall time, then fails with the name of what it was
        // waiting for.
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /**
     * Reads the flow's current value through first; a null data gives an empty list.
     */
    private fun shown(): List<UIMessage> = runBlocking { MessageManager.getMessageFlow().first().data.orEmpty() }

    @Test
    fun sentTextIsDeliveredAndComesBackInTheHistory() {
        RepositoryChat.setup("42", "Anna", "")
        server.push("operator_message", "Hello, how can we help?")
        // The logged request shows page 1 with 40 per page, the user id from setup, and the API
        // version header.
        assertNull(runBlocking { RepositoryChat.loadMessages(1) })
        assertEquals("GET /api/messages/?page=1&page_size=40 UserId=42 API-VERSION=v1.1", server.requests()[0])

        service.create()
        waitFor("the socket") { RepositoryChat.connected.value }
        // The outgoing flow keeps nothing for late collectors, so the text goes out once the service listens.
        val outgoing = RepositoryChat::class.java.getDeclaredField("sendMessageSource").apply { isAccessible = true }
            .get(RepositoryChat) as MutableSharedFlow<*>
        waitFor("the socket's sender") { outgoing.subscriptionCount.value > 0 }
        runBlocking { RepositoryChat.sendMessage("My card does not work") }
        waitFor("delivery") { shown().any { it.text == "My card does not work" && it.status == UIMessage.Status.Sent } }
        assertEquals(listOf("Hello, how can we help?", "My card does not work"), shown().map { it.text })

        server.push("operator_message", "We will check it")
        // The operator's messages carry user id 100, unlike the setup user 42.
        waitFor("the operator's answer") { shown().any { it.text == "We will check it" && it.user.id == "100" } }
        // At the server, client_message marks the text that came from the client.
        assertTrue(server.history().any { it["text"] == "My card does not work" && it["client_message"] == true })
    }

    @Test
    fun historyTimesInMicrosecondsKeepTheirTime() {
        RepositoryChat.setup("43", "Anna", "")
        val before = System.currentTimeMillis()
        server.push("operator_message", "Hello")
        assertNull(runBlocking { RepositoryChat.loadMessages(1) })
        waitFor("the history") { shown().any { it.text == "Hello" } }
        // The time must fall within a second of the test's own window; a microsecond value read as
        // milliseconds would be about a thousand times too large and land far outside it.
        val at = shown().single { it.text == "Hello" }.createdAt.time
        assertTrue("$at not in [$before, now]", at >= before - 1000 && at <= System.currentTimeMillis() + 1000)
    }
}
