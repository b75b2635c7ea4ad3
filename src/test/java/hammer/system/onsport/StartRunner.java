package hammer.system.onsport;

import android.app.Activity;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.MapTiles;

/**
 * The README's start command (mvn -B -o test -Dtest=StartRunner): runs the app from its launcher
 * against the club server stand-in and prints what each screen it reaches shows (and the markers on a
 * shown map), first run (chain picker), then a later run with the chain saved.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(activity)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        MapView map = AppDriver.find(activity.getWindow().getDecorView(), MapView.class);
        if (map != null && map.isShown()) {
            for (Marker marker : MapTiles.of(map).markers) {
                System.out.println("   [map marker] " + marker.getTitle());
            }
        }
    }

    @Test
    public void firstRun() throws Exception {
        System.out.println("# First run: stand-in at " + AppDriver.server().url());
        AppDriver.firstRun(StartRunner::show);
    }

    @Test
    public void savedChain() throws Exception {
        System.out.println("# Later run, chain saved");
        AppDriver.savedChain(StartRunner::show);
    }
}
