/*
 * Robolectric tests of the schedule list and the class-details screen. Each test signs in through
 * ScreenDriver, and most then open a screen in HostActivity from a Screen and a Bundle. They drive
 * rows, bottom sheets, pickers and dialogs, then check view-model state or bookings fetched from
 * the server. A class is named by the docId that loftYoga builds from a day offset, so one id
 * matches a list row, a userActivity booking, a calendar event's UID and the details arguments.
 * openList, model, shownRow and signUp serve the list tests; openFilter and loftYogaDetails serve
 * the filter and details tests.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.AgeRangeDialog;
import app.dialog.BarrelPickerDialog;
import app.model.ExternalRef;
import app.model.LocalSettings;
import app.model.Schedule;
import app.model.StudentLevel;
import app.model.ScheduleFilter;
import app.model.ViewType;
import app.schedule.GymScheduleViewModel;
import app.schedule.ScheduleFragment;
import app.screens.order.ExternalLinkListener;
import app.screens.order.ScheduleDetailFragment;
import app.ui.common.GymScreen;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.nfg.fizkult.R;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import ui.navigation.Screen;
import util.PriceFormatter;

/** J16-J17: the club's schedule with sign-up from the list, and a class's details. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /** The Yoga Loft's daily 10:00 Hatha yoga (scheduleTemplate[6]) on the day so many days ahead. */
    private static String loftYoga(int daysAhead) {
        // The date is appended as eight digits, year then month then day. The id therefore changes
        // with the current day, and each test computes it instead of storing it; an offset of 1
        // always names tomorrow's class.
        return "sch-6-" + LocalDate.now().plusDays(daysAhead).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /**
     * Asks the server, not the screen, whether the signed-in user holds the class. It posts
     * userActivity with an empty object and compares each entry's docId, returning on the first
     * match.
     */
    private static boolean booked(String docId) {
        try {
            for (JsonElement booking : ScreenDriver.postList("userActivity", "{}")) {
                if (docId.equals(booking.getAsJsonObject().get("docId").getAsString())) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            // The checked exception is wrapped so that booked can run inside the BooleanSupplier
            // lambdas given to waitFor. The AssertionError ends the test at once instead of
            // letting the wait time out.
            throw new AssertionError(e);
        }
    }

    /** The list row of the class, scrolled to: the list holds every loaded day, and only rows that fit are laid out. */
    private static View shownRow(Activity host, String docId) throws InterruptedException {
        ScheduleFragment fragment = ScreenDriver.fragment(host, ScheduleFragment.class);
        List<?> rows = fragment.weekAdapter.getItems();
        // Takes the first adapter position whose Schedule has the docId. getAsInt throws if no
        // loaded row has it, and the cast assumes every adapter item is a Schedule.
        int position = IntStream.range(0, rows.size()).filter(i -> docId.equals(((Schedule) rows.get(i)).getDocId())).findFirst().getAsInt();
        RecyclerView list = fragment.binding.primaryList;
        // Scrolling only requests a layout, and the holder exists only after a layout pass.
        // waitFor drives that pass by idling the main looper.
        list.scrollToPosition(position);
        ScreenDriver.waitFor("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        // This repeats the lookup that waitFor just saw succeed, so it is non-null here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The schedule of one gym as a list, as the gym's card opens it. */
    private static Activity openList(String gymUid, String gymName) throws Exception {
        Bundle args = new Bundle();
        // The gym JSON is built by concatenation with the values unescaped, so a uid or name
        // containing a quote would break it.
        args.putString("gymJsonData", "{\"uid\":\"" + gymUid + "\",\"name\":\"" + gymName + "\"}");
        args.putSerializable("listViewType", ViewType.ListView);
        Activity host = ScreenDriver.open(Screen.Schedule, args);
        // Returns only once the view model holds at least one class, so callers can read
        // visibleSchedules straight away. A gym with no classes times out here.
        ScreenDriver.waitFor("the classes", () -> !model(host).schedules.isEmpty());
        return host;
    }

    private static GymScheduleViewModel model(Activity host) {
        // The fragment is looked up again on each call, so this throws if the host no longer holds
        // a ScheduleFragment.
        return ScreenDriver.fragment(host, ScheduleFragment.class).viewModel;
    }

    /** Signs up for the class from its row and confirms the dialog. */
    private static void signUp(Activity host, String docId) throws InterruptedException {
        // The row is scrolled into view first, because the button is found on the laid-out holder.
        // clickInDialog then waits for the confirmation dialog before pressing OK.
        shownRow(host, docId).findViewById(R.id.btnSignUp).performClick();
        ScreenDriver.clickInDialog(R.id.btnOk);
    }

    /** Clicks the view showing the text in the dialog shown last (a chip of the bottom sheet). */
    private static void clickInDialogText(String text) throws InterruptedException {
        ScreenDriver.waitForDialogText(text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches contained text without regard to case, and the first match is
        // clicked. A text shared by two chips therefore clicks whichever comes first in the view
        // tree.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Idling runs the chip's click handling before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j16_scheduleListsTheClubsClassesAndSignsUp() throws Exception {
        ScreenDriver.signIn();
        Bundle args = new Bundle();
        args.putString("gymJsonData", "{\"uid\":\"gym-msk-3\",\"name\":\"Fizkult Yoga Loft\"}");
        args.putSerializable("listViewType", ViewType.ListView);
        Activity host = ScreenDriver.open(Screen.Schedule, args);
        // Waits for the class and trainer texts, so the list has loaded before any row is touched.
        ScreenDriver.waitForText(host, "Hatha yoga");
        ScreenDriver.waitForText(host, "Lebedeva");

        Button signUp = shownRow(host, loftYoga(1)).findViewById(R.id.btnSignUp);
        // Before booking, the row's button carries the sign-up title; the calendar test checks
        // that it changes once booked.
        assertEquals(host.getString(R.string.schedule_record_title), signUp.getText().toString());
        signUp.performClick();
        ScreenDriver.clickInDialog(R.id.btnOk);
        // Success is judged on the server and polled, since the booking may land after the dialog
        // closes.
        ScreenDriver.waitFor("the booking", () -> booked(loftYoga(1)));
    }

    @Test
    public void j16_aTagOfTheFilterSheetNarrowsTheListToItsClasses() throws Exception {
        ScreenDriver.signIn();
        Activity host = openList("gym-msk-1", "Fizkult Arbat");
        // This precondition makes the later allMatch prove real narrowing, not a gym that only
        // ever had cycle classes.
        assertTrue(model(host).visibleSchedules.getValue().stream().anyMatch(s -> "Hatha yoga".equals(s.getService().getName())));
        ScreenDriver.clickId(host, R.id.fabFilter);
        // The bottom sheet is opened by fabFilter; the test expects the Cardio tag to keep only
        // classes whose service is Cycle.
        clickInDialogText("Cardio");
        ScreenDriver.clickInDialog(R.id.btnApply);
        // Read with no wait, so applying must update visibleSchedules within the idle that
        // clickInDialog runs.
        List<Schedule> shown = model(host).visibleSchedules.getValue();
        assertFalse(shown.isEmpty());
        assertTrue(shown.stream().allMatch(s -> "Cycle".equals(s.getService().getName())));
        // The model changes first and the rows follow, so the screen is polled until the yoga row
        // disappears.
        ScreenDriver.waitFor("the list of cycle classes", () -> ScreenDriver.findText(host, "Hatha yoga") == null);
        ScreenDriver.waitForText(host, "Cycle");
    }

    @Test
    public void j16_theFilterScreenSavesItsFilterAndTheListHidesMembersOnlyClasses() throws Exception {
        ScreenDriver.signIn();
        Activity host = openList("gym-msk-3", "Fizkult Yoga Loft");
        // Some loaded class must be members-only, so that the final noneMatch shows the filter hid
        // it.
        assertTrue(model(host).visibleSchedules.getValue().stream().anyMatch(Schedule::getOnlyMembers));
        // Menu.FIRST starts the filter screen for a result. The intent is captured from the shadow
        // and the screen is started by hand, so the result can be returned later.
        shadowOf(host).clickMenuItem(Menu.FIRST);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        ScheduleFilterActivity filter = (ScheduleFilterActivity) ScreenDriver.start(request.intent);
        ScreenDriver.waitForText(filter, filter.getString(R.string.schedule_filter_duration_title)); // the last card of the list
        // Turns on the not-members option by its title text.
        ScreenDriver.click(filter, filter.getString(R.string.schedule_filter_not_members_title));
        filter.binding.tenthCard.performClick(); // the trainer: the picker hands the tapped one back
        ShadowActivity.IntentForResult pick = shadowOf(filter).getNextStartedActivityForResult();
        Activity picker = ScreenDriver.start(pick.intent);
        ScreenDriver.click(picker, "Lebedeva");
        // The picker finishes itself after the tap. Its result code and intent are then handed to
        // the filter with receiveResult.
        ScreenDriver.waitFor("the trainer picked", picker::isFinishing);
        shadowOf(filter).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ScreenDriver.click(filter, "OK");
        // OK saves and finishes the screen. The filter is then reloaded from storage to check both
        // the flag and the picked trainer's uid.
        assertTrue(filter.isFinishing());
        assertEquals(Boolean.TRUE, ScheduleFilter.ScheduleFilterLoader.load(filter.getApplication()).notMembers);
        assertEquals("emp-3", ScheduleFilter.ScheduleFilterLoader.load(filter.getApplication()).employees.get(0).getUid());
        // The list screen gets the filter's result only here, and its model is expected to apply
        // the saved filter on receiving it.
        shadowOf(host).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        List<Schedule> shown = model(host).visibleSchedules.getValue();
        assertFalse(shown.isEmpty());
        assertTrue(shown.stream().noneMatch(Schedule::getOnlyMembers));
    }

    /** The filter screen as the list's filter button starts it. */
    private static ScheduleFilterActivity openFilter(Activity host) throws Exception {
        shadowOf(host).clickMenuItem(Menu.FIRST);
        ScheduleFilterActivity filter = (ScheduleFilterActivity) ScreenDriver.start(shadowOf(host).getNextStartedActivityForResult().intent);
        // Waiting for the last card's title means every card has been laid out before callers
        // click one.
        ScreenDriver.waitForText(filter, filter.getString(R.string.schedule_filter_duration_title));
        return filter;
    }

    @Test
    public void j16_aSavedFilterLeavesNoDotOnDaysWhoseClassesItHides() throws Exception {
        ScreenDriver.signIn();
        ScheduleFilter saved = new ScheduleFilter();
        saved.studentLevel = StudentLevel.medium; // Yoga Loft's medium class runs on Tuesdays and Thursdays only
        // The filter is saved before the list opens, so the schedule must apply it while loading,
        // with no filter screen involved.
        saved.save(RuntimeEnvironment.getApplication());
        Activity host = openList("gym-msk-3", "Fizkult Yoga Loft");
        // Collects the weekday of every dotted day across all loaded weeks. distinct keeps one
        // entry per weekday, so at most seven values remain.
        List<Integer> dotted = model(host).weeks.getValue().stream().flatMap(week -> week.days.stream())
                .filter(day -> day.hasIndicator).map(day -> {
                    Calendar c = Calendar.getInstance();
                    c.setTime(day.toDate());
                    return c.get(Calendar.DAY_OF_WEEK);
                }).distinct().collect(Collectors.toList());
        // Guards against a pass where no day carries a dot, which would make the next check pass
        // vacuously.
        assertFalse(dotted.isEmpty());
        // The list itself is the failure message, showing which weekdays were wrongly dotted.
        assertTrue(dotted.toString(), dotted.stream().allMatch(day -> day == Calendar.TUESDAY || day == Calendar.THURSDAY));
    }

    @Test
    public void j16_theAgePickerReportsTheMonthsOfTheChosenEntries() throws Exception {
        ScreenDriver.signIn();
        ScheduleFilterActivity filter = openFilter(openList("gym-msk-1", "Fizkult Arbat")); // ages 0 to 144 months
        filter.binding.firstCard.performClick();
        AgeRangeDialog ages = ScreenDriver.waitForFragment(filter, AgeRangeDialog.class);
        // Pickers are set by the index of their displayed label; indexOf gives -1 when the label
        // is missing.
        ages.pickerMin.setValue(Arrays.asList(ages.pickerMin.getDisplayedValues()).indexOf("1 year"));
        ages.pickerMax.setValue(Arrays.asList(ages.pickerMax.getDisplayedValues()).indexOf("12 years"));
        ages.btnOk.performClick();
        // The view model stores months: "1 year" gives 12 and "12 years" gives 144.
        assertEquals(Integer.valueOf(12), filter.viewModel.fromDate.getValue());
        assertEquals(Integer.valueOf(144), filter.viewModel.tillDate.getValue());

        filter.binding.firstCard.performClick();
        // A second click shows a new dialog instance, and waiting for it to differ keeps the
        // dismissed one from being reused.
        ScreenDriver.waitFor("the picker open again", () -> ScreenDriver.fragment(filter, AgeRangeDialog.class) != ages);
        AgeRangeDialog upTo = ScreenDriver.fragment(filter, AgeRangeDialog.class);
        upTo.pickerMax.setValue(0); // "from" kept on the min picker, the smallest age as the upper bound
        upTo.btnOk.performClick();
        // Index 0 on the max picker stores an upper bound of 0 months, even with the min picker
        // left where it was.
        assertEquals(Integer.valueOf(0), filter.viewModel.tillDate.getValue());
    }

    @Test
    public void j16_aPickerOpenAtRotationIsClosedAndOpensAgain() throws Exception {
        ScreenDriver.signIn();
        ScheduleFilterActivity filter = openFilter(openList("gym-msk-3", "Fizkult Yoga Loft"));
        filter.binding.thirdCard.performClick();
        ScreenDriver.waitForFragment(filter, BarrelPickerDialog.class);
        // recreate rebuilds the activity from saved state as a rotation does. The restored
        // duration picker is expected to be dismissed rather than shown again.
        ScheduleFilterActivity again = (ScheduleFilterActivity) ScreenDriver.recreate(filter);
        ScreenDriver.waitFor("the restored picker closed", () -> again.getSupportFragmentManager().findFragmentByTag("DurationPickerDialog") == null);
        // A new tap must still open the picker, so the closed copy may leave nothing behind that
        // blocks a fresh one.
        again.binding.thirdCard.performClick();
        ScreenDriver.waitForFragment(again, BarrelPickerDialog.class);
    }

    @Test
    public void j16_aClassThatFilledUpMeanwhileIsRefusedAndReported() throws Exception {
        ScreenDriver.signIn();
        Activity host = openList("gym-msk-3", "Fizkult Yoga Loft");
        // The class is filled after the list loaded, so its row still offers sign-up and the
        // refusal can only come from the server's answer.
        AppDriver.server().fillClass(loftYoga(3));
        signUp(host, loftYoga(3));
        ScreenDriver.waitForDialogText("No free places left in this class");
        // A refused sign-up must leave no booking.
        assertFalse(booked(loftYoga(3)));
    }

    @Test
    public void j16_aSignUpGoesToTheCalendarAndItsRowOpensTheClassToCancel() throws Exception {
        ScreenDriver.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The settings are written with true before the list opens, and the test relies on that
        // flag to make a sign-up add a calendar event.
        try (OutputStreamWriter out = new OutputStreamWriter(app.openFileOutput(GymScreen.LocalSettings.getValue(), 0))) {
            out.write(PriceFormatter.toJson(new LocalSettings(true)));
        }
        RoboCursor calendars = new RoboCursor();
        // The resolver answers a query on the Calendars URI with one row holding 7, and that value
        // must come back as the event's CALENDAR_ID.
        calendars.setResults(new Object[][]{{7L}});
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);
        Activity host = openList("gym-msk-3", "Fizkult Yoga Loft");
        signUp(host, loftYoga(4));
        // Waits until the shadow resolver records an insert, then checks the first one.
        ScreenDriver.waitFor("the calendar entry", () -> !resolver.getInsertStatements().isEmpty());
        ContentValues event = resolver.getInsertStatements().get(0).getContentValues();
        // The event carries the class docId as its UID, the service name as its title and the
        // calendar id from the cursor.
        assertEquals(loftYoga(4), event.getAsString(CalendarContract.Events.UID_2445));
        assertEquals("Hatha yoga", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(7L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));

        // The row's state comes from the reloaded list, so the test waits until the class is
        // marked recorded before reading its button.
        ScreenDriver.waitFor("the list reloaded", () -> model(host).visibleSchedules.getValue().stream().anyMatch(s -> s.getRecorded() && loftYoga(4).equals(s.getDocId())));
        Button signedUp = shownRow(host, loftYoga(4)).findViewById(R.id.btnSignUp);
        assertEquals(host.getString(R.string.schedule_you_recorded_title), signedUp.getText().toString());
        // A booked row's button opens the details screen for a result instead of signing up again.
        // The intent names ScheduleDetails and carries the class JSON in its bundle.
        signedUp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent details = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Screen.ScheduleDetails, details.getSerializableExtra("fragmentType"));
        assertTrue(details.getBundleExtra("bundle").getString("scheduleJsonData").contains(loftYoga(4)));
    }

    @Test
    public void j16_theScheduleTabsMenuOpensTheFilterOnTheLoadedClasses() throws Exception {
        ScreenDriver.signIn();
        // Saves the gym list file before the portal opens, so the schedule tab has this gym
        // without one being chosen.
        try (OutputStreamWriter out = new OutputStreamWriter(RuntimeEnvironment.getApplication().openFileOutput(GymScreen.ScheduleGyms.getValue(), 0))) {
            out.write("[{\"uid\":\"gym-msk-3\",\"name\":\"Fizkult Yoga Loft\"}]");
        }
        Activity portal = AppDriver.savedChain(a -> { });
        AppDriver.find(portal.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.navigation_schedule);
        ScreenDriver.waitForText(portal, "Hatha yoga");
        // Empties the queue of started activities, so that nextStarted below sees only the
        // filter's intent.
        while (shadowOf(portal).getNextStartedActivity() != null) {
            // Drops what the tabs started on the way.
        }

        shadowOf(portal).clickMenuItem(Menu.FIRST);
        Intent filter = AppDriver.nextStarted(portal);
        assertEquals(ScheduleFilterActivity.class.getName(), filter.getComponent().getClassName());
        ScheduleFilterActivity screen = (ScheduleFilterActivity) ScreenDriver.start(filter);
        // The filter screen must receive the classes the tab had loaded, including tomorrow's
        // class.
        assertTrue(screen.viewModel.schedules.stream().anyMatch(s -> s.getDocId().equals(loftYoga(1))));
    }

    /** The class details' arguments for the loft's yoga class two days ahead, as the schedule passes them. */
    private static Bundle loftYogaDetails() {
        Bundle args = new Bundle();
        // Only the docId is passed; the details tests then wait for the names that the screen
        // shows for it.
        args.putString("scheduleRequestObject", "{\"docId\":\"" + loftYoga(2) + "\"}");
        return args;
    }

    @Test
    public void j17_classDetailsSignUpAndCancel() throws Exception {
        ScreenDriver.signIn();
        Bundle args = loftYogaDetails();
        Activity host = ScreenDriver.open(Screen.ScheduleDetails, args);
        ScreenDriver.waitForText(host, "Maria Lebedeva");
        ScreenDriver.waitForText(host, "Hatha yoga");
        // Checks that the view model holds the class that was asked for, not another class showing
        // the same texts.
        Schedule shown = ScreenDriver.fragment(host, ScheduleDetailFragment.class).viewModel.schedule.getValue();
        assertEquals(loftYoga(2), shown.getDocId());

        ScreenDriver.click(host, host.getString(R.string.schedule_details_record_button_title));
        ScreenDriver.waitFor("the booking", () -> booked(loftYoga(2)));
        // A successful sign-up closes the details screen.
        ScreenDriver.waitFor("the details closed", host::isFinishing);

        // Opening the screen again with the same arguments reaches the booked state, where a
        // cancel button and a confirmation dialog come before the cancellation.
        host = ScreenDriver.open(Screen.ScheduleDetails, args);
        ScreenDriver.click(host, host.getString(R.string.cancel));
        ScreenDriver.waitForDialogText(host.getString(R.string.user_activity_details_cancel_dialog_message));
        ScreenDriver.clickInDialog(R.id.btnOk);
        // Polls until the server no longer lists the booking.
        ScreenDriver.waitFor("the booking cancelled", () -> !booked(loftYoga(2)));
    }

    @Test
    public void j17_aBroadcastLinkThatNoAppOpensLeavesTheClassOpen() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.ScheduleDetails, loftYogaDetails());
        ScreenDriver.waitForText(host, "Hatha yoga");
        // With checkActivities(true), starting an activity throws when nothing resolves the
        // intent, so the listener meets the case where no app can open the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no browser or Zoom installed
        // The reference is parsed with the app's Gson, the same Gson that ScreenDriver uses to
        // read server answers.
        ExternalRef zoom = ApiRequestKt.getGson().fromJson("{\"type\":\"zoom\",\"ref\":\"https://zoom.example/j/1\"}", ExternalRef.class);
        new ExternalLinkListener(ScreenDriver.fragment(host, ScheduleDetailFragment.class)).onBroadcastSelected(zoom);
        // Failing to open the link must leave the details screen running.
        assertFalse(host.isFinishing());
    }
}
