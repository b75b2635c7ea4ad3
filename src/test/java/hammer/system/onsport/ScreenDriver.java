package hammer.system.onsport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.model.Profile;
import app.model.RelatedCustomer;
import app.ui.common.GymScreen;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.network.ApiRequestKt;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import phoneconfirmation.ConfirmationListTypeToken;
import ui.navigation.Screen;
import util.PriceFormatter;

/**
 * Opens single screens the way the app does (HostActivity with a Screen, or an activity's intent),
 * signs the device in as the stand-in's first customer, and finds, waits for and clicks what a
 * screen shows.
 */
final class ScreenDriver {
    /** The stand-in's first customer (club-server.json customers[0]). */
    static final String PHONE = "+79001234567";

    /** Every activity opened here; Screen's fragments are shared, so a later test takes them back. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** The application of the test that opened them; Robolectric makes a new one per test. */
    private static Application owner;

    private ScreenDriver() {
    }

    /**
     * On a new test, destroys what earlier tests left open: Screen's fragments live as long as the
     * enum, and the app refuses to open a screen whose fragment is still added.
     */
    private static void closeEarlierTests() throws IOException {
        AppDriver.server();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("App is the manifest's application", app instanceof App);
        if (owner == app) {
            return;
        }
        owner = app;
        AppDriver.forgetEarlierApplication();
        closeOpened();
    }

