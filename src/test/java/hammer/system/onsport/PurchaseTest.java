/*
 * Robolectric tests of the purchase flows: the membership price list and order, service packs,
 * certificates, and picking or registering the customer a purchase is for. Every test starts
 * signed in through the @Before step, opens a screen through ScreenDriver and drives its widgets
 * directly, idling the main looper after each step so posted work runs before the next. Results
 * are checked on the intent started next, usually PaymentActivity and its order extras, or on the
 * server's lists read back through ScreenDriver.post and postList. The tall screen qualifier keeps
 * long lists laid out.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.certificate2.CertificateViewModel;
import app.activation.ActivationSheet;
import app.belnotix.CustomerSearchViewModel;
import app.gifts.picker.GiftPickerFragment;
import app.membership6.MembershipOrderFragment;
import app.model.Gym;
import app.model.GymId;
import app.offer.ui.OfferDataFragment;
import app.packageorder.ServicePackDetailFragment;
import app.ui.common.GymScreen;
import com.google.gson.Gson;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.nfg.fizkult.R;
import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.widgets.EditTextCard;
import installment.InstallmentPickerFragment;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import ui.navigation.Screen;
import util.PriceFormatter;

/** J34-J37 buying memberships, service packs and certificates, and picking the customer, against the club server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // the lists sit under fixed rows of tabs and buttons that fill a 470dp screen
public class PurchaseTest {

    /**
     * Runs before each test, so every flow starts with the same signed-in customer.
     */
    @Before
    public void signIn() throws Exception {
        ScreenDriver.signIn();
    }

    /** Clicks the view showing the text on this fragment's own screen (earlier screens stay in the activity). */
    private static void clickIn(Fragment f, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches only this fragment's view tree, so matching texts on earlier screens in the
        // same activity are not found.
        f.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match; with none, get(0) throws and fails the test.
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // Clicks the first ancestor with a click listener; the walk assumes one exists.
        v.performClick();
        // Idling lets the click's posted work, such as fragment transactions, run before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The form field row at the position, scrolled into view (only rows that fit are laid out). */
    private static EditTextCard field(RecyclerView fields, int position) {
        // Only laid-out rows have view holders, so the row is scrolled to and the looper idled
        // before it is looked up.
        fields.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The row's item view is cast to EditTextCard; form rows are assumed to use that widget.
        return (EditTextCard) fields.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the dropdown and taps the entry with the text in its popup list. */
    private static void pickFromDropDown(Activity a, AutoCompleteTextView dropdown, String text) {
        // The drop-down list opens in its own popup window, outside the activity's view tree.
        dropdown.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Scans every root view held by Robolectric's window manager shadow, which includes the
        // popup's.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews()) {
            ListView list = AppDriver.find(root, ListView.class);
            // Windows without a ListView give null and are skipped.
            for (int i = 0; list != null && i < list.getCount(); i++) {
                // Items are compared with equals, so they must be Strings equal to text; every
                // matching position is clicked.
                if (text.equals(list.getItemAtPosition(i))) list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        // Idling lets the picked item reach the fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j34_priceListShowsTheClubsMembershipsAndOpensOne() throws Exception {
        Bundle args = new Bundle();
        // The gym argument is a JSON object with the club's uid and name.
        args.putString("gym", "{\"uid\":\"gym-msk-3\",\"name\":\"Fizkult Yoga Loft\"}");
        Activity a = ScreenDriver.open(Screen.MembershipPriceList, args);
        ScreenDriver.waitForText(a, "Year Unlimited");
        ScreenDriver.waitForText(a, a.getString(R.string.recaring)); // the payment-type buttons, and no idle button
        // The idle "Create member ship" button must not show.
        assertFalse(ScreenDriver.shows(a, "Create member ship"));
        // Scrolls the list so "Month" is laid out before the count and the click.
        ScreenDriver.scrollTo(a, "Month");
        assertEquals(2, AppDriver.find(a.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount()); // not Year Daytime: Arbat and Sokol only

        ScreenDriver.click(a, "Month"); // membershipPriceInfo, then the price details (no order scenario)
        ScreenDriver.waitForText(a, "30 days, 0 days of freezing.");
        ScreenDriver.waitForText(a, "Group classes"); // a row of the services list (its layout manager is the layout's)
    }

    @Test
    public void j34_membershipBoughtThroughOfferDataGiftsAndInstallment() throws Exception {
        Bundle args = new Bundle();
        args.putString("gym", "{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}");
        Activity a = ScreenDriver.open(Screen.MembershipPriceList, args);
        ScreenDriver.scrollTo(a, "Kids Half Year");
        ScreenDriver.click(a, "Kids Half Year");
        ScreenDriver.waitForText(a, "48 kids classes within 6 months. 180 days, 14 days of freezing.");
        // The details screen's action button starts the order path.
        ScreenDriver.fragment(a, membership2.MembershipDetailsFragment.class).binding.actionButton.performClick();

        OfferDataFragment offer = ScreenDriver.waitForFragment(a, OfferDataFragment.class);
        // Waits for the order data before using the form.
        ScreenDriver.waitFor("the offer data", () -> offer.viewModel.orderData.getValue() != null);
        pickFromDropDown(a, offer.binding.dropdown, "Passport"); // its series, number and issue date are required
        // Next with the required passport fields still empty.
        clickIn(offer, "Next");
        // The refusal dialog for empty required fields.
        ScreenDriver.waitForDialogText("Fill in all fields");
        // Dismisses it so the form can be filled.
        ScreenDriver.clickInDialog(R.id.btnOk);
        // Rows are reached through field(), which scrolls each into view first.
        field(offer.binding.rvFields, 0).getValue().setText("4510"); // Series
        field(offer.binding.rvFields, 1).getValue().setText("123456"); // Number
        // The date row opens a DatePickerDialog instead of taking text.
        field(offer.binding.rvFields, 2).performClick(); // Issued on
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the picked date reaches the field
        // With every required field filled, Next moves on to the gifts.
        clickIn(offer, "Next");

        GiftPickerFragment gifts = ScreenDriver.waitForFragment(a, GiftPickerFragment.class);
        // Picks the gift, then confirms with Done.
        clickIn(gifts, "14 extra freezing days");
        clickIn(gifts, "Done");
        InstallmentPickerFragment installment = ScreenDriver.waitForFragment(a, InstallmentPickerFragment.class);
        // Waits for the installment options before choosing one.
        ScreenDriver.waitForText(a, "3 monthly payments");
        clickIn(installment, "3 monthly payments");
        // Next leads to the order summary.
        clickIn(installment, "Next");

        MembershipOrderFragment order = ScreenDriver.waitForFragment(a, MembershipOrderFragment.class);
        // Waits until the price summary has been computed.
        ScreenDriver.waitFor("the order", () -> order.viewModel.priceSummary.getValue() != null);
        assertEquals("8 000 ₽", order.binding.titleView.getText().toString()); // customerOrder priced the first of 3 payments
        assertTrue(new Gson().toJson(order.viewModel.customerOrder).contains("gift-freeze-14")); // the gift went with the order
        // Pay starts the payment screen.
        clickIn(order, "Pay");
        Intent pay = AppDriver.nextStarted(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The payment preparation extra names the created order; it is also the assertion message.
        assertTrue(pay.getStringExtra("paymentPreparation"), pay.getStringExtra("paymentPreparation").contains("order-"));
        // The offer data saved on the server: the first document is the passport filled above.
        JsonObject passport = ScreenDriver.post("getOfferData", "{}").getAsJsonArray("documents").get(0).getAsJsonObject();
        // Its first field, the series, holds the typed value.
        assertEquals("4510", passport.getAsJsonArray("fields").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void j35_servicePacksListedAndOpenedAndPricedForTheClub() throws Exception {
        Activity packs = ScreenDriver.open(Screen.ServicePackList, null);
        // The customer's own packs are listed first.
        ScreenDriver.waitForText(packs, "Personal trainings, 10");
        ScreenDriver.click(packs, "Personal trainings, 10");
        // Opening a pack shows its details.
        ScreenDriver.waitForText(packs, "Services: 6"); // PackageDetailsFragment: entries left in the pack

        // The club picked earlier for service packs (the gym picker stores it so).
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(), new GymId("gym-spb-1", "Fizkult Nevsky"), GymScreen.ServicePackGym);
        ScreenDriver.post("changeUserInToken", "{\"uid\":\"cust-3\"}"); // Irina has no packs
        // With no packs, the list shows its empty state.
        Activity prices = ScreenDriver.open(Screen.ServicePackList, null);
        // Clicking the empty-list text opens the price list.
        ScreenDriver.click(prices, prices.getString(R.string.service_pack_list_empty)); // the empty list leads to the price list
        ScreenDriver.waitForText(prices, "Personal trainings");
        // Both packs sold at the stored club are listed.
        ScreenDriver.waitForText(prices, "Functional training pass");
        assertFalse(ScreenDriver.shows(prices, "Massage course")); // not sold at Nevsky
    }

    @Test
    public void j35_paidPackActivatedFromThePackList() throws Exception {
        Activity packs = ScreenDriver.open(Screen.ServicePackList, null);
        // Waits until the list has loaded.
        ScreenDriver.waitForText(packs, "Activate");
        ScreenDriver.clickInRow(packs, "Massage course, 5", R.id.btnAction); // "Activate": paid, not started yet
        ScreenDriver.waitForText(packs, LocalDate.now().plusMonths(2).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))); // reloaded: runs 2 months
        // After activation, no row offers "Activate" any more.
        assertFalse(ScreenDriver.shows(packs, "Activate"));
        // The server reports the second entry in packageList order as active.
        assertEquals("active", ScreenDriver.postList("packageList", "{}").get(1).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void j35_packPricedThroughTheConstructorOpensPayment() throws Exception {
        // Stores the club for service packs, which the price list reads.
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(), new GymId("gym-spb-1", "Fizkult Nevsky"), GymScreen.ServicePackGym);
        Activity a = ScreenDriver.open(Screen.ServicePackPriceList, null);
        ScreenDriver.click(a, "Personal trainings");
        // The pack detail screen where a duration is chosen.
        ServicePackDetailFragment pack = ScreenDriver.waitForFragment(a, ServicePackDetailFragment.class);
        ScreenDriver.waitForText(a, "90 days"); // the constructor's durations: 5, 10 or 20 sessions
        // Chooses a duration, then Buy.
        clickIn(pack, "90 days");
        clickIn(pack, "Buy");
        // Buy starts the payment screen.
        Intent pay = AppDriver.nextStarted(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        String order = pay.getStringExtra("customerOrder");
        // The order extra must name both the priced pack variant and the stored club; it is also
        // the failure message.
        assertTrue(order, order.contains("pack-personal-10") && order.contains("gym-spb-1"));
    }

    @Test
    public void j36_myCertificatesAreListed() throws Exception {
        Activity a = ScreenDriver.open(Screen.MyCertificate, null);
        // The customer's certificate and its status are shown.
        ScreenDriver.waitForText(a, "Gift certificate 3000");
        ScreenDriver.waitForText(a, "Active");
    }

    @Test
    public void j36_buyingACertificateOpensPaymentForIt() throws Exception {
        // Stores the club for certificates, which the certificate list reads.
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(), new GymId("gym-msk-3", "Fizkult Yoga Loft"), GymScreen.CertificateGym);
        Activity a = ScreenDriver.open(Screen.Certificate, null);
        ScreenDriver.waitForText(a, "Gift certificate 5000");
        // Both certificate offers sold at the stored club are listed.
        ScreenDriver.waitForText(a, "Gift certificate 3000");
        assertFalse(ScreenDriver.shows(a, "Month as a gift")); // not sold at the Yoga Loft

        // The Buy button in the 3000 certificate's row.
        ScreenDriver.clickInRow(a, "Gift certificate 3000", R.id.btnBuy);
        Intent pay = AppDriver.nextStarted(a);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        String order = pay.getStringExtra("customerOrder");
        // The order extra names the certificate price and the club.
        assertTrue(order, order.contains("certprice-3000") && order.contains("gym-msk-3"));

        // Certificate count before paying, compared after the payment.
        int before = ScreenDriver.postList("certificateList", "{}").size();
        // Starts the payment screen with the same intent.
        PaymentActivity payment = (PaymentActivity) ScreenDriver.start(pay);
        ScreenDriver.waitForText(payment, PriceFormatter.formatPrice(3000f, payment, false)); // the basket priced from the certificate price
        payment.binding.actionButton.performClick(); // the saved card, chosen first
        // Finishing the payment activity marks the payment as done.
        ScreenDriver.waitFor("the payment", payment::isFinishing);
        Activity mine = ScreenDriver.open(Screen.MyCertificate, null);
        RecyclerView list = ScreenDriver.fragment(mine, app.certificate2.CertificateFragment.class).getBinding().itemList;
        // Exactly one certificate more than before, counted from the reloaded adapter.
        ScreenDriver.waitFor("the bought certificate in my certificates", () -> list.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void j36_certificateFoundByCodeIsActivatedForACustomerFoundByPhone() throws Exception {
        Activity a = ScreenDriver.open(Screen.MyCertificate, null);
        ScreenDriver.waitForText(a, "Gift certificate 3000");
        // The first button activates a certificate by its code.
        ScreenDriver.fragment(a, app.certificate2.CertificateFragment.class).getBinding().buttonFirst.performClick(); // activate by code
        ActivationSheet sheet = ScreenDriver.waitForFragment(a, ActivationSheet.class);
        // A code with no certificate behind it.
        sheet.binding.inputField.setText("GIFT-0000-0000");
        sheet.binding.submitButton.performClick(); // certificateFind: no such certificate, the sheet says so
        // The not-found dialog, from the string resource.
        ScreenDriver.waitForDialogText(a.getString(R.string.certificate_not_found));
        // A code that exists, which moves on to the customer picker.
        sheet.binding.inputField.setText("GIFT-5000-0002");
        sheet.binding.submitButton.performClick(); // certificateFind, then the customer picker
        Intent pick = AppDriver.nextStarted(a);
        // The picker is started as its own activity.
        assertEquals(CustomerPickerActivity.class.getName(), pick.getComponent().getClassName());

        // Starts the picker with the intent the certificate screen started.
        CustomerPickerActivity picker = (CustomerPickerActivity) ScreenDriver.start(pick);
        // The phone button, before a number is typed into the search field.
        picker.binding.phone.performClick();
        picker.binding.searchEdit.setText("+7 900 111-22-33");
        // Sends the Done action as the keyboard would, starting the search.
        picker.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_DONE); // getCustomer by the phone's digits
        // Picks the found customer, then confirms.
        ScreenDriver.click(picker, "Irina Petrova");
        picker.binding.confirmButton.performClick();
        // Robolectric does not pass results between activities by itself, so the picker's result
        // intent is handed to the certificate activity as if the picker had returned.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The sheet closes once the result is handled.
        ScreenDriver.waitFor("the sheet closed", () -> !sheet.isAdded());
        CertificateViewModel list = ScreenDriver.fragment(a, app.certificate2.CertificateFragment.class).viewModel;
        // Waits until the view model stops loading after the activation and the list reload.
        ScreenDriver.waitFor("the activation and the reloaded list", () -> !list.isLoading.get());
        ScreenDriver.post("changeUserInToken", "{\"uid\":\"cust-3\"}"); // Irina's certificates, as her device would see them
        // The activated code now appears in the picked customer's certificate list.
        assertTrue(ScreenDriver.postList("certificateList", "{}").toString().contains("GIFT-5000-0002"));
    }

    @Test
    public void j37_customerPickerListsRelatedCustomersAndPicksOne() throws Exception {
        // As the price list, bank loan and certificate screens open it.
        CustomerPickerActivity a = (CustomerPickerActivity) ScreenDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), CustomerPickerActivity.class));
        // The related customers appear in the picker.
        ScreenDriver.waitForText(a, "Misha Petrov");
        ScreenDriver.waitForText(a, "Irina Petrova");

        ScreenDriver.click(a, "Irina Petrova");
        CustomerSearchViewModel vm = a.viewModel;
        // Clicking a row sets the view model's selected customer to that customer's uid.
        assertEquals("cust-3", vm.selectedCustomer.getValue().getUid());
    }

    @Test
    public void j37_newCustomerRegisteredFromTheFormAndItsGenderPopup() throws Exception {
        // As the picker's "new customer" opens it.
        CustomerRegistrationActivity a = (CustomerRegistrationActivity) ScreenDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), CustomerRegistrationActivity.class));
        ScreenDriver.clickId(a, R.id.btnNext); // an empty form is refused
        // The registration error dialog, from the string resource.
        ScreenDriver.waitForDialogText(a.getString(R.string.customer_registration_error_message));
        // Dismisses it so the form can be filled.
        ScreenDriver.clickInDialog(R.id.btnOk);

        ((EditText) a.findViewById(R.id.etName)).setText("Pavel");
        ((EditText) a.findViewById(R.id.etSurname)).setText("Orlov");
        ((EditText) a.findViewById(R.id.etMiddleName)).setText("Sergeevich");
        // The gender field opens a popup window.
        ScreenDriver.clickId(a, R.id.etGender);
        // Picks male in the latest popup window the application shadow recorded.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvMale).performClick();
        // Picking the gender leaves the middle name as typed.
        assertEquals("Sergeevich", ((EditText) a.findViewById(R.id.etMiddleName)).getText().toString());
        ((TextInputLayout) a.findViewById(R.id.textInputLayoutDateOfBorn)).getEditText().performClick();
        // The birth-date field opens a DatePickerDialog, the latest dialog shown.
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 4 is the fifth month.
        birthday.updateDate(1991, 4, 20);
        // Confirms the date; idling lets it reach the field.
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.etNumber)).setText("+7 (903) 555-12-34");
        ((EditText) a.findViewById(R.id.etEmail)).setText("pavel@example.com");
        ScreenDriver.clickId(a, R.id.btnNext); // addNewCustomer; its uid closes the form
        // The form finishes once the server returns the new customer's uid.
        ScreenDriver.waitFor("the registration", a::isFinishing);
        // The new customer's full name appears among the related customers.
        assertTrue(ScreenDriver.postList("relatedCustomers", "{}").toString().contains("Pavel Orlov"));
    }
}
