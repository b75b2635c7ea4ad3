/*
 * Drives the club screens under Robolectric, as a signed-in user in every test: the clubs map and
 * its search, the gym picker, the club lists, a club's details and its trainers. Each test opens a
 * screen by its Screen value with optional arguments, or starts an activity from an Intent, then
 * acts as a user would by tapping markers, typing into search views and clicking rows found by
 * their text. Results are read from the Intent a screen starts next, or from the result code and
 * result Intent a picker finishes with. The uids helper turns a picker's JSON result into the uid
 * list the assertions compare.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.EmployeesListFragment;
import app.dialog.MultiModeBottomSheet;
import app.ui.common.GymScreen;
import app.search.GymsTabFragment;
import app.viewmodel3.EmployeeDetailsFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nfg.fizkult.R;
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.MapTiles;
import ui.navigation.Screen;

/** J13-J15: clubs on the map, a club's details, trainers. */
@RunWith(RobolectricTestRunner.class)
public class ClubsTest {

    /**
     * Expects the map to end with four markers, one per club of the chain; tapping Arbat's marker
     * must open that club's details.
     */
    @Test
    public void j13_clubsMapMarksTheChainsClubsAndOpensATappedOne() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.GymsOnMap, null);
        // MapTiles is built from the MapView found in the window's view tree, and the waits below
        // read its markers list.
        MapTiles tiles = MapTiles.of(AppDriver.find(host.getWindow().getDecorView(), MapView.class));
        // The count reaching four marks the club list as loaded, so no marker is searched for
        // before it has been placed.
        ScreenDriver.waitFor("a marker per club of the chain", () -> tiles.markers.size() == 4);
        // get() throws when no marker has this title, so a missing club fails the test here and
        // not at the tap.
        Marker arbat = tiles.markers.stream().filter(m -> "Fizkult Arbat".equals(m.getTitle())).findFirst().get();

        assertTrue(tiles.tap(arbat));
        Intent details = AppDriver.nextStarted(host);
        // The details screen gets the club as JSON in gymJsonString, and the uid gym-msk-1 shows
        // it was Arbat's data and not another marker's.
        assertEquals(ActivityDetailedGym.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("gymJsonString").contains("gym-msk-1"));
    }

    @Test
    public void j13_clubSearchNarrowsTheMapAndAMissKeepsTheLastClubsShown() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.GymsOnMap, null);
        MapTiles tiles = MapTiles.of(AppDriver.find(host.getWindow().getDecorView(), MapView.class));
        ScreenDriver.waitFor("a marker per club of the chain", () -> tiles.markers.size() == 4);
        // The tab asks for the club list twice (its menu and the toolbar host); both answers reset the markers.
        ScreenDriver.waitFor("both club list answers", () -> !ScreenDriver.fragment(host, GymsTabFragment.class).getViewModel().isLoading.get());
        // The sleep gives the second club list answer time to arrive, and idling the main looper
        // runs what it posted. Without this, a late answer could reset the markers after the
        // search below has narrowed them.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // The search menu item is clicked first, as a user would, before the toolbar's search view
        // takes a query.
        shadowOf(host).clickMenuItem(R.id.action_search);
        SearchView search = host.findViewById(R.id.toolbarSearchView);
        // With submit false the query is only typed, yet the street name alone narrows the four
        // markers to one.
        search.setQuery("novy arbat", false);
        ScreenDriver.waitFor("only the club on that street", () -> tiles.markers.size() == 1);
        assertEquals("Fizkult Arbat", tiles.markers.get(0).getTitle());

        // This query is submitted and matches no club. The view model's hasError flag is the sign
        // that the search has run, and the map keeps the single marker from the last search
        // instead of clearing it.
        search.setQuery("Kazan", true);
        ScreenDriver.waitFor("the search to run", () -> ScreenDriver.fragment(host, GymsTabFragment.class).getViewModel().hasError.get());
        assertEquals(1, tiles.markers.size());
        assertEquals("Fizkult Arbat", tiles.markers.get(0).getTitle());
    }

    @Test
    public void j13_gymPickerReturnsTheClubPickedFromItsSearch() throws Exception {
        ScreenDriver.signIn();
        GymPickerActivity picker = (GymPickerActivity) ScreenDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), GymPickerActivity.class));
        ScreenDriver.waitForText(picker, "Fizkult Arbat");
        picker.binding.searchBar.setQuery("sokol", true);
        // Once Arbat's row is gone, the submitted query has filtered the list.
        ScreenDriver.waitFor("only Sokol listed", () -> ScreenDriver.findText(picker, "Fizkult Arbat") == null);

        // Without selection_limit or preselected uids, this one tap finishes the picker with
        // RESULT_OK and a one-club JSON list.
        ScreenDriver.click(picker, "Fizkult Sokol");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(List.of("gym-msk-2"), uids(shadowOf(picker).getResultIntent().getStringExtra("selected_gyms_data")));
    }

    @Test
    public void j13_gymPickerAddsTheTappedClubToThePreselectedOnes() throws Exception {
        ScreenDriver.signIn();
        // selection_limit is 3 and the preselected uids come as a JSON array string.
        GymPickerActivity picker = (GymPickerActivity) ScreenDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), GymPickerActivity.class)
                        .putExtra("selection_limit", 3).putExtra("selected_gyms_ids", "[\"gym-msk-1\"]"));
        ScreenDriver.click(picker, "Fizkult Sokol");
        // While the selection stays below the limit, a tap only adds the club and the picker stays
        // open until tvChoose is clicked.
        assertFalse(picker.isFinishing());

        picker.binding.tvChoose.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The preselected club comes first in the result and the tapped club follows it.
        assertEquals(List.of("gym-msk-1", "gym-msk-2"), uids(shadowOf(picker).getResultIntent().getStringExtra("selected_gyms_data")));
    }

    @Test
    public void j13_clubListsListTheClubsAndOpenATappedOne() throws Exception {
        ScreenDriver.signIn();
        Bundle args = new Bundle();
        // Each entry carries a uid, a name and a main flag. The waits below expect main true under
        // Main club and main false under Additional club.
        args.putString("gymsSimpleData", "[{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\",\"main\":true},"
                + "{\"uid\":\"gym-msk-2\",\"name\":\"Fizkult Sokol\",\"main\":false}]");
        Activity simple = ScreenDriver.open(Screen.GymSimpleList, args);
        ScreenDriver.waitForText(simple, "Main club");
        ScreenDriver.waitForText(simple, "Additional club");
        ScreenDriver.click(simple, "Fizkult Sokol");
        // The started Intent is launched so that the club screen it opens can be checked for
        // Sokol's address.
        ScreenDriver.waitForText(ScreenDriver.start(AppDriver.nextStarted(simple)), "Leningradsky prospekt 74");

        // GymList2 lists the clubs the last gymList answer saved (GymsOnMap's view model outlives a
        // test with its shared fragment, so the picker loads them here).
        Activity picker = ScreenDriver.start(new Intent(RuntimeEnvironment.getApplication(), GymPickerActivity.class));
        // The app's files directory holds a file named by GymScreen.GymList's value. Once it has a
        // non-zero length, a gymList answer has been saved for GymList2 to show.
        File saved = new File(picker.getFilesDir(), GymScreen.GymList.getValue());
        ScreenDriver.waitFor("the chain's clubs saved", () -> saved.length() > 0);
        Activity list = ScreenDriver.open(Screen.GymList2, null);
        // GymList2 shows each address with the city in front of it.
        ScreenDriver.waitForText(list, "Moscow, Leningradsky prospekt 74");
        ScreenDriver.click(list, "Fizkult Arbat");
        assertTrue(AppDriver.nextStarted(list).getStringExtra("gymJsonString").contains("gym-msk-1"));
    }

    /** Signed in, the Arbat club's details as its card in the club list opens them. */
    private static Activity openArbat() throws Exception {
        ScreenDriver.signIn();
        // postList calls gymList for chain 1 directly. Its first element is sent to the details
        // screen as a JSON string, the same way the club list card passes it.
        String arbat = ScreenDriver.postList("gymList", "{\"chain\":1}").get(0).toString();
        return ScreenDriver.start(new Intent(RuntimeEnvironment.getApplication(), ActivityDetailedGym.class)
                .putExtra("gymJsonString", arbat));
    }

    @Test
    public void j14_clubDetailsShowTheClubAndLinkToItsSchedule() throws Exception {
        Activity club = openArbat();
        ScreenDriver.waitForText(club, "Novy Arbat 21");
        ScreenDriver.waitForText(club, "Pool");

        ScreenDriver.click(club, club.getString(R.string.navigation_schedule)); // the schedule card, by its title
        Intent schedule = AppDriver.nextStarted(club);
        // The schedule is asked for by the Screen.Schedule value in fragmentType, and the club's
        // JSON sits in the bundle extra under gymJsonData.
        assertEquals(Screen.Schedule, schedule.getSerializableExtra("fragmentType"));
        assertTrue(schedule.getBundleExtra("bundle").getString("gymJsonData").contains("gym-msk-1"));
    }

    @Test
    public void j14_aZoneSheetOpenAtRotationIsClosedAndOpensAgain() throws Exception {
        Activity club = openArbat();
        ScreenDriver.waitForText(club, "Pool");
        ScreenDriver.click(club, "Pool");
        // recreate rebuilds the activity as a rotation does, with the sheet still open.
        ScreenDriver.waitForFragment(club, MultiModeBottomSheet.class);
        Activity again = ScreenDriver.recreate(club);
        // After recreation, no MultiModeBottomSheet may remain among the fragments, and tapping
        // the zone again must still open a fresh one.
        ScreenDriver.waitFor("the restored sheet closed", () -> ((FragmentActivity) again).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof MultiModeBottomSheet));
        ScreenDriver.click(again, "Pool");
        ScreenDriver.waitForFragment(again, MultiModeBottomSheet.class);
    }

    @Test
    public void j15_trainersListOpensATrainersDetails() throws Exception {
        ScreenDriver.signIn();
        Bundle args = new Bundle();
        // The trainer list takes its club as JSON under gymJsonData, and a uid with a name is
        // enough for it to list that club's trainers.
        args.putString("gymJsonData", "{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}");
        Activity host = ScreenDriver.open(Screen.EmployeeList, args);
        ScreenDriver.waitForText(host, "Sokolov");
        ScreenDriver.click(host, "Volkova");
        // The details open as a fragment in the same host, with Volkova's education among their
        // text.
        ScreenDriver.waitForFragment(host, EmployeeDetailsFragment.class);
        ScreenDriver.waitForText(host, "Russian State University of Physical Education");
    }

    @Test
    public void j15_trainersSearchKeepsTheMatchingTrainer() throws Exception {
        ScreenDriver.signIn();
        Bundle args = new Bundle();
        args.putString("gymJsonData", "{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}");
        Activity host = ScreenDriver.open(Screen.EmployeeList, args);
        ScreenDriver.waitForText(host, "Sokolov");
        EmployeesListFragment trainers = ScreenDriver.fragment(host, EmployeesListFragment.class);
        ((SearchView) trainers.binding.toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("volk", true);
        // The action view of the search item is a SearchView. Submitting "volk" keeps Volkova and
        // drops Sokolov.
        ScreenDriver.waitFor("Sokolov filtered out", () -> ScreenDriver.findText(host, "Sokolov") == null);
        ScreenDriver.waitForText(host, "Volkova");
    }

    @Test
    public void j15_employeePickerReturnsTheChosenTrainer() throws Exception {
        ScreenDriver.signIn();
        // gymUid carries the club as JSON rather than a bare uid, and serviceUid names the service
        // the trainer is picked for.
        EmployeePickerActivity picker = (EmployeePickerActivity) ScreenDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), EmployeePickerActivity.class)
                        .putExtra("gymUid", "{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}")
                        .putExtra("serviceUid", "entry-personal-60"));
        ScreenDriver.waitForText(picker, "Sokolov");
        // Lebedeva is already absent before any query, so the extras alone narrow this list.
        assertEquals(null, ScreenDriver.findText(picker, "Lebedeva"));
        ((SearchView) picker.binding.toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("volk", true);
        ScreenDriver.waitFor("Sokolov filtered out", () -> ScreenDriver.findText(picker, "Sokolov") == null);

        View row = ScreenDriver.findText(picker, "Volkova");
        // findText returns the text view inside a row. Climbing its parents stops at the child of
        // the RecyclerView, the row view whose click picks the trainer.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // selectedEmployee carries the chosen trainer as text containing uid emp-1.
        assertTrue(shadowOf(picker).getResultIntent().getStringExtra("selectedEmployee").contains("emp-1"));
    }

    /** The uids of the clubs in a result's JSON list, as the callers parse it. */
    private static List<String> uids(String gymsJson) {
        List<String> uids = new ArrayList<>();
        // Each element must be an object with a string uid. Input that is not an array, or an
        // element without a uid, throws and fails the test.
        for (JsonElement gym : JsonParser.parseString(gymsJson).getAsJsonArray()) {
            uids.add(gym.getAsJsonObject().get("uid").getAsString());
        }
        return uids;
    }
}
