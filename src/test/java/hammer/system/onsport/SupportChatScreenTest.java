/*
 * Drives the support chat screen under Robolectric against a local ChatServer. Each test opens
 * ActivitySupport through open() with its own user id; open() only records the socket service the
 * screen asks for. runSocket() then builds SocketService itself and waits until RepositoryChat is
 * connected and its outgoing flow has a collector. Helpers answer the screen's pickers with
 * FileProvider uris, find rows by text or by image path, and read the drawable resource behind a
 * row's status icon. tearDown destroys the service when one was built, closes what ScreenDriver
 * opened, and stops the server.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import kotlinx.coroutines.flow.MutableSharedFlow;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.ChatServer;
import systems.belsalio.chats_core.R;
import systems.belsalio.chats_core.data.model.UIMessage;
import systems.belsalio.chats_core.data.repository.RepositoryChat;
import systems.belsalio.chats_core.data.socket.SocketService;
import systems.belsalio.chats_core.ui.chat.ActivitySupport;
import systems.belsalio.chats_core.ui.photo.FragmentPhoto;

/**
 * J43 support chat on screen, from ActivitySupport as the app opens it: history (paged in on scroll),
 * texts sent and marked delivered, an operator's message, the connection banner, a failed text, image or document resent,
 * an image and a document sent, a photo opened.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportChatScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server, history and
     * request log.
     */
    private final ChatServer server;
    /**
     * Set only by runSocket; it stays null in tests that never run the socket, which tearDown
     * checks.
     */
    private ServiceController<SocketService> service;

    public SupportChatScreenTest() throws Exception {
        // Started in the constructor, so the server is up before any test body pushes messages or
        // opens the screen.
        server = new ChatServer().start(0, 0).useForChat();
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        ScreenDriver.closeOpened();
        server.stop();
    }

    @Test
    public void j43_chatShowsTheHistoryAndSendsATypedText() throws Exception {
        // Pushed before the screen opens and before any socket runs, so this message can only
        // reach the screen through the history request.
        server.push("operator_message", "Hello, how can we help?");
        // As ActivitySupport.launch builds it (MenuObserver 2, the chatLink deep link) for the profile's
        // uid and name; the chat keeps one conversation per process, and another user starts it anew.
        Activity a = open("cust-1");
        ScreenDriver.waitForText(a, "Hello, how can we help?");
        // The socket starts only after the history is shown; sending needs the socket's sender
        // listening, which runSocket waits for.
        runSocket();

        send(a, "My card does not work");
        // Checks the server side first, then that the typed text also shows as a row on screen.
        ScreenDriver.waitFor("the text at the server",
                () -> server.history().stream().anyMatch(m -> "My card does not work".equals(m.get("text"))));
        ScreenDriver.waitForText(a, "My card does not work");
    }

    @Test
    public void j43_aSentTextIsMarkedDeliveredWhenTheServerConfirmsIt() throws Exception {
        Activity a = open("cust-43-delivered");
        runSocket();
        send(a, "Is the pool open?");
        // The icon is compared by the drawable resource it was created from; icon returns 0 while
        // the row or its drawable is missing, so the wait keeps polling.
        ScreenDriver.waitFor("the sent mark", () -> icon(a, "Is the pool open?", R.id.chatsStatus) == R.drawable.ic_sent);
    }

    @Test
    public void j43_anOperatorMessagePushedByTheServerAppears() throws Exception {
        Activity a = open("cust-43-operator");
        runSocket();
        // Pushed after runSocket, so it arrives over the live socket rather than in the history
        // request.
        server.push("operator_message", "We will check it");
        ScreenDriver.waitForText(a, "We will check it");
    }

    @Test
    public void j43_theBannerShowsWhileTheSocketIsDown() throws Exception {
        Activity a = open("cust-43-banner");
        View banner = a.findViewById(R.id.chatsLlStatus);
        // No SocketService exists yet, since open only records the start request, so the screen
        // shows the banner.
        ScreenDriver.waitFor("the banner while no socket runs", () -> banner.getVisibility() == View.VISIBLE);
        runSocket();
        ScreenDriver.waitFor("the banner hidden once connected", () -> banner.getVisibility() == View.GONE);

        // Stopping the server drops the socket; the banner has to come back without the test
        // touching the service.
        server.stop();
        ScreenDriver.waitFor("the banner after the server went away", () -> banner.getVisibility() == View.VISIBLE);
        // The same server object is started again; the service reconnects by itself, which hides
        // the banner.
        server.start(0, 0);
        ScreenDriver.waitFor("the banner hidden on reconnect", () -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void j43_aFailedMessageIsResentFromItsErrorMark() throws Exception {
        Activity a = open("cust-43-resend");
        // No socket yet: the text goes nowhere and is marked failed when its 30 s run out.
        send(a, "Hello?");
        // A Supplier, so the row is looked up again on each try; the row may not exist yet when
        // the wait starts.
        waitForErrorMark(() -> row(a, "Hello?"));
        // The failed text never reached the server, so a later match at the server can only come
        // from the resend.
        assertTrue(server.history().isEmpty());
        runSocket();
        resend(a, row(a, "Hello?"));
        ScreenDriver.waitFor("the resent text at the server",
                () -> server.history().stream().anyMatch(m -> "Hello?".equals(m.get("text"))));
        ScreenDriver.waitFor("the sent mark", () -> icon(a, "Hello?", R.id.chatsStatus) == R.drawable.ic_sent);
    }

    @Test
    public void j43_aFailedImageIsUploadedAgainFromItsErrorMark() throws Exception {
        Activity a = open("cust-43-resend-image");
        runSocket();
        // The server goes down after the socket connected, so the image cannot reach it and its
        // row gets the error mark.
        server.stop();
        String image = sendImage(a);
        waitForErrorMark(() -> imageRow(a, image));
        server.start(0, 0);
        resend(a, imageRow(a, image));
        ScreenDriver.waitFor("the image at the server", () -> server.history().stream().anyMatch(m -> "image".equals(m.get("type"))));
        // Image rows carry their status in chatsIvStatus, while text and document rows use
        // chatsStatus.
        ScreenDriver.waitFor("the image's sent mark", () -> icon(imageRow(a, image), R.id.chatsIvStatus) == R.drawable.ic_sent);
    }

    @Test
    public void j43_aFailedDocumentIsUploadedAgainFromItsErrorMark() throws Exception {
        Activity a = open("cust-43-resend-document");
        runSocket();
        server.stop();
        // Attach opens the panel; the document entry then starts the picker that pick answers.
        a.findViewById(R.id.chatsIvAttach).performClick();
        a.findViewById(R.id.chatsLlDocument).performClick();
        pick(a, file("terms.pdf", "%PDF-1.4 terms"));
        waitForErrorMark(() -> row(a, "terms.pdf"));
        server.start(0, 0);
        resend(a, row(a, "terms.pdf"));
        ScreenDriver.waitFor("the document at the server", () -> server.history().stream()
                .anyMatch(m -> "document".equals(m.get("type")) && "terms.pdf".equals(m.get("file"))));
        ScreenDriver.waitFor("the document's sent mark", () -> icon(a, "terms.pdf", R.id.chatsStatus) == R.drawable.ic_sent);
        // Exactly one entry: the failed attempt left nothing at the server, and the resend is not
        // counted twice.
        assertEquals(1, server.history().size());
    }

    @Test
    public void j43_anImageAndADocumentAreUploadedAndSent() throws Exception {
        Activity a = open("cust-43-files");
        runSocket();
        String image = sendImage(a);
        // The server's text for the image ends with /photo.png, while the screen's row is matched
        // by the local cache path sendImage returns.
        ScreenDriver.waitFor("the image at the server", () -> server.history().stream()
                .anyMatch(m -> "image".equals(m.get("type")) && ((String) m.get("text")).endsWith("/photo.png")));
        ScreenDriver.waitFor("the image's sent mark", () -> icon(imageRow(a, image), R.id.chatsIvStatus) == R.drawable.ic_sent);

        a.findViewById(R.id.chatsIvAttach).performClick();
        a.findViewById(R.id.chatsLlDocument).performClick();
        pick(a, file("terms.pdf", "%PDF-1.4 terms"));
        ScreenDriver.waitFor("the document at the server", () -> server.history().stream()
                .anyMatch(m -> "document".equals(m.get("type")) && "terms.pdf".equals(m.get("file"))));
        ScreenDriver.waitFor("the document's sent mark", () -> icon(a, "terms.pdf", R.id.chatsStatus) == R.drawable.ic_sent);
    }

    @Test
    public void j43_olderHistoryIsPagedInWhenScrolledToTheTop() throws Exception {
        // 45 notes against the page size of 40 seen in the request log: page 1 holds Note 6 to
        // Note 45, and page 2 holds Note 1 to Note 5.
        for (int i = 1; i <= 45; i++) server.push("operator_message", "Note " + i);
        Activity a = open("cust-43-pages");
        RecyclerView list = a.findViewById(R.id.chatsMessageList);
        ScreenDriver.waitFor("page 1", () -> listed(list, "Note 45") && listed(list, "Note 6"));
        assertFalse(listed(list, "Note 5"));
        // From the newest message (where the chat opens) up to the top, as a finger would.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Lets the jump to the newest row lay out before the smooth scroll starts from there.
        shadowOf(Looper.getMainLooper()).idle();
        list.smoothScrollToPosition(0);
        // Paging is confirmed through the server's request log, whose entries carry the query
        // string.
        ScreenDriver.waitFor("page 2", () -> server.requests().stream().anyMatch(r -> r.contains("page=2&page_size=40")));
        ScreenDriver.waitFor("the older notes in the list", () -> listed(list, "Note 1") && listed(list, "Note 5"));
        // Jumping to the top puts Note 1's row on screen, so findText can reach its view.
        list.scrollToPosition(0);
        ScreenDriver.waitFor("the oldest note shown", () -> "Note 1".equals(ScreenDriver.findText(a, "Note 1").getText().toString()));
    }

    @Test
    public void j43_attachOpensOnOneTapOnceTheHistoryIsShown() throws Exception {
        // 30 notes fit in one page of 40, so the whole history is there after the first load.
        for (int i = 1; i <= 30; i++) server.push("operator_message", "Note " + i);
        Activity a = open("cust-43-attach");
        ScreenDriver.waitFor("the history", () -> listed(a.findViewById(R.id.chatsMessageList), "Note 30"));
        // Pending main-thread work runs first, so the single tap is judged on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.chatsIvAttach).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.chatsLlAttach).getVisibility());
        // A second tap on the same button hides the panel again.
        a.findViewById(R.id.chatsIvAttach).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.chatsLlAttach).getVisibility());
    }

    @Test
    public void j43_aSentPhotoOpensInTheViewer() throws Exception {
        Activity a = open("cust-43-photo");
        runSocket();
        String image = sendImage(a);
        // The row must be shown before its image view can be clicked.
        ScreenDriver.waitFor("the image row", () -> imageRow(a, image) != null);
        imageRow(a, image).findViewById(R.id.chatsIvImage).performClick();
        FragmentPhoto photo = ScreenDriver.waitForFragment(a, FragmentPhoto.class);
        // The viewer gets the local cache path, the same string imageRow matched against the row's
        // image URL.
        assertEquals(image, photo.requireArguments().get(FragmentPhoto.KEY_URL));
    }

    /** Opens the chat as ActivitySupport.launch does for this chat user; the socket service is not run yet. */
    private static Activity open(String user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // KEY_ID and KEY_USERNAME give the chat user; each test passes a different id.
        Activity a = ScreenDriver.start(new Intent(app, ActivitySupport.class)
                .putExtra("KEY_ID", user).putExtra("KEY_USERNAME", "Alexey Petrov").putExtra("KEY_CONTEXT", ""));
        // The resumed screen asks for the socket service; Robolectric only records it.
        assertEquals(SocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        return a;
    }

    /** Runs the socket service the screen asked for, until it listens for texts to send. */
    private void runSocket() throws Exception {
        service = Robolectric.buildService(SocketService.class).create();
        // sendMessageSource is private in RepositoryChat, so it is read by reflection; its
        // subscription count tells when the service collects outgoing texts.
        Field outgoing = RepositoryChat.class.getDeclaredField("sendMessageSource");
        outgoing.setAccessible(true);
        MutableSharedFlow<?> flow = (MutableSharedFlow<?>) outgoing.get(RepositoryChat.INSTANCE);
        // Both conditions are needed: being connected alone does not show that the service's
        // collector has subscribed, so a text sent right after might find no collector.
        ScreenDriver.waitFor("the socket's sender", () -> RepositoryChat.INSTANCE.getConnected().getValue()
                && flow.getSubscriptionCount().getValue() > 0);
    }

    private static void send(Activity a, String text) {
        ((EditText) a.findViewById(R.id.chatsEtInput)).setText(text);
        // Nothing waits here; callers poll for the result at the server or on screen.
        a.findViewById(R.id.chatsIvSend).performClick();
    }

    /** Picks an image in the gallery (storage permission granted) and returns the cached copy the chat sends. */
    private static String sendImage(Activity a) throws Exception {
        // Granted before the gallery entry is tapped, so the screen can go on to start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.chatsIvAttach).performClick();
        a.findViewById(R.id.chatsLlGallery).performClick();
        pick(a, file("photo.png", "PNG image"));
        // Rows are matched against this exact string in imageRow, and the viewer is checked
        // against it through KEY_URL.
        return new File(new File(a.getCacheDir(), "Files"), "photo.png").getPath();
    }

    /**
     * A file the pickers hand over, shared through the app's FileProvider. FileProvider keeps the
     * paths it read first for the whole JVM (the first test's data directory), so they are read anew.
     */
    private static Uri file(String name, String content) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // Registers FileProvider under the package's .provider authority so getUriForFile resolves
        // it; FileProvider refuses a provider without grantUriPermissions.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = app.getPackageName() + ".provider";
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        // Written under Images in the cache directory; getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        File file = new File(new File(app.getCacheDir(), "Images"), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file);
    }

    /** Answers the picker the screen started with the uri, as the system would. */
    private static void pick(Activity a, Uri uri) {
        // Runs pending main-thread work so the tap's request for a result is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The result is delivered for the recorded intent, so it matches the request the screen
        // made.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Waits (up to 40 s) for the row's error mark: a message is marked failed when its 30 s run out. */
    private static void waitForErrorMark(Supplier<View> row) throws InterruptedException {
        // At most 400 rounds of 100 ms real sleep, about 40 s, while the main looper moves ahead
        // only 10 ms per round so posted UI work runs.
        for (int i = 0; i < 400 && !shown(row.get(), R.id.chatsIvError); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(100);
        }
        // Checked once more after the loop, so running out of rounds fails with the message "the
        // error mark".
        assertTrue("the error mark", shown(row.get(), R.id.chatsIvError));
    }

    /** Taps the row's error mark and picks "send again" in the dialog it opens. */
    private static void resend(Activity a, View row) {
        // The dialog's item 0 must read repeat_sending; performItemClick with a null view and id 0
        // then fires the list's item listener for it.
        row.findViewById(R.id.chatsIvError).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.repeat_sending), dialog.getListView().getAdapter().getItem(0).toString());
        dialog.getListView().performItemClick(null, 0, 0);
    }

    /** Whether the list holds a message with this text (shown or scrolled away). */
    private static boolean listed(RecyclerView list, String text) {
        // The adapter's items also hold Date headers, so entries that are not UIMessage are
        // skipped.
        return ((MessagesListAdapter<?>) list.getAdapter()).items.stream()
                .anyMatch(item -> item instanceof UIMessage && text.equals(((UIMessage) item).getText()));
    }

    /** The list row that shows the text, or null. */
    private static View row(Activity a, String text) {
        // Climbs from the text view to the direct child of the RecyclerView; the result is null
        // when the text is not on screen or its view is not inside a list.
        View row = ScreenDriver.findText(a, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The shown row of the outgoing image with this path, or null. */
    private static View imageRow(Activity a, String path) {
        RecyclerView list = a.findViewById(R.id.chatsMessageList);
        List<Object> items = ((MessagesListAdapter<?>) list.getAdapter()).items;
        // Only attached children are checked, each mapped to its adapter position; a child being
        // removed reports -1, which the bounds check skips.
        for (int i = 0; i < list.getChildCount(); i++) {
            int at = list.getChildAdapterPosition(list.getChildAt(i));
            if (at >= 0 && at < items.size() && items.get(at) instanceof UIMessage
                    && path.equals(((UIMessage) items.get(at)).getImageUrl())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int icon(Activity a, String rowText, int id) {
        return icon(row(a, rowText), id);
    }

    private static boolean shown(View row, int id) {
        // The id must exist in the row's layout, or getVisibility fails on a null view.
        return row != null && row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The drawable resource an ImageView of the row shows (0 for no row, no drawable or hidden). */
    private static int icon(View row, int id) {
        if (row == null) return 0;
        ImageView view = row.findViewById(id);
        Drawable drawable = view.getDrawable();
        // A hidden view counts as 0 even when it has a drawable, so an icon that is set but not
        // shown never matches ic_sent.
        return view.getVisibility() != View.VISIBLE || drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }
}
