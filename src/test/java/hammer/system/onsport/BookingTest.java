/*
 * Runs the booking journeys against the club server. Each test signs in and opens a booking
 * screen. It hands picker results straight to the fragment's onActivityResult, with the extras the
 * picker activities return, or runs the picker activity itself. It then triggers the booking and
 * looks for it in the server's userActivity list. Start times are built in the same DateTime JSON
 * the app sends, so a start given to a screen can later be matched against what the server stores.
 * Some tests first book directly through ScreenDriver.post, either to cause a conflict or to have
 * something to list.
 */
package hammer.system.onsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import app.activitydetails.UserActivityDetailsFragment;
import app.binding.ActionCardsBinding2;
import app.booking.BookingPersonalFragment;
import app.booking2.BookingVisitFragment;
import app.dialog.DatePickerFragment;
import app.home.HomeFragment;
import app.model.Gym;
import app.model.GymId;
import app.roomrent.RoomRentFragment;
import app.ui.common.DateTime;
import app.ui.common.GymScreen;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nfg.fizkult.R;
import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;
import hammer.system.onsport.screens.userActivity.UserActivityActivity;
import java.io.IOException;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import taldenor.TaldeNorFragment;
import ui.navigation.Screen;

/** J18-J22: personal, visit and room booking, my activities, lockers. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * The club passed as gymSimpleData; gym-msk-1 is the same uid the direct registration requests
     * use.
     */
    private static final String ARBAT = "{\"uid\":\"gym-msk-1\",\"name\":\"Fizkult Arbat\"}";

    /** A whole hour so many days ahead, as the app's date pickers hand it back (DateTime JSON). */
    private static String at(int daysAhead, int hour) {
        // Example: at(1, 11) gives tomorrow at 11:00:00.000 in the default time zone. Calendar.add
        // carries the day over into the next month or year when needed.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, daysAhead);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Serializing through the app's own Gson produces the exact string the app would send, so
        // it can be placed in request JSON and compared with what the server returns.
        return ApiRequestKt.getGson().toJson(new DateTime(time));
    }

    /** The signed-in customer's booking (userActivity) with this service name and start, or null. */
    private static JsonObject booking(String service, String startJson) {
        try {
            // Each booking is matched by the name of its first service only.
            for (JsonElement e : ScreenDriver.postList("userActivity", "{}")) {
                JsonObject x = e.getAsJsonObject();
                String name = x.getAsJsonArray("serviceList").get(0).getAsJsonObject().get("name").getAsString();
                // The server's startDate string is checked to appear inside the full DateTime
                // JSON. A null start matches the first booking with that service name.
                if (name.equals(service) && (startJson == null || startJson.contains(x.get("startDate").getAsString()))) {
                    return x;
                }
            }
            return null;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Confirms the day the rent screen's date dialog opens on. */
    private static void pickDate(TaldeNorFragment rent) throws InterruptedException {
        // The date dialog fragment is added after the card click, so it is looked up by its tag
        // only once it exists.
        ScreenDriver.waitFor("the date dialog", () -> rent.getChildFragmentManager().findFragmentByTag("datePickerDialog") != null);
        DatePickerFragment picker = (DatePickerFragment) rent.getChildFragmentManager().findFragmentByTag("datePickerDialog");
        ((DatePickerDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button accepts the day the dialog opened on. Waiting for rentDate ensures
        // the view model holds it before anything is paid.
        ScreenDriver.waitFor("the rent date", () -> rent.viewModel.rentDate.getValue() != null);
    }

    /** Opens personal booking with the trainer and entry as J18 passes them, picks the start and confirms. */
    private static Activity bookPersonal(String start) throws Exception {
        Bundle args = new Bundle();
        args.putString("gymSimpleData", ARBAT);
        // The trainer record is the server's employeeInfo answer for emp-2, passed as a string
        // argument as the screen receives it.
        args.putString("employeeData", ScreenDriver.post("employeeInfo", "{\"uid\":\"emp-2\"}").toString());
        args.putString("serviceEntryData", "{\"uid\":\"entry-personal-60\",\"name\":\"Personal training, 60 min\",\"entryType\":\"personal\",\"duration\":60,\"price\":3000}");
        Activity host = ScreenDriver.open(Screen.BookingPersonal, args);
        BookingPersonalFragment booking = ScreenDriver.fragment(host, BookingPersonalFragment.class);
        // The trainer's surname appearing shows that the trainer data has been loaded.
        ScreenDriver.waitForText(host, "Sokolov");
        ScreenDriver.waitForText(host, host.getString(R.string.booking_personal_date_title)); // the date card's title
        // The date picker is skipped: the start is delivered directly under the date request code,
        // in the selectedEmployee extra the picker uses.
        booking.onActivityResult(booking.dateRequestCode, Activity.RESULT_OK, new Intent().putExtra("selectedEmployee", start));
        // Next does nothing until the entry's answer (ServiceListForBooking) has chosen the service.
        ScreenDriver.waitFor("the service entry", () -> booking.viewModel.service.getValue() != null);
        ScreenDriver.clickId(host, R.id.btnNext);
        return host;
    }

    @Test
    public void j18_personalBookingRegistersTheSessionAndGoesToPayment() throws Exception {
        ScreenDriver.signIn();
        String start = at(1, 11);
        Activity host = bookPersonal(start);
        // Success means the booking appears on the server first, and then the payment activity is
        // started.
        ScreenDriver.waitFor("the booked session", () -> booking("Personal training, 60 min", start) != null);
        assertTrue(AppDriver.nextStarted(host).getComponent().getClassName().endsWith("PaymentActivity"));
    }

    @Test
    public void j18_aTimeTheServerRefusesIsReportedAndNothingIsBooked() throws Exception {
        ScreenDriver.signIn();
        String start = at(1, 15);
        // Books the same trainer, entry and start directly, so when the screen books that time the
        // server refuses it.
        ScreenDriver.post("personalRegistration", "{\"gymId\":\"gym-msk-1\",\"eventDetails\":[{\"serviceList\":"
                + "[\"entry-personal-60\"],\"employeeId\":\"emp-2\",\"dateStart\":" + start + "}]}");
        // The count is taken after the direct booking, so an unchanged count proves the screen
        // added nothing.
        int booked = ScreenDriver.postList("userActivity", "{}").size();
        Activity host = bookPersonal(start); // the trainer is already booked then: the stand-in answers 409
        ScreenDriver.waitForDialogText("This time is already taken");
        assertEquals(booked, ScreenDriver.postList("userActivity", "{}").size());
        // getNextStartedActivity returns null when nothing was started.
        assertNull(shadowOf(host).getNextStartedActivity()); // no payment for a refused booking
        assertFalse(host.isFinishing());
    }

    @Test
    public void j19_visitBookingRegistersAVisitForThePickedClubTimeAndRoom() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.BookingVisit, null);
        BookingVisitFragment visit = ScreenDriver.fragment(host, BookingVisitFragment.class);
        // The first club of chain 1 is delivered as a one-element JSON array, the way the gym
        // picker returns selected_gyms_data.
        String club = ScreenDriver.postList("gymList", "{\"chain\":1}").get(0).toString();
        String start = at(2, 12);
        visit.onActivityResult(visit.gymPickerRequestCode, Activity.RESULT_OK, new Intent().putExtra("selected_gyms_data", "[" + club + "]"));
        ((ActionCardsBinding2) visit.binding).firstCard.performClick(); // the card that shows the date
        // The date card must start the date picker activity. Its result is then given directly:
        // two days ahead, from 12:00 to 13:00.
        assertTrue(AppDriver.nextStarted(host).getComponent().getClassName().endsWith("BookingVisitDatePickerActivity"));
        visit.onActivityResult(visit.datePickerRequestCode, Activity.RESULT_OK,
                new Intent().putExtra("selectedStartDate", start).putExtra("selectedEndDate", at(2, 13)));
        ((ActionCardsBinding2) visit.binding).thirdCard.performClick(); // the card that shows the room
        // The room picker is really started from the intent the fragment sent for a result, so the
        // fragment receives that activity's own result code and intent.
        Activity rooms = ScreenDriver.start(shadowOf(host).getNextStartedActivityForResult().intent);
        ScreenDriver.click(rooms, "Main gym"); // the club's rooms, as the stand-in lists them
        visit.onActivityResult(visit.roomPickerRequestCode, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());

        ((ActionCardsBinding2) visit.binding).actionButton.performClick();
        ScreenDriver.waitFor("the booked visit", () -> booking("Single visit", start) != null);
        // The booking the screen creates must be stored on the server with docType visit.
        assertEquals("visit", booking("Single visit", start).get("docType").getAsString());
        assertEquals(UserActivityActivity.class.getName(), AppDriver.nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void j19_visitPickerOffersLengthsInHoursAndReturnsTheChosenTimes() throws Exception {
        ScreenDriver.signIn();
        BookingVisitDatePickerActivity picker = (BookingVisitDatePickerActivity) ScreenDriver.start(
                new Intent(RuntimeEnvironment.getApplication(), BookingVisitDatePickerActivity.class).putExtra("gymId", "gym-msk-1"));
        // Once weekList is filled, the dates have loaded and a day can be selected.
        ScreenDriver.waitFor("the visit dates", () -> picker.viewModel.weekList.getValue() != null);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        picker.viewModel.selectedDate.setValue(new DateTime(day)); // what a tap on that day of the week view sets
        // Picks the two-hour length by its plural text, then the 12:00–14:00 range. The end handed
        // back must therefore equal at(2, 14).
        ScreenDriver.click(picker, picker.getResources().getQuantityString(R.plurals.common_plural_hour, 2, 2));
        ScreenDriver.click(picker, picker.getString(R.string.common_date_range, "12:00", "14:00"));
        picker.binding.button.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(at(2, 14), shadowOf(picker).getResultIntent().getStringExtra("selectedEndDate"));
    }

    @Test
    public void j20_roomRentBooksASquashCourtSlot() throws Exception {
        ScreenDriver.signIn();
        // Stores Fizkult Sokol under the RoomRentGym key, so the rent screen opens for that club.
        Gym.GymStorage.saveGym(RuntimeEnvironment.getApplication(),
                new GymId("gym-msk-2", "Fizkult Sokol"), GymScreen.RoomRentGym);
        Activity host = ScreenDriver.open(Screen.RoomRent, null);
        RoomRentFragment rent = ScreenDriver.fragment(host, RoomRentFragment.class);
        RecyclerView slots = rent.binding.rvRooms;
        ScreenDriver.waitFor("the free slots", () -> slots.getChildCount() > 0);
        // Picks the first free slot, then the court by its name.
        slots.getChildAt(0).performClick();
        ScreenDriver.click(host, "Squash court 1");

        rent.binding.actionButton.performClick();
        // A null start matches any booking named Rent: Squash court 1.
        ScreenDriver.waitFor("the rented court", () -> booking("Rent: Squash court 1", null) != null);
    }

    @Test
    public void j21_myActivitiesListTheBookingWhoseDetailsBookItAgainAndCancelIt() throws Exception {
        ScreenDriver.signIn();
        Activity portal = ScreenDriver.start(new Intent(RuntimeEnvironment.getApplication(), PortalActivity.class));
        // The home screen's ivServices view must open UserActivityActivity.
        ScreenDriver.waitForFragment(portal, HomeFragment.class).binding.ivServices.performClick(); // the home's "My activities"
        assertEquals(UserActivityActivity.class.getName(), AppDriver.nextStarted(portal).getComponent().getClassName());
        String start = at(3, 14);
        // Books a massage directly for three days ahead at 14:00. My activities is then opened
        // with that start, so the list shows that booking.
        ScreenDriver.post("personalRegistration", "{\"gymId\":\"gym-msk-1\",\"eventDetails\":[{\"serviceList\":[\"entry-massage-60\"],"
                + "\"employeeId\":\"emp-5\",\"dateStart\":" + start + "}]}");
        Activity mine = ScreenDriver.start(new Intent(RuntimeEnvironment.getApplication(), UserActivityActivity.class)
                .putExtra("selectedStartDate", start));
        ScreenDriver.click(mine, "Sports massage, 60 min");

        // Tapping the booking starts the details activity, which is created here from the intent
        // that was sent.
        Activity host = ScreenDriver.start(AppDriver.nextStarted(mine));
        ScreenDriver.waitForText(host, "Sports massage");
        ScreenDriver.waitForText(host, "Pending payment"); // the payment state below the details: they scroll
        ScreenDriver.click(host, host.getString(R.string.user_activity_details_book_again)); // the same entry, trainer and club
        BookingPersonalFragment again = ScreenDriver.waitForFragment(host, BookingPersonalFragment.class);
        // Book again must pass the same service entry into the new personal booking form.
        assertTrue(again.requireArguments().getString("serviceEntryData").contains("entry-massage-60"));
        ScreenDriver.waitFor("the entry's booking data", () -> !again.viewModel.isLoading.get()); // back only once it shows
        // Going back returns to the details fragment, whose plus button starts the cancellation.
        host.onBackPressed();
        ScreenDriver.fragment(host, UserActivityDetailsFragment.class).binding.buttonPlus.performClick();
        // Confirms the cancellation with the dialog's OK button.
        ScreenDriver.clickInDialog(R.id.btnOk);
        // The booking must disappear from the server, and then the details screen must close.
        ScreenDriver.waitFor("the cancelled booking", () -> booking("Sports massage, 60 min", start) == null);
        ScreenDriver.waitFor("the details to close", host::isFinishing);
    }

    @Test
    public void j22_lockersListTheRentedLockerAndRenewItThroughPayment() throws Exception {
        ScreenDriver.signIn();
        Activity host = ScreenDriver.open(Screen.LockerList, null);
        ScreenDriver.waitForText(host, "Fizkult Arbat");
        ScreenDriver.waitForText(host, host.getString(R.string.locker_list_rent_locker)); // the rent panel under the list
        // Tapping the rented locker opens the rent form as a TaldeNorFragment.
        ScreenDriver.click(host, "Locker 117");

        TaldeNorFragment rent = ScreenDriver.waitForFragment(host, TaldeNorFragment.class);
        ScreenDriver.waitForText(host, "Personal locker, 1 month");
        ScreenDriver.waitForText(host, "Choose the rent period"); // below the price list: the form scrolls
        // each card shows what it holds by its title, before anything is chosen
        assertEquals(host.getString(R.string.common_gym), rent.binding.gymCard.getTitle().getText().toString());
        assertEquals(host.getString(R.string.locker_rent_room_row_title), rent.binding.roomCard.getTitle().getText().toString());
        assertEquals(host.getString(R.string.locker_rent_duration_row_title), rent.binding.durationCard.getTitle().getText().toString());
        assertEquals(host.getString(R.string.locker_rent_date_row_title), rent.binding.dateCard.getTitle().getText().toString());
        // The date card opens the date dialog, and pickDate accepts the day it opened on.
        rent.binding.dateCard.performClick();
        pickDate(rent);
        // The plus button is pressed before paying. Payment must then start while the locker
        // screen stays open.
        rent.binding.plusButton.performClick();
        rent.binding.payButton.performClick();
        Intent payment = AppDriver.nextStarted(host);
        assertTrue(payment.getComponent().getClassName().endsWith("PaymentActivity"));
        assertFalse(host.isFinishing());
    }
}
