package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import app.belnotix.CustomerSearchViewModel;
import app.model.Gym;
import app.model.GymId;
import app.ui.common.GymScreen;
import com.nfg.fizkult.R;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ui.navigation.Screen;

/** J34-J37 buying memberships, service packs and certificates, and picking the customer, against the club server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the lists sit under fixed rows of tabs and buttons that fill a 470dp screen
public class PurchaseTest {

    @Before
    public void signIn() throws Exception {
        ScreenDriver.signIn();
    }

    private static boolean shows(Activity a, String text) {
        return AppDriver.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** Scrolls the screen's list row by row until a row shows the text (only rows that fit are laid out). */
    private static void scrollTo(Activity a, String text) throws InterruptedException {
        RecyclerView list = AppDriver.find(a.getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getAdapter().getItemCount() && ScreenDriver.findText(a, text) == null; i++) {
            list.scrollToPosition(i);
            ScreenDriver.waitFor("row " + i, () -> !list.isLayoutRequested());
        }
        ScreenDriver.waitForText(a, text);
    }

    @Test
    public void j34_priceListShowsTheClubsMembershipsAndOpensOne() throws Exception {
        Bundle args = new Bundle();
        args.putString("gym", "{\"uid\":\"gym-msk-3\",\"name\":\"Fizkult Yoga Loft\"}");
        Activity a = ScreenDriver.open(Screen.MembershipPriceList, args);
        ScreenDriver.waitForText(a, "Year Unlimited");
        scrollTo(a, "Month");
        assertEquals(2, AppDriver.find(a.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount()); // not Year Daytime: Arbat and Sokol only

        ScreenDriver.click(a, "Month"); // membershipPriceInfo, then the price details (no order scenario)
        ScreenDriver.waitForText(a, "1 months, 0 days of freezing.");
    }

    @Test
    public void j35_servicePacksListedAndOpenedAndPricedForTheClub() throws Exception {
        Activity packs = ScreenDriver.open(Screen.ServicePackList, null);
        ScreenDriver.waitForText(packs, "Personal trainings, 10");
        ScreenDriver.click(packs, "Personal trainings, 10");
        ScreenDriver.waitForText(packs, "Services: 6"); // PackageDetailsFragment: entries left in the pack

        // The club picked earlier for service packs (the gym picker stores it so).
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(), new GymId("gym-spb-1", "Fizkult Nevsky"), GymScreen.ServicePackGym);
        Activity prices = ScreenDriver.open(Screen.ServicePackPriceList, null);
        ScreenDriver.waitForText(prices, "Personal trainings");
        ScreenDriver.waitForText(prices, "Functional training pass");
        assertFalse(shows(prices, "Massage course")); // not sold at Nevsky
    }

    @Test
    public void j36_myCertificatesAreListed() throws Exception {
        Activity a = ScreenDriver.open(Screen.MyCertificate, null);
        ScreenDriver.waitForText(a, "Gift certificate 3000");
        ScreenDriver.waitForText(a, "Active");
    }

    @Test
    public void j36_buyingACertificateOpensPaymentForIt() throws Exception {
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(), new GymId("gym-msk-3", "Fizkult Yoga Loft"), GymScreen.CertificateGym);
        Activity a = ScreenDriver.open(Screen.Certificate, null);
        ScreenDriver.waitForText(a, "Gift certificate 5000");
        ScreenDriver.waitForText(a, "Gift certificate 3000");
        assertFalse(shows(a, "Month as a gift")); // not sold at the Yoga Loft

        ScreenDriver.clickInRow(a, "Gift certificate 3000", R.id.btnBuy);
        Intent pay = AppDriver.nextStarted(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        String order = pay.getStringExtra("customerOrder");
        assertTrue(order, order.contains("certprice-3000") && order.contains("gym-msk-3"));
    }

    @Test
    public void j37_customerPickerListsRelatedCustomersAndPicksOne() throws Exception {
        // As the price list, bank loan and certificate screens open it.
        CustomerPickerActivity a = (CustomerPickerActivity) ScreenDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), CustomerPickerActivity.class));
        ScreenDriver.waitForText(a, "Misha Petrov");
        ScreenDriver.waitForText(a, "Irina Petrova");

        ScreenDriver.click(a, "Irina Petrova");
        CustomerSearchViewModel vm = a.viewModel;
        assertEquals("cust-3", vm.selectedCustomer.getValue().getUid());
    }
}
