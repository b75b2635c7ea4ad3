package hammer.system.onsport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.ClubServer;
import standin.MapTiles;

/**
 * Runs the app as a launcher does, in Robolectric, against the club server stand-in started in this
 * process: starts activities from the intents the app sends, waits for the stand-in's answers, and
 * reads the texts a screen shows.
 */
final class AppDriver {
    static ClubServer server;

    /**
     * The stand-in, started once; the app's API address points at it. The host also gets the map
     * renderer a device's Play services would have (MapTiles), as Robolectric installs what a device has.
     */
    static synchronized ClubServer server() throws IOException {
        if (server == null) {
            server = new ClubServer().start(0);
            System.setProperty("fizkult.api.url", server.url());
            try {
                MapTiles.install();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return server;
    }

    /**
     * Lifecycle's AndroidViewModelFactory keeps the application of the first test in this process (a
     * static), so a later test's view models would read that test's files; each test has its own.
     */
    static void forgetEarlierApplication() {
        try {
            java.lang.reflect.Field instance = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher activity of the manifest, created and shown with the real App. */
    static Activity launch() throws IOException {
        server();
        Context app = RuntimeEnvironment.getApplication();
        assertTrue("App is the manifest's application", app instanceof App);
        forgetEarlierApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(intent.getComponent().getClassName() + " is not in the build", e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    /** The next activity this one started, once it has started one. */
    static Intent nextStarted(Activity from) throws InterruptedException {
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The texts shown on screen, in view order. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** One POST to the stand-in, as the app sends it. */
    static String post(String request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server().url()).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("request", request);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new byte[0]);
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Saves the chain the user picked on an earlier run. */
    static void saveChain(String chainJson) throws IOException {
        try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("chain", Context.MODE_PRIVATE)) {
            out.write(chainJson.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** First run: the splash opens the chain picker, and picking the first chain opens the portal. */
    static Activity firstRun(Consumer<Activity> screens) throws Exception {
        Activity splash = launch();
        screens.accept(splash);
        waitFor("the chain picker", () -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(splash).getNextStartedActivityForResult();
        Activity picker = start(pick.intent);
        RecyclerView chains = find(picker.getWindow().getDecorView(), RecyclerView.class);
        waitFor("the chain list", () -> chains.getChildCount() > 0);
        screens.accept(picker);
        chains.getChildAt(0).performClick();
        waitFor("the picked chain to be registered", picker::isFinishing);
        shadowOf(splash).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return portal(splash, screens);
    }

    /** A later run: the chain picked before is saved, so the splash opens the portal. */
    static Activity savedChain(Consumer<Activity> screens) throws Exception {
        saveChain(JsonParser.parseString(post("chainList")).getAsJsonArray().get(0).toString());
        Activity splash = launch();
        screens.accept(splash);
        return portal(splash, screens);
    }

    /** The server asks for a newer app: the splash opens the update screen instead. */
    static Activity forcedUpdate(Consumer<Activity> screens) throws Exception {
        server().setForceUpdate(true);
        try {
            Activity splash = launch();
            screens.accept(splash);
            Activity update = start(nextStarted(splash));
            screens.accept(update);
            return update;
        } finally {
            server().setForceUpdate(false);
        }
    }

    /** The portal the splash opens, shown on each of its bottom tabs in turn (home last). */
    static Activity portal(Activity splash, Consumer<Activity> screens) throws Exception {
        Activity portal = start(nextStarted(splash));
        BottomNavigationView tabs = find(portal.getWindow().getDecorView(), BottomNavigationView.class);
        for (int i = tabs.getMenu().size() - 1; i >= 0; i--) {
            tabs.setSelectedItemId(tabs.getMenu().getItem(i).getItemId());
            for (int idle = 0; idle < 10; idle++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            screens.accept(portal);
        }
        return portal;
    }

    /** The first view of this type, depth first. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
