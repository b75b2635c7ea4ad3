/*
 * Checks the customer's memberships under Robolectric after a sign-in before every test: the list
 * with its own and others' tabs, a membership's details, history and payment schedule, activation,
 * payment and freezing. Screens are opened by their Screen value and driven by clicks on text or
 * ids. The freeze tests call MembershipViewModel directly, in place of the date pickers and the
 * confirm dialog. The membership helper reads a record back through membershipList, so a test can
 * check on the server what a screen's action changed, such as the status of ms-3 or the freezing
 * days of ms-2.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.PopupMenu;
import app.binding.MembershipFreezeBinding;
import app.membership3.MembershipFreezeFragment;
import app.membership3.MembershipViewModel;
import app.membership4.MembershipListFragment;
import app.membership7.MembershipPriceListFragment;
import app.model.FreezeAction;
import app.payment.viewmodel.PaymentScheduleFragment;
import app.ui.common.DateTime;
import com.google.gson.JsonObject;
import com.nfg.fizkult.R;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;
import hammer.system.onsport.screens.payment.PaymentActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import membership.freeze.FreezePriceListFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import ui.navigation.Screen;
import util.PriceFormatter;

/** J31-J33 the customer's memberships: list, details and history, freezing, against the club server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    @Before
    public void signIn() throws Exception {
        ScreenDriver.signIn();
    }

    /** The membership as the stand-in keeps it (membershipList for one uid). */
    private static JsonObject membership(String customerType, String uid) throws Exception {
        // customerType is passed as self or other, and uidList holds the one uid. get(0) takes the
        // only element and throws if the answer list is empty.
        return ScreenDriver.postList("membershipList", "{\"customerType\":\"" + customerType + "\",\"uidList\":[\"" + uid + "\"]}")
                .get(0).getAsJsonObject();
    }

    @Test
    public void j31_membershipListShowsOwnThenOthersMemberships() throws Exception {
        Activity a = ScreenDriver.open(Screen.Membership, null);
        ScreenDriver.waitForText(a, "Year Unlimited");
        assertFalse(ScreenDriver.shows(a, "Kids Half Year")); // owned by the son: under "Others"

        // The others tab lists the memberships owned by someone else, the son's among them.
        ScreenDriver.clickId(a, R.id.others);
        ScreenDriver.waitForText(a, "Kids Half Year");
    }

    @Test
    public void j32_membershipOpensItsDetails() throws Exception {
        Activity a = ScreenDriver.open(Screen.Membership, null);
        ScreenDriver.waitForText(a, "Year Unlimited");

        ScreenDriver.click(a, "Year Unlimited");
        // waitForFragment hands back the fragment, and the extra wait on isResumed makes sure its
        // views are bound before they are checked.
        MembershipAboutFragment about = ScreenDriver.waitForFragment(a, MembershipAboutFragment.class);
        ScreenDriver.waitFor("the membership details", about::isResumed);
        assertFalse(ScreenDriver.shows(a, a.getString(R.string.my_member_ship_activate))); // active: its activate button stays hidden
        ScreenDriver.click(a, a.getString(R.string.membership_about_services_gift_tab)); // the details' second tab loads membershipServiceList
        // Both texts are names of services from that second tab's list.
        ScreenDriver.waitForText(a, "14 extra freezing days");
        ScreenDriver.waitForText(a, "Introductory personal trainings");
        shadowOf(a).clickMenuItem(R.id.action_upgrade); // the details' menu: the price list to upgrade from it
        ScreenDriver.waitForFragment(a, MembershipPriceListFragment.class);
    }

    @Test
    public void j32_membershipHistoryListsTheContractsOperations() throws Exception {
        Activity a = ScreenDriver.open(Screen.Membership, null);
        ScreenDriver.click(a, "Year Unlimited");
        MembershipAboutFragment about = ScreenDriver.waitForFragment(a, MembershipAboutFragment.class);
        ScreenDriver.waitFor("the membership details", about::isResumed);
        shadowOf(a).clickMenuItem(R.id.action_history); // the details' menu
        // Both history rows belong to the one contract: its purchase and its activation.
        ScreenDriver.waitForText(a, "Year Unlimited bought at Fizkult Arbat");
        ScreenDriver.waitForText(a, "Activated on the first visit");
    }

    @Test
    public void j33_freezeCountsTheDaysAndTheServerTakesThem() throws Exception {
        Activity a = ScreenDriver.open(Screen.MembershipFreeze, null); // no argument: the first actual membership
        // The test works on the fragment's view model itself, standing in for the date pickers and
        // the dialog.
        MembershipViewModel vm = ScreenDriver.fragment(a, MembershipFreezeFragment.class).viewModel;
        ScreenDriver.waitFor("the membership", () -> vm.membership.getValue() != null);
        assertEquals("ms-1", vm.membership.getValue().getUid());
        // No dates have been chosen yet, so there is no day count.
        assertNull(vm.daysLeft.getValue());

        // The two date pickers hand back these days; both ends count.
        DateTime start = new DateTime().plusDays(10);
        vm.freezeStartDate.setValue(start);
        // The end is six days after a start ten days ahead. With both ends counted, that makes 6 +
        // 1 = 7 days.
        vm.setFreezeDates(start.plusDays(6));
        assertEquals(Integer.valueOf(7), vm.daysLeft.getValue());

        // The membership's freezing days before any request are the baseline for both answers
        // below.
        int before = vm.membership.getValue().getFreezing();
        vm.requestFreeze(FreezeAction.freezing); // what the confirm dialog's OK runs (FreezeClickAction)
        ScreenDriver.waitFor("the freeze answer", () -> vm.freezeInfo.getValue() != null);
        // The freeze answer holds the baseline minus the 7 requested days.
        assertEquals(before - 7, vm.freezeInfo.getValue().getFreezing());

        // freezeInfo is cleared first so the next wait cannot be met by the freeze answer still
        // held.
        vm.freezeInfo.setValue(null);
        vm.requestFreeze(FreezeAction.unfreezing); // a freeze not yet started gives every day back
        ScreenDriver.waitFor("the unfreeze answer", () -> vm.freezeInfo.getValue() != null);
        // The unfreeze answer is back at the baseline, so all 7 days were returned.
        assertEquals(before, vm.freezeInfo.getValue().getFreezing());
    }

    @Test
    public void j31_paidMembershipIsActivatedFromItsCard() throws Exception {
        Activity a = ScreenDriver.open(Screen.Membership, null);
        MembershipListFragment list = ScreenDriver.fragment(a, MembershipListFragment.class);
        ScreenDriver.waitForText(a, "Year Unlimited");
        list.binding.recycler.scrollToPosition(list.membershipAdapter.getItemCount() - 1); // only the first card fits
        ScreenDriver.waitForText(a, "Morning Quarter"); // paid, waiting to start
        // Only a paid membership that has not started shows the activate button, so this click
        // reaches Morning Quarter's card.
        ScreenDriver.click(a, a.getString(R.string.my_member_ship_activate));
        ScreenDriver.waitForDialogText(a.getString(R.string.membership_list_alert_activate_title));
        ScreenDriver.clickInDialog(R.id.btnOk); // membershipActivation, then the list is loaded again

        // The wait reads the server's record and not the screen: ms-3 must read active once the
        // activation has run. An exception from the request fails the test as an AssertionError.
        ScreenDriver.waitFor("the activation", () -> {
            try {
                return "active".equals(membership("self", "ms-3").get("status").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The reloaded list no longer shows an activate button anywhere.
        ScreenDriver.waitFor("the reloaded card", () -> !ScreenDriver.shows(a, a.getString(R.string.my_member_ship_activate)));
    }

    @Test
    public void j32_membershipShowsItsPaymentSchedule() throws Exception {
        Activity a = ScreenDriver.open(Screen.Membership, null);
        ScreenDriver.waitForText(a, "Year Unlimited");
        ScreenDriver.clickId(a, R.id.others);
        ScreenDriver.click(a, "Kids Half Year"); // paid in instalments
        MembershipAboutFragment about = ScreenDriver.waitForFragment(a, MembershipAboutFragment.class);
        ScreenDriver.waitFor("the membership details", about::isResumed);

        ((MembershipFreezeBinding) about.binding).paymentScheduleLayout.performClick();
        // The schedule opens as a fragment in the same activity.
        ScreenDriver.waitForFragment(a, PaymentScheduleFragment.class);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 20);
        // The test looks for a schedule date 20 days after today, written as dd.MM.yyyy.
        ScreenDriver.waitForText(a, new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(next.getTime()));
    }

    @Test
    public void j32_membershipPaidFromItsCard() throws Exception {
        Activity a = ScreenDriver.open(Screen.Membership, null);
        ScreenDriver.waitForText(a, "Year Unlimited");
        ScreenDriver.clickId(a, R.id.others);
        ScreenDriver.waitForText(a, "Kids Half Year"); // pending, its first part (8000) overdue
        ScreenDriver.click(a, a.getString(R.string.my_member_ship_pay)); // paymentPreparation by the membership's uid
        // The pay click starts PaymentActivity for a result. The test starts that Intent itself
        // and hands the result back at the end.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        PaymentActivity pay = (PaymentActivity) ScreenDriver.start(request.intent);
        // The amount is formatted with PriceFormatter as the screen formats it, so the expected
        // text matches whatever currency format the app uses.
        ScreenDriver.waitForText(pay, PriceFormatter.formatPrice(8000f, pay, false));
        pay.binding.actionButton.performClick(); // the saved card, chosen first
        ScreenDriver.waitFor("the payment screen to close", pay::isFinishing);

        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(pay).getResultIntent()); // the list is loaded again
        ScreenDriver.waitForText(a, a.getString(R.string.my_member_ship_activate)); // paid, waiting to start
        // After the payment, the server's schedule for ms-2 holds two entries.
        assertEquals(2, membership("other", "ms-2").getAsJsonArray("paymentSchedule").size());
    }

    @Test
    public void j33_freezeDaysAreBoughtUpToThePayment() throws Exception {
        Bundle args = new Bundle(); // what the freeze screen's buy item passes (MembershipStateObserver 3)
        args.putString("membershipUid", "ms-1");
        Activity a = ScreenDriver.open(Screen.MembershipFreezePriceList, args);
        ScreenDriver.click(a, "14 days of freezing");
        // Choosing the 14-day package and pressing the button starts the payment for it.
        ScreenDriver.fragment(a, FreezePriceListFragment.class).binding.button.performClick();

        Intent pay = AppDriver.nextStarted(a);
        assertTrue(pay.getComponent().getClassName().endsWith("PaymentActivity"));
        String order = pay.getStringExtra("customerOrder");
        // customerOrder is the order as text and must name both the freeze-14 package and ms-1.
        // The assertion message prints the order when it does not.
        assertTrue(order, order.contains("freeze-14") && order.contains("ms-1"));
        Activity payment = ScreenDriver.start(pay);
        ScreenDriver.waitForText(payment, PriceFormatter.formatPrice(1200f, payment, false)); // its amountDiscount
        ScreenDriver.waitForText(payment, payment.getString(R.string.bonus)); // the bonus card's title
    }

    @Test
    public void j33_freezeTheMembershipDoesNotAllowIsReported() throws Exception {
        Bundle args = new Bundle(); // what the details pass: the son's membership, 14 days, no days to buy
        args.putString("membershipData", membership("other", "ms-2").toString());
        Activity a = ScreenDriver.open(Screen.MembershipFreeze, args);
        MembershipFreezeFragment freeze = ScreenDriver.fragment(a, MembershipFreezeFragment.class);
        MembershipViewModel vm = freeze.viewModel;
        // A PopupMenu provides a Menu for onCreateOptionsMenu to fill, so the buy item can be read
        // without an action bar.
        Menu menu = new PopupMenu(a, freeze.getView()).getMenu();
        freeze.onCreateOptionsMenu(menu, a.getMenuInflater()); // the menu as the action bar asks for it
        // With no freezing days to buy, the buy item stays hidden.
        assertFalse(menu.findItem(R.id.action_buy_freeze).isVisible());

        DateTime start = new DateTime().plusDays(10);
        vm.freezeStartDate.setValue(start);
        // The end is 19 days after the start, which is 20 days with both ends counted, more than
        // the 14 days left.
        vm.setFreezeDates(start.plusDays(19));
        vm.requestFreeze(FreezeAction.freezing);
        ScreenDriver.waitForDialogText("Only 14 freezing days left");
        // The refusal only shows a dialog, and the server still holds 14 days for ms-2, so nothing
        // was taken.
        assertEquals(14, membership("other", "ms-2").get("freezing").getAsInt());
    }
}
