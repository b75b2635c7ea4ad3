/*
 * Runs the app from its launcher through AppDriver along its three start paths and checks the
 * screen each path ends on. record collects the simple class name of each screen reached into
 * screens, which is fresh for every test because JUnit creates a new instance per test method.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01 Start: from the launcher, through its three branches, against the club server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final List<String> screens = new ArrayList<>();

    private void record(Activity activity) {
        screens.add(activity.getClass().getSimpleName());
    }

    private void assertPortalWithFiveTabs(Activity portal) {
        assertEquals("PortalActivity", portal.getClass().getSimpleName());
        // A portal reached by either normal path must show exactly five bottom navigation items.
        assertEquals(5, AppDriver.find(portal.getWindow().getDecorView(), BottomNavigationView.class).getMenu().size());
    }

    @Test
    public void firstRunPicksAChainThenOpensThePortal() throws Exception {
        assertPortalWithFiveTabs(AppDriver.firstRun(this::record));
        // With no chain saved, the chain picker is the second screen reached.
        assertEquals("ChainPickerActivity", screens.get(1));
    }

    @Test
    public void savedChainOpensThePortal() throws Exception {
        assertPortalWithFiveTabs(AppDriver.savedChain(this::record));
        // With a chain saved, the splash screen is the first screen recorded.
        assertEquals("SplashScreenActivity", screens.get(0));
    }

    @Test
    public void newerMinimumVersionOpensTheUpdateScreen() throws Exception {
        Activity update = AppDriver.forcedUpdate(this::record);
        assertEquals("UpdateVersionActivity", update.getClass().getSimpleName());
        // The update screen is opened with a link extra.
        assertNotNull(update.getIntent().getStringExtra("link"));
    }
}
