/*
 * Robolectric tests of the app's entry points: push messages handled by the messaging service,
 * notification deep links given to the portal activity, the notification list, the home tab and
 * the more tab. Most tests sign in first; the signed-out ones start the portal through
 * AppDriver.savedChain with an empty action. Each test starts an activity through ScreenDriver,
 * clicks or delivers a message, then checks the "fragmentType" extra or component class of the
 * intent the activity started next. Server-side effects, such as a note marked read or a
 * registered push token, are read back with ScreenDriver requests and polled with waitFor, because
 * they are reported asynchronously.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebView;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.home.HomeFragment;
import app.menu.MoreTabFragment;
import app.model.Gym;
import app.model.GymId;
import app.search.GymsTabFragment;
import app.ui.common.GymScreen;
import app.viewmodel3.EmployeeDetailsFragment;
import com.nfg.fizkult.R;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.services.FirebaseMessaging;
import notifications.NotificationsFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import systems.belsalio.chats_core.ui.chat.ActivitySupport;
import ui.navigation.Screen;

/** J02-J05: push and deep links, the notification list, the home tab and the more tab. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Notification payload with one %s for the note id; the link's "data" is itself a JSON string,
     * escaped twice, so after the outer object is parsed it holds the text {"uid":"emp-2"}.
     */
    private static final String TRAINER_LINK =
            "{\"noteId\":\"%s\",\"link\":{\"route\":\"employeeLink\",\"data\":\"{\\\"uid\\\":\\\"emp-2\\\"}\"}}";

    /**
     * Lifecycle 2.3's AndroidViewModelFactory keeps the application of the first test in this process
     * (a static), so every later tab's view model would read that test's files; each test has its own.
     */
    @Before
    public void forgetEarlierTestsApplication() {
        AppDriver.forgetEarlierApplication();
    }

    /**
     * Starts the portal with a bare intent and no notification extras, so it shows its tabs rather
     * than routing a link; the home tests find HomeFragment in it.
     */
    private static Activity portal() throws Exception {
        return ScreenDriver.start(new Intent(RuntimeEnvironment.getApplication(), PortalActivity.class));
    }

    /**
     * Fetches the whole notification list and returns the read flag of the first entry with this
     * noteId; an I/O failure or an absent id fails the test with an AssertionError instead of
     * returning false.
     */
    private static boolean isRead(String noteId) {
        try {
            for (JsonElement note : ScreenDriver.postList("notificationList", "{}")) {
                if (noteId.equals(note.getAsJsonObject().get("noteId").getAsString())) {
                    return note.getAsJsonObject().get("read").getAsBoolean();
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("No notification " + noteId);
    }

    private static void showTab(Activity portal, int item) throws InterruptedException {
        // Selects the item on the first BottomNavigationView found under the decor view, as a tap
        // on it would.
        AppDriver.find(portal.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(item);
        // The condition holds at once, so this call is used only for the work waitFor lets run
        // before its first check.
        ScreenDriver.waitFor("the tab", () -> true);
    }

    /** Clicks the view under root showing exactly this text, or its nearest ancestor that listens for clicks. */
    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Fails with the text and the root in the message when nothing under root matches.
        assertTrue("\"" + text + "\" under " + root, !found.isEmpty());
        // Only the first match is used, in the order findViewsWithText fills the list.
        View target = found.get(0);
        // Walks up until a view has a click listener; if the parent stops being a View, the
        // topmost view reached is clicked instead.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    @Test
    public void j02_pushOpensThePortalWhichRoutesItsLinkAndReportsTheOpen() throws Exception {
        ScreenDriver.signIn();
        // Builds and creates the messaging service through Robolectric and calls onMessageReceived
        // directly, the way incoming push messages would arrive.
        FirebaseMessaging service = Robolectric.buildService(FirebaseMessaging.class).create().get();
        // First message: note-1, with the employee uid swapped to emp-1 so the two notifications
        // link different trainers.
        service.onMessageReceived(new RemoteMessage.Builder("fizkult@fcm").addData("title", "Class tomorrow")
                .addData("text", "Cycle with Anna Volkova").addData("data", String.format(TRAINER_LINK, "note-1").replace("emp-2", "emp-1")).build());
        // Second message: note-3, linking emp-2.
        service.onMessageReceived(new RemoteMessage.Builder("fizkult@fcm").addData("title", "New trainer")
                .addData("text", "Meet Igor Sokolov").addData("data", String.format(TRAINER_LINK, "note-3")).build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(1); // the second one waiting opens its own link
        // The title check ties notification id 1 to the second message.
        assertEquals("New trainer", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // Starts the intent saved in the notification's pending intent, as if the user tapped it;
        // the portal routes the link and starts the next activity.
        Activity portal = ScreenDriver.start(shadowOf(shown.contentIntent).getSavedIntent());
        Intent next = AppDriver.nextStarted(portal);
        // The employeeLink route maps to Screen.EmployeeDetails in the host's "fragmentType"
        // extra.
        assertEquals(Screen.EmployeeDetails, next.getSerializableExtra("fragmentType"));
        // The expected surname is emp-2's, so this proves the second note's data was routed, not
        // the first's.
        ScreenDriver.waitForText(ScreenDriver.start(next), "Sokolov");
        // Opening the note is reported to the server asynchronously, so its read flag is polled.
        ScreenDriver.waitFor("the open reported", () -> isRead("note-3"));
    }

    /** Next Monday's Cycle class at Fizkult Arbat (the stand-in's schedule template 1). */
    private static final String CYCLE_CLASS = "sch-1-" + LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).format(DateTimeFormatter.BASIC_ISO_DATE);

    /** Each deep-link route of a notification the portal is opened with: its data, screen and a text it shows. */
    private static final Object[][] LINKS = {
        {"activityDetails", "{\"docId\":\"" + CYCLE_CLASS + "\",\"docType\":\"group\"}", Screen.UserActivityDetails, "Cycle"},
        {"personalBooking", null, Screen.BookingPersonal, "Personal training"},
        {"buyMembershipDetails", "{\"uid\":\"price-year\"}", Screen.MembershipPriceList, "Year Unlimited"},
        {"buyServicePackDetails", "{\"uid\":\"pack-personal\"}", Screen.ServicePackPriceList, "Personal trainings"},
        {"webLink", "https://fizkult.example/schedule", Screen.WebView, null},
        {"employeeLink", "{\"uid\":\"emp-2\"}", Screen.EmployeeDetails, "Sokolov"},
        {"scheduleLink", "{\"gymList\":[\"gym-msk-1\"],\"docId\":\"" + CYCLE_CLASS + "\"}", Screen.ScheduleDetails, "Cycle"},
        {"packagePriceLink", "{\"packageList\":[{\"uid\":\"pack-personal\",\"name\":\"Personal trainings\",\"packageList\":[\"svc-personal\"]}],\"gymId\":{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}}", Screen.ServicePackPriceItem, "180 days"},
        {"membershipPriceLink", "{\"uid\":\"price-year\",\"gymId\":\"gym-msk-1\"}", Screen.MembershipPriceDetails, "60 days of freezing"},
        {"membershipLink", "{\"customerType\":\"self\",\"uidList\":[\"ms-1\"]}", Screen.MembershipDetails, "Year Unlimited"},
        {"packageLink", "{\"uidList\":[\"sp-1\"]}", Screen.ServicePackDetails, "Personal trainings, 10"},
        {"chatLink", null, null, null},
    };

    @Test
    public void j02_eachDeepLinkTypeOpensItsScreenFromThePortal() throws Exception {
        ScreenDriver.signIn();
        // Stores gym-msk-1 as the main-gym choice before any link is opened.
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(), new GymId("gym-msk-1", "Fizkult Arbat"), GymScreen.MainGym);
        for (Object[] row : LINKS) {
            JsonObject link = new JsonObject();
            link.addProperty("route", (String) row[0]);
            // Rows with null data get a JSON null from Gson's addProperty, so "data":null is what
            // the portal parses for them.
            link.addProperty("data", (String) row[1]);
            JsonObject note = new JsonObject();
            // Every row reuses note-1, so the single read check after the loop covers the opens.
            note.addProperty("noteId", "note-1");
            note.add("link", link);
            // The note travels as a JSON string in the "notificationData" extra, as a tapped
            // notification would carry it.
            Activity portal = ScreenDriver.start(new Intent(RuntimeEnvironment.getApplication(), PortalActivity.class)
                    .putExtra("notificationData", note.toString()));
            Intent next = AppDriver.nextStarted(portal);
            Screen screen = (Screen) row[2];
            // A row with no screen (the chat route) leaves the Screen-based host: the portal
            // starts ActivitySupport directly.
            if (screen == null) {
                // The route name is the assertion message, so a failure names the row.
                assertEquals(row[0].toString(), ActivitySupport.class.getName(), next.getComponent().getClassName());
            } else {
                assertEquals(row[0].toString(), screen, next.getSerializableExtra("fragmentType"));
                Activity host = ScreenDriver.start(next);
                // Waits until a fragment of the class screen.getFragment() returns is attached in
                // the started host.
                Fragment shown = ScreenDriver.waitForFragment(host, screen.getFragment().getClass());
                // The web row has no text to wait for; its URL is checked below instead.
                if (row[3] != null) {
                    ScreenDriver.waitForText(host, (String) row[3]);
                }
                if (screen == Screen.WebView) {
                    // The webLink data is loaded unchanged as the WebView's URL.
                    assertEquals(row[1], shadowOf(AppDriver.find(host.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
                }
                // Waits until the fragment's arguments no longer hold "priceItemUid"; for screens
                // never given that key this holds at once.
                ScreenDriver.waitFor("the linked price picked", () -> !shown.requireArguments().containsKey("priceItemUid"));
            }
            // Closes what this row opened so the next row's nextStarted sees only its own
            // activity.
            ScreenDriver.closeOpened();
        }
        // Holds once the server has any open of note-1 recorded as read.
        ScreenDriver.waitFor("the opens reported", () -> isRead("note-1"));
    }

    /** The push token the stand-in keeps for this device's key (config's tokenInfo). */
    private static String pushToken() {
        try {
            // The token lives under config's tokenInfo.deviceToken.
            JsonElement token = ScreenDriver.post("config", "{}").getAsJsonObject("tokenInfo").get("deviceToken");
            // Both a missing key and a JSON null give null, so the waits below keep polling until
            // a value appears.
            return token == null || token.isJsonNull() ? null : token.getAsString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void j02_registerDeviceMessageRegistersTheDeviceAgainAndKeepsTheCustomer() throws Exception {
        ScreenDriver.signIn();
        // The auth token before the message, compared after the re-registration.
        String before = App.AppAccessors.getPrefs().getString("auth_token", null);
        App.AppAccessors.getPrefs().edit().putString("firebase_token", "push-1").commit(); // as onNewToken saved it
        // A data-only message whose action asks the app to register the device again.
        Robolectric.buildService(FirebaseMessaging.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("fizkult@fcm").addData("data", "{\"action\":\"registerDevice\"}").build());
        // Polls until the server holds the token saved in the preferences above.
        ScreenDriver.waitFor("the device registered again", () -> "push-1".equals(pushToken()));
        assertEquals(before, App.AppAccessors.getPrefs().getString("auth_token", null)); // the answer: the device's key
        // The profile still answers with the signed-in customer's first name, so the customer was
        // kept.
        assertEquals("Alexey", ScreenDriver.post("userProfile", null).get("firstName").getAsString());
    }

    @Test
    public void j02_newPushTokenKeepsTheCustomerSignedIn() throws Exception {
        ScreenDriver.signIn();
        Robolectric.buildService(FirebaseMessaging.class).create().get().onNewToken("push-2"); // registerDevice, its answer dropped
        // Polls until the server has the new token.
        ScreenDriver.waitFor("the new push token registered", () -> "push-2".equals(pushToken()));
        // The profile call still resolves to the same customer after the new registration.
        assertEquals("Alexey", ScreenDriver.post("userProfile", null).get("firstName").getAsString());
    }

    @Test
    public void j03_notificationsListOpensALinkMarksItReadAndPages() throws Exception {
        ScreenDriver.signIn();
        // Opens the notification list with no arguments.
        Activity host = ScreenDriver.open(Screen.Notifications, null);
        // Taps the action button inside the row showing "New trainer", which opens that note's
        // link.
        ScreenDriver.clickInRow(host, "New trainer", R.id.btnAction);
        ScreenDriver.waitForFragment(host, EmployeeDetailsFragment.class);
        ScreenDriver.waitForText(host, "Boxing");
        // note-2 is the id of the row clicked above.
        ScreenDriver.waitFor("the open reported", () -> isRead("note-2"));

        // Back to the list (the trainer was added over it), scrolled down to page on.
        host.onBackPressed();
        // The list's RecyclerView from NotificationsFragment's binding.
        RecyclerView list = ScreenDriver.fragment(host, NotificationsFragment.class).binding.recyclerView;
        // Scrolling inside the condition makes each poll move further down until the next page is
        // loaded and the entry appears.
        ScreenDriver.waitFor("\"Holiday hours\" on the second page", () -> {
            // At least 20 px so the list still moves when its height is small or zero; height 30
            // gives max(15, 20) = 20.
            list.scrollBy(0, Math.max(list.getHeight() / 2, 20)); // as a user scrolls on, half a screen at a time
            return ScreenDriver.findText(host, "Holiday hours") != null;
        });
    }

    @Test
    public void j04_homeCardsOpenTheirScreens() throws Exception {
        ScreenDriver.signIn();
        Activity portal = portal();
        // The trainers card, found by its title string.
        ScreenDriver.click(portal, portal.getString(R.string.home_button_trainers_title));
        Intent trainers = AppDriver.nextStarted(portal);
        assertEquals(Screen.EmployeeList, trainers.getSerializableExtra("fragmentType"));
        ScreenDriver.click(portal, portal.getString(R.string.home_button_services_title));
        // The services card opens the service list.
        assertEquals(Screen.ServiceList, AppDriver.nextStarted(portal).getSerializableExtra("fragmentType"));

        // The signed-in section: the next booked class opens its details; with none, the group-class card opens the schedule tab.
        HomeFragment home = ScreenDriver.fragment(portal, HomeFragment.class);
        // The settings LiveData stays null until the home data has loaded.
        ScreenDriver.waitFor("the home data", () -> home.viewModel.settings.getValue() != null);
        // Which branch runs depends on whether the loaded settings include a nearest service.
        if (home.viewModel.settings.getValue().getNearestService() != null) {
            // Clicks the card by the booked service's name.
            ScreenDriver.click(portal, home.viewModel.settings.getValue().getNearestService().getService().getName());
            assertEquals(Screen.UserActivityDetails, AppDriver.nextStarted(portal).getSerializableExtra("fragmentType"));
        } else {
            ScreenDriver.click(portal, portal.getString(R.string.home_group_event_title));
            // With no booked class, the schedule tab becomes the selected bottom-navigation item.
            assertEquals(R.id.navigation_schedule, ((PortalActivity) portal).getBottomNavigation().getSelectedItemId());
        }
    }

    @Test
    public void j04_signedOutHomeOffersSignInAndHidesTheSignedInCards() throws Exception {
        Activity portal = AppDriver.savedChain(activity -> { });
        HomeFragment home = ScreenDriver.fragment(portal, HomeFragment.class);
        // Waits for the home data before reading texts, so the check below sees the filled screen.
        ScreenDriver.waitFor("the home data", () -> home.viewModel.settings.getValue() != null);
        // No shown text may contain "null", so absent customer fields are not printed as that
        // word; the texts are the failure message.
        assertTrue(AppDriver.texts(portal).toString(), AppDriver.texts(portal).stream().noneMatch(t -> t.contains("null")));
        ScreenDriver.click(portal, portal.getString(R.string.sign_in_sign_in_button_title));
        // The sign-in button opens the SignIn screen.
        assertEquals(Screen.SignIn, AppDriver.nextStarted(portal).getSerializableExtra("fragmentType"));
    }

    @Test
    public void j04_otherHomeCardsOpenTheirScreensAndClubsOpensTheClubsTab() throws Exception {
        ScreenDriver.signIn();
        Activity portal = portal();
        // Each card's title string id and the Screen it must open.
        Object[][] cards = {
            {R.string.home_button_package_title, Screen.ServicePackList},
            {R.string.home_button_buy_freeze_title, Screen.MembershipFreeze},
            {R.string.home_button_scan_qr_title, Screen.Barcode},
        };
        for (Object[] card : cards) {
            String title = portal.getString((Integer) card[0]);
            ScreenDriver.click(portal, title);
            // The title is the assertion message, so a failure names the card.
            assertEquals(title, card[1], AppDriver.nextStarted(portal).getSerializableExtra("fragmentType"));
        }
        // "Clubs" is also the clubs tab's own label: click the card inside the home tab.
        clickText(ScreenDriver.fragment(portal, HomeFragment.class).requireView(), portal.getString(R.string.home_button_clubs_title));
        // The clubs card switches to the clubs tab instead of starting an activity.
        ScreenDriver.waitForFragment(portal, GymsTabFragment.class);
        // The clubs tab is the navigation_events bottom-navigation item.
        assertEquals(R.id.navigation_events, ((PortalActivity) portal).getBottomNavigation().getSelectedItemId());
    }

    @Test
    public void j05_moreTabSendsAnUnauthorisedUserToSignIn() throws Exception {
        Activity portal = AppDriver.savedChain(activity -> { });
        // The more tab, shown without a signed-in customer.
        showTab(portal, R.id.navigation_more);
        MoreTabFragment more = ScreenDriver.waitForFragment(portal, MoreTabFragment.class);
        // The sign-in footer is shown only once the tab knows no customer is signed in.
        ScreenDriver.waitFor("the sign-in footer", () -> more.binding.footerLayout.isShown());
        ScreenDriver.click(portal, portal.getString(R.string.sign_in_sign_in_button_title));
        // Its sign-in button opens the SignIn screen.
        assertEquals(Screen.SignIn, AppDriver.nextStarted(portal).getSerializableExtra("fragmentType"));
    }

    @Test
    public void j05_moreTabMenuItemsOpenTheirScreens() throws Exception {
        ScreenDriver.signIn();
        Activity portal = portal();
        showTab(portal, R.id.navigation_more);
        // The level text appears once the signed-in customer's data has loaded.
        ScreenDriver.waitForText(portal, "silver");
        ScreenDriver.waitForText(portal, portal.getString(R.string.season_tickets));
        // The season-tickets title; the loop below walks up to the row holding the item's icon
        // view.
        View row = ScreenDriver.findText(portal, portal.getString(R.string.season_tickets));
        while (row.findViewById(R.id.ivImage) == null) row = (View) row.getParent();
        // The icon view of that menu row.
        ImageView icon = row.findViewById(R.id.ivImage);
        ScreenDriver.waitFor("the item's icon", () -> icon.getDrawable() != null); // Glide decodes it (exifinterface) as a bitmap
        // Each menu item's title string id and the Screen it must open.
        Object[][] items = {
            {R.string.score, Screen.Balance}, {R.string.bonus, Screen.Bonus}, {R.string.season_tickets, Screen.Membership},
            {R.string.service_packages, Screen.ServicePackList}, {R.string.certificates, Screen.MyCertificate},
            {R.string.payment_methods, Screen.PaymentCardList}, {R.string.operations_history, Screen.BalanceOperationHistory},
            {R.string.questions_answers, Screen.FaqSections}, {R.string.feedback, Screen.Feedback},
            {R.string.lockers_and_safes, Screen.LockerList}, {R.string.change_account, Screen.ChangeUser},
        };
        for (Object[] item : items) {
            String title = portal.getString((Integer) item[0]);
            ScreenDriver.click(portal, title);
            // The title is the assertion message, so a failure names the item.
            assertEquals(title, item[1], AppDriver.nextStarted(portal).getSerializableExtra("fragmentType"));
        }
    }

    @Test
    public void j05_moreTabShowsTheSignedInCustomersLevel() throws Exception {
        ScreenDriver.signIn();
        Activity portal = portal();
        showTab(portal, R.id.navigation_more);
        // Waits for the customer's level before checking the layout.
        ScreenDriver.waitForText(portal, "silver");
        MoreTabFragment more = ScreenDriver.fragment(portal, MoreTabFragment.class);
        // Signed in, the main layout is shown.
        assertTrue(more.binding.rootLayout.isShown());
        // The sign-in footer is GONE or INVISIBLE for a signed-in customer.
        assertNotEquals(View.VISIBLE, more.binding.footerLayout.getVisibility());
        ScreenDriver.click(portal, "Alexey"); // the profile card, by the customer's name
        // The profile card opens the Profile screen.
        assertEquals(Screen.Profile, AppDriver.nextStarted(portal).getSerializableExtra("fragmentType"));
    }
}
