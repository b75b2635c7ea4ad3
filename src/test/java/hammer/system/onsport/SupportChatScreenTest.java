package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import java.lang.reflect.Field;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import standin.ChatServer;
import systems.belsalio.chats_core.R;
import systems.belsalio.chats_core.data.repository.RepositoryChat;
import systems.belsalio.chats_core.data.socket.SocketService;
import systems.belsalio.chats_core.ui.chat.ActivitySupport;

/** J43 support chat on screen: ActivitySupport shows the history and sends a typed text over the socket. */
@RunWith(RobolectricTestRunner.class)
public class SupportChatScreenTest {
    private final ChatServer server;
    private ServiceController<SocketService> service;

    public SupportChatScreenTest() throws Exception {
        server = new ChatServer().start(0, 0).useForChat();
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        server.stop();
    }

    @Test
    public void j43_chatShowsTheHistoryAndSendsATypedText() throws Exception {
        server.push("operator_message", "Hello, how can we help?");
        Application app = RuntimeEnvironment.getApplication();
        // As ActivitySupport.launch builds it (MenuObserver 2, the chatLink deep link) for the profile's
        // uid and name; the chat keeps one conversation per process, and another user starts it anew.
        Activity a = ScreenDriver.start(new Intent(app, ActivitySupport.class)
                .putExtra("KEY_ID", "cust-1").putExtra("KEY_USERNAME", "Alexey Petrov").putExtra("KEY_CONTEXT", ""));
        ScreenDriver.waitForText(a, "Hello, how can we help?");

        // The resumed screen asks for the socket service; Robolectric only records it, so run it here.
        assertEquals(SocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        service = Robolectric.buildService(SocketService.class).create();
        Field outgoing = RepositoryChat.class.getDeclaredField("sendMessageSource");
        outgoing.setAccessible(true);
        MutableSharedFlow<?> flow = (MutableSharedFlow<?>) outgoing.get(RepositoryChat.INSTANCE);
        ScreenDriver.waitFor("the socket's sender", () -> RepositoryChat.INSTANCE.getConnected().getValue()
                && flow.getSubscriptionCount().getValue() > 0);

        ((EditText) a.findViewById(R.id.chatsEtInput)).setText("My card does not work");
        a.findViewById(R.id.chatsIvSend).performClick();
        ScreenDriver.waitFor("the text at the server",
                () -> server.history().stream().anyMatch(m -> "My card does not work".equals(m.get("text"))));
        ScreenDriver.waitForText(a, "My card does not work");
    }
}