    /**
     * Destroys the activities opened so far. A test calls it when it ends (@After) if its screens
     * register receivers or services: once Robolectric resets the environment for the next test,
     * their onDestroy fails and leaves the screen's shared fragment added.
     */
    static void closeOpened() {
        for (ActivityController<? extends Activity> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Already paused or destroyed by the test itself.
            }
        }
        opened.clear();
    }

    /** HostActivity showing the screen with these arguments, as the app's navigation starts it. */
    static Activity open(Screen screen, Bundle args) throws IOException {
        closeEarlierTests();
        Application app = RuntimeEnvironment.getApplication();
        release(screen.getFragment());
        Intent intent = new Intent(app, HostActivity.class)
                .putExtra("fragmentType", screen)
                .putExtra("bundle", args);
        return start(intent);
    }

    /** Creates and shows the activity the intent names (AppDriver.start, remembered for release). */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws IOException {
        closeEarlierTests();
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(intent.getComponent().getClassName() + " is not in the build", e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The activity recreated as a rotation does: its fragments restored from saved state. */
    static Activity recreate(Activity activity) {
        for (ActivityController<? extends Activity> controller : opened) {
            if (controller.get() == activity) {
                return controller.recreate().get();
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " was not opened by ScreenDriver");
    }

    /** Destroys the earlier host of a shared fragment (HostActivity finishes when it is still added). */
    private static void release(Fragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        for (ActivityController<? extends Activity> controller : new ArrayList<>(opened)) {
            if (controller.get() == fragment.getActivity()) {
                controller.pause().stop().destroy();
                opened.remove(controller);
            }
        }
    }

    /**
     * Signs the device in as the app does in J06: a device token (registerDevice), signin with the
     * phone and the chain, confirmPhone with the SMS code; then, as AuthResponseCallback does, the
     * token in the "auth_token" pref, the profile in its file, the related customers in theirs.
     */
    static void signIn() throws Exception {
        closeEarlierTests();
        Application app = RuntimeEnvironment.getApplication();
        JsonObject chain = JsonParser.parseString(AppDriver.post("chainList")).getAsJsonArray().get(0).getAsJsonObject();
        if (!new File(app.getFilesDir(), GymScreen.Chain.getValue()).exists()) {
            AppDriver.saveChain(chain.toString());
        }
        SharedPreferences prefs = App.AppAccessors.getPrefs();
        if (prefs.getString("auth_token", "").isEmpty()) {
            String device = post("registerDevice", "{\"chainCode\":" + chain.get("code") + "}").get("token").getAsString();
            prefs.edit().putString("auth_token", device).commit();
        }
        post("signin", "{\"phone\":\"" + PHONE + "\",\"chainCode\":" + chain.get("code") + "}");
        JsonObject confirmed = post("confirmPhone", "{\"password\":\"" + AppDriver.server().lastSmsCode() + "\"}");
        prefs.edit().putString("auth_token", confirmed.get("token").getAsString()).commit();
        Profile profile = ApiRequestKt.getGson().fromJson(confirmed.get("userProfile"), Profile.class);
        profile.saveToFile(app);
        ArrayList<RelatedCustomer> related = ApiRequestKt.getGson().fromJson(
                postList("relatedCustomersProfile", null), new ConfirmationListTypeToken().getType());
        try (OutputStreamWriter out = new OutputStreamWriter(app.openFileOutput(GymScreen.RelatedCustomers.getValue(), 0))) {
            out.write(PriceFormatter.toJson(related));
        }
    }

    /** Whether a shown text contains the text. */
    static boolean shows(Activity a, String text) {
        return AppDriver.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** Waits until a row with the text is shown, scrolling the screen's lists to it. */
    static void scrollTo(Activity a, String text) throws InterruptedException {
        ScreenDriver.waitFor("\"" + text + "\" in a list on " + a.getClass().getSimpleName(), () -> listShows(a, text));
    }

    /**
     * Whether some row of the screen's lists shows the text, scrolling them row by row (Robolectric's
     * small screen lays out only the first rows); the list stays at that row.
     */
    static boolean listShows(Activity a, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        lists(a.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            for (int i = 0; ScreenDriver.findText(a, text) == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
        return ScreenDriver.findText(a, text) != null;
    }

    /** The shown lists that have rows, leaving out the pages of a ViewPager2. */
    private static void lists(View view, List<RecyclerView> into) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2) && ((RecyclerView) view).getAdapter() != null) {
            into.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Idles the main looper until a shown TextView contains the text. */
    static void waitForText(Activity activity, String text) throws InterruptedException {
        try {
            waitFor("\"" + text + "\"", () -> findText(activity, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ", which shows " + AppDriver.texts(activity));
        }
    }

    /** Like AppDriver.waitFor, but lets the looper clock run too (layout frames, short delays). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("Timed out waiting for " + what);
    }

    /** Clicks the shown view with that text, or the nearest ancestor that listens for clicks. */
    static void click(Activity activity, String text) throws InterruptedException {
        waitForText(activity, text);
        View view = findText(activity, text);
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target != null ? target : view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id. */
    static void clickId(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("No view " + activity.getResources().getResourceEntryName(id) + " on " + activity.getClass().getSimpleName());
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that type in the activity, child fragments included. */
    static <T> T fragment(Activity activity, Class<T> type) {
        T found = fragment(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
        if (found == null) {
            throw new AssertionError("No " + type.getSimpleName() + " in " + activity.getClass().getSimpleName());
        }
        return found;
    }

    /** Idles until a fragment of that type is in the activity, and returns it. */
    static <T> T waitForFragment(Activity activity, Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName(), () -> fragment(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type) != null);
        return fragment(activity, type);
    }

    private static <T> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T child = fragment(f.getChildFragmentManager().getFragments(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** A request to the stand-in as the device sends it (ApiRequest's headers); its object answer. */
    static JsonObject post(String request, String jsonBody) throws IOException {
        JsonElement answer = send(request, jsonBody);
        return answer.isJsonObject() ? answer.getAsJsonObject() : null;
    }

    /** The same, for requests answered with a list. */
    static JsonArray postList(String request, String jsonBody) throws IOException {
        JsonElement answer = send(request, jsonBody);
        return answer.isJsonArray() ? answer.getAsJsonArray() : null;
    }

    private static JsonElement send(String request, String jsonBody) throws IOException {
        String token = App.AppAccessors.getPrefs().getString("auth_token", null);
        HttpURLConnection connection = (HttpURLConnection) new URL(AppDriver.server().url()).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("language", Locale.getDefault().getLanguage());
        connection.setRequestProperty("request", request);
        connection.setRequestProperty("auth-key", token == null ? "" : token);
        connection.setRequestProperty("brand", "fizkult");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(jsonBody == null ? new byte[0] : jsonBody.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStream body = in) {
            return JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The texts of the dialog shown last (a CommonDialog, an alert), or none. */
    static List<String> dialogTexts() {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<TextView> shown = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), shown);
            for (TextView view : shown) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Waits until the dialog shown last has a text containing this one. */
    static void waitForDialogText(String text) throws InterruptedException {
        waitFor("a dialog with \"" + text + "\"", () -> dialogTexts().stream().anyMatch(t -> t.contains(text)));
    }

    /** Clicks the view with this id (R.id.btnOk of a CommonDialog) in the dialog shown last. */
    static void clickInDialog(int id) throws InterruptedException {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id inside the list row that shows the text (a row's own button). */
    static void clickInRow(Activity activity, String rowText, int id) throws InterruptedException {
        waitForText(activity, rowText);
        View row = findText(activity, rowText);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextView whose text equals the text, else the first that contains it. */
    static TextView findText(Activity activity, String text) {
        List<TextView> shown = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), shown);
        for (TextView view : shown) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        for (TextView view : shown) {
            if (view.getText().toString().contains(text)) {
                return view;
            }
        }
        return null;
    }

    private static void collect(View view, List<TextView> into) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && view.getHeight() > 0) { // laid out: a text squeezed to nothing is not shown
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
