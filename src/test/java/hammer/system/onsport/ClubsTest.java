package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import app.search.GymsTabFragment;
import app.viewmodel3.EmployeeDetailsFragment;
import com.google.android.gms.maps.model.Marker;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.MapTiles;
import ui.navigation.Screen;

/** J13-J15: clubs on the map, a club's details, trainers. */
@RunWith(RobolectricTestRunner.class)
public class ClubsTest {

    @Test
    public void j13_clubsMapMarksTheChainsClubsAndOpensATappedOne() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.GymsOnMap, null);
        MapTiles tiles = new MapTiles();
        ScreenDriver.fragment(host, GymsTabFragment.class).onMapReady(tiles.map);
        ScreenDriver.waitFor("a marker per club of the chain", () -> tiles.markers.size() == 4);
        Marker arbat = tiles.markers.stream().filter(m -> "Fizkult Arbat".equals(m.getTitle())).findFirst().get();

        assertTrue(tiles.tap(arbat));
        Intent details = AppDriver.nextStarted(host);
        assertEquals(ActivityDetailedGym.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("gymJsonString").contains("gym-msk-1"));
    }

    @Test
    public void j14_clubDetailsShowTheClubAndLinkToItsSchedule() throws Exception {
        ScreenDriver.signIn();
        String arbat = ScreenDriver.postList("gymList", "{\"chain\":1}").get(0).toString();
        Activity club = ScreenDriver.start(new Intent(RuntimeEnvironment.getApplication(), ActivityDetailedGym.class)
                .putExtra("gymJsonString", arbat));
        ScreenDriver.waitForText(club, "Novy Arbat 21");
        ScreenDriver.waitForText(club, "Pool");

        ((ActivityDetailedGym) club).binding.actionCardStartTraining.performClick();
        Intent schedule = AppDriver.nextStarted(club);
        assertEquals(Screen.Schedule, schedule.getSerializableExtra("fragmentType"));
        assertTrue(schedule.getBundleExtra("bundle").getString("gymJsonData").contains("gym-msk-1"));
    }

    @Test
    public void j15_trainersListOpensATrainersDetails() throws Exception {
        ScreenDriver.signIn();
        Bundle args = new Bundle();
        args.putString("gymJsonData", "{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}");
        Activity host = ScreenDriver.open(Screen.EmployeeList, args);
        ScreenDriver.waitForText(host, "Sokolov");
        ScreenDriver.click(host, "Volkova");
        ScreenDriver.waitForFragment(host, EmployeeDetailsFragment.class);
        ScreenDriver.waitForText(host, "Russian State University of Physical Education");
    }
}
