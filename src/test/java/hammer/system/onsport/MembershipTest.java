package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import app.membership3.MembershipFreezeFragment;
import app.membership3.MembershipViewModel;
import app.model.FreezeAction;
import app.ui.common.DateTime;
import com.nfg.fizkult.R;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ui.navigation.Screen;

/** J31-J33 the customer's memberships: list, details and history, freezing, against the club server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @Before
    public void signIn() throws Exception {
        ScreenDriver.signIn();
    }

    private static boolean shows(Activity a, String text) {
        return AppDriver.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void j31_membershipListShowsOwnThenOthersMemberships() throws Exception {
        Activity a = ScreenDriver.open(Screen.Membership, null);
        ScreenDriver.waitForText(a, "Year Unlimited");
        assertFalse(shows(a, "Kids Half Year")); // owned by the son: under "Others"

        ScreenDriver.clickId(a, R.id.others);
        ScreenDriver.waitForText(a, "Kids Half Year");
    }

    @Test
    public void j32_membershipOpensItsDetails() throws Exception {
        Activity a = ScreenDriver.open(Screen.Membership, null);
        ScreenDriver.waitForText(a, "Year Unlimited");

        ScreenDriver.click(a, "Year Unlimited");
        MembershipAboutFragment about = ScreenDriver.waitForFragment(a, MembershipAboutFragment.class);
        ScreenDriver.waitFor("the membership details", about::isResumed);
        ScreenDriver.click(a, "Services gift"); // the details' second tab loads membershipServiceList
        ScreenDriver.waitForText(a, "14 extra freezing days");
        ScreenDriver.waitForText(a, "Introductory personal trainings");
    }

    @Test
    public void j32_membershipHistoryListsTheContractsOperations() throws Exception {
        Bundle args = new Bundle(); // what MembershipAboutObserver2 passes for Screen.MembershipHistory
        args.putString("membershipUid", "ms-1");
        Activity a = ScreenDriver.open(Screen.MembershipHistory, args);
        ScreenDriver.waitForText(a, "Year Unlimited bought at Fizkult Arbat");
        ScreenDriver.waitForText(a, "Activated on the first visit");
    }

    @Test
    public void j33_freezeCountsTheDaysAndTheServerTakesThem() throws Exception {
        Activity a = ScreenDriver.open(Screen.MembershipFreeze, null); // no argument: the first actual membership
        MembershipViewModel vm = ScreenDriver.fragment(a, MembershipFreezeFragment.class).viewModel;
        ScreenDriver.waitFor("the membership", () -> vm.membership.getValue() != null);
        assertEquals("ms-1", vm.membership.getValue().getUid());
        assertNull(vm.daysLeft.getValue());

        // The two date pickers hand back these days; both ends count.
        DateTime start = new DateTime().plusDays(10);
        vm.freezeStartDate.setValue(start);
        vm.setFreezeDates(start.plusDays(6));
        assertEquals(Integer.valueOf(7), vm.daysLeft.getValue());

        int before = vm.membership.getValue().getFreezing();
        vm.requestFreeze(FreezeAction.freezing); // what the confirm dialog's OK runs (FreezeClickAction)
        ScreenDriver.waitFor("the freeze answer", () -> vm.freezeInfo.getValue() != null);
        assertEquals(before - 7, vm.freezeInfo.getValue().getFreezing());

        vm.freezeInfo.setValue(null);
        vm.requestFreeze(FreezeAction.unfreezing); // a freeze not yet started gives every day back
        ScreenDriver.waitFor("the unfreeze answer", () -> vm.freezeInfo.getValue() != null);
        assertEquals(before, vm.freezeInfo.getValue().getFreezing());
    }
}
