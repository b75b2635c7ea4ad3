package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Schedule;
import app.model.ViewType;
import app.schedule.ScheduleFragment;
import app.screens.order.ScheduleDetailFragment;
import app.ui.common.GymScreen;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.nfg.fizkult.R;
import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ui.navigation.Screen;

/** J16-J17: the club's schedule with sign-up from the list, and a class's details. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /** The Yoga Loft's daily 10:00 Hatha yoga (scheduleTemplate[6]) on the day so many days ahead. */
    private static String loftYoga(int daysAhead) {
        return "sch-6-" + LocalDate.now().plusDays(daysAhead).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static boolean booked(String docId) {
        try {
            for (JsonElement booking : ScreenDriver.postList("userActivity", "{}")) {
                if (docId.equals(booking.getAsJsonObject().get("docId").getAsString())) {
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The list row of the class, scrolled to: the list holds every loaded day, and only rows that fit are laid out. */
    private static View shownRow(Activity host, String docId) throws InterruptedException {
        ScheduleFragment fragment = ScreenDriver.fragment(host, ScheduleFragment.class);
        List<?> rows = fragment.weekAdapter.getItems();
        int position = IntStream.range(0, rows.size()).filter(i -> docId.equals(((Schedule) rows.get(i)).getDocId())).findFirst().getAsInt();
        RecyclerView list = fragment.binding.primaryList;
        list.scrollToPosition(position);
        ScreenDriver.waitFor("row " + position + " laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j16_scheduleListsTheClubsClassesAndSignsUp() throws Exception {
        ScreenDriver.signIn();
        Bundle args = new Bundle();
        args.putString("gymJsonData", "{\"uid\":\"gym-msk-3\",\"name\":\"Fizkult Yoga Loft\"}");
        args.putSerializable("listViewType", ViewType.ListView);
        Activity host = ScreenDriver.open(Screen.Schedule, args);
        ScreenDriver.waitForText(host, "Hatha yoga");
        ScreenDriver.waitForText(host, "Lebedeva");

        Button signUp = shownRow(host, loftYoga(1)).findViewById(R.id.btnSignUp);
        assertEquals(host.getString(R.string.schedule_record_title), signUp.getText().toString());
        signUp.performClick();
        ScreenDriver.clickInDialog(R.id.btnOk);
        ScreenDriver.waitFor("the booking", () -> booked(loftYoga(1)));
    }

    @Test
    public void j16_theScheduleTabsMenuOpensTheFilterOnTheLoadedClasses() throws Exception {
        ScreenDriver.signIn();
        try (OutputStreamWriter out = new OutputStreamWriter(RuntimeEnvironment.getApplication().openFileOutput(GymScreen.ScheduleGyms.getValue(), 0))) {
            out.write("[{\"uid\":\"gym-msk-3\",\"name\":\"Fizkult Yoga Loft\"}]");
        }
        Activity portal = AppDriver.savedChain(a -> { });
        AppDriver.find(portal.getWindow().getDecorView(), BottomNavigationView.class).setSelectedItemId(R.id.navigation_schedule);
        ScreenDriver.waitForText(portal, "Hatha yoga");
        while (shadowOf(portal).getNextStartedActivity() != null) {
            // Drops what the tabs started on the way.
        }

        shadowOf(portal).clickMenuItem(Menu.FIRST);
        Intent filter = AppDriver.nextStarted(portal);
        assertEquals(ScheduleFilterActivity.class.getName(), filter.getComponent().getClassName());
        ScheduleFilterActivity screen = (ScheduleFilterActivity) ScreenDriver.start(filter);
        assertTrue(screen.viewModel.schedules.stream().anyMatch(s -> s.getDocId().equals(loftYoga(1))));
    }

    @Test
    public void j17_classDetailsSignUpAndCancel() throws Exception {
        ScreenDriver.signIn();
        Bundle args = new Bundle();
        args.putString("scheduleRequestObject", "{\"docId\":\"" + loftYoga(2) + "\"}");
        Activity host = ScreenDriver.open(Screen.ScheduleDetails, args);
        ScreenDriver.waitForText(host, "Maria Lebedeva");
        ScreenDriver.waitForText(host, "Hatha yoga");
        Schedule shown = ScreenDriver.fragment(host, ScheduleDetailFragment.class).viewModel.schedule.getValue();
        assertEquals(loftYoga(2), shown.getDocId());

        ScreenDriver.click(host, host.getString(R.string.schedule_details_record_button_title));
        ScreenDriver.waitFor("the booking", () -> booked(loftYoga(2)));
        ScreenDriver.waitFor("the details closed", host::isFinishing);

        host = ScreenDriver.open(Screen.ScheduleDetails, args);
        ScreenDriver.click(host, host.getString(R.string.cancel));
        ScreenDriver.waitForDialogText(host.getString(R.string.user_activity_details_cancel_dialog_message));
        ScreenDriver.clickInDialog(R.id.btnOk);
        ScreenDriver.waitFor("the booking cancelled", () -> !booked(loftYoga(2)));
    }
}
