/*
 * Handles Volley success responses that need one value captured when the request was made, besides
 * the view model that made it. The constructor stores a kind, the view model as first and the
 * captured value as second; onResponse switches on kind, casts both to the types that kind expects
 * and updates the view model. Kinds 3 to 8 each have a branch, and any other kind is handled as an
 * activity booking cancellation. Several branches also add or remove an entry in the device
 * calendar through ViewUtils, keyed by the schedule or event docId.
 */
package app.callbacks2;

import android.app.Application;

import com.nfg.fizkult.R;


import hammer.system.onsport.models.CustomerOrderRequestObject;

import app.model.Schedule;
import app.model.ScheduleRegistration;
import app.model.Profile;
import app.model.Event;
import app.model.Membership;
import app.model.MembershipFreeze;
import app.model.SubscriptionStatus;
import app.model.ServiceEntry;
import app.model.Service2;
import app.model.OrderService;
import app.model.BillingType;
import app.model.BookingPageType;
import app.model.BookingCancel;
import app.model.ApiCommonResponse;

import app.activitydetails.ActivityDetailsViewModel;
import app.booking.BookingViewModel;
import app.membership.MembershipViewModel;
import app.personaldata.PersonalDataViewModel;
import app.schedule.GymScheduleViewModel;
import app.training.TrainingViewModel;
import app.screens.order.ScheduleDetailViewModel;
import app.ui.common.CalendarEvent;


import helpers.ViewUtils;


import com.android.volley.Response;


import kotlin.jvm.internal.Intrinsics;



import java.util.ArrayList;
import java.util.Arrays;
import kotlin.collections.CollectionsKt;

public final class ParamCallback implements Response.Listener {
    /**
     * View model that sent the request; cast per kind.
     */
    public final Object first;
    public final int kind;
    /**
     * Value captured with the request (service entry, membership, profile, schedule, course or
     * event), used when the response arrives.
     */
    public final Object second;

    @Override
    public final void onResponse(Object obj) {
        int i;
        Object obj2 = this.first;
        switch (this.kind) {
            // Service lookup for booking: i is 0 when at least one service came back and 1 when
            // the list is null or empty.
            case 3:
                BookingViewModel bookingViewModel = (BookingViewModel) obj2;
                ServiceEntry serviceEntry = (ServiceEntry) this.second;
                ArrayList services = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(bookingViewModel, "this$0");
                bookingViewModel.isLoading.set(false);
                if (services != null && !services.isEmpty()) {
                    i = 0;
                } else {
                    i = 1;
                }
                if (i == 0) {
                    Intrinsics.checkNotNullExpressionValue(services, "services");
                    ArrayList<ServiceEntry> entries = ((Service2) CollectionsKt.first(services)).getEntries();
                    // When the first service has exactly one entry it is selected straight away;
                    // otherwise its entries, possibly null, are published for the user to choose.
                    if ((entries != null && entries.size() == 1 ? 1 : 0) != 0) {
                        ArrayList<ServiceEntry> entries2 = ((Service2) CollectionsKt.first(services)).getEntries();
                        bookingViewModel.selectService(entries2 != null ? (ServiceEntry) CollectionsKt.first(entries2) : null);
                    } else {
                        bookingViewModel.serviceEntries.setValue(((Service2) CollectionsKt.first(services)).getEntries());
                    }
                } else {
                    // No service found: the alert string is formatted with the requested entry's
                    // name and posted as an error.
                    String string = bookingViewModel.getApplication().getString(R.string.booking_personal_missing_service_alert);
                    Intrinsics.checkNotNullExpressionValue(string, "getApplication<Applicati\u2026al_missing_service_alert)");
                    String format = String.format(string, Arrays.copyOf(new Object[]{serviceEntry.getName()}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    bookingViewModel.postError(format);
                }
                return;
            // Freeze request: the response's freezing data is copied onto the captured membership,
            // which is then republished as the selected one.
            case 4:
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj2;
                Membership membership = (Membership) this.second;
                MembershipFreeze freeze = (MembershipFreeze) obj;
                Intrinsics.checkNotNullParameter(membershipViewModel, "this$0");
                Intrinsics.checkNotNullParameter(membership, "$membership");
                membershipViewModel.isLoading2.set(false);
                membership.setFreezing(freeze.getFreezing());
                membership.setFreezingStartDate(freeze.getStartDate());
                membership.setFreezingEndDate(freeze.getEndDate());
                // Status is active only when both freeze dates are null; a freeze with a start
                // date and no end date, for example, makes it frozen.
                membership.setStatus(freeze.getStartDate() == null && freeze.getEndDate() == null ? SubscriptionStatus.active : SubscriptionStatus.frozen);
                membershipViewModel.selectedMembership.setValue(membership);
                return;
            // Profile saved on the server: the captured profile is also written to local storage
            // before isSaved is raised.
            case 5:
                PersonalDataViewModel personalDataViewModel = (PersonalDataViewModel) obj2;
                Profile profile = (Profile) this.second;
                ApiCommonResponse it = (ApiCommonResponse) obj;
                Intrinsics.checkNotNullParameter(personalDataViewModel, "this$0");
                Intrinsics.checkNotNullParameter(profile, "$profile");
                personalDataViewModel.isLoading.set(false);
                Application application = personalDataViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                profile.saveToFile(application);
                personalDataViewModel.isSaved.setValue(Boolean.TRUE);
                return;
            // Registration cancelled from the schedule detail: its calendar entry is removed by
            // docId and the screen is enabled again.
            case 6:
                ScheduleDetailViewModel scheduleDetailViewModel = (ScheduleDetailViewModel) obj2;
                Schedule schedule = (Schedule) this.second;
                ScheduleRegistration scheduleRegistration = (ScheduleRegistration) obj;
                Intrinsics.checkNotNullParameter(scheduleDetailViewModel, "this$0");
                Intrinsics.checkNotNullParameter(schedule, "$schedule");
                scheduleDetailViewModel.isLoading.set(false);
                Application application2 = scheduleDetailViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
                ViewUtils.removeEvent(application2, schedule.getDocId());
                scheduleDetailViewModel.isEnabled.setValue(Boolean.TRUE);
                return;
            // Sign-up from the gym schedule: a calendar event is saved, then the booking's page
            // type decides the next step.
            case 7:
                GymScheduleViewModel gymScheduleViewModel = (GymScheduleViewModel) obj2;
                Schedule schedule2 = (Schedule) this.second;
                ScheduleRegistration registrationInfo = (ScheduleRegistration) obj;
                Intrinsics.checkNotNullParameter(gymScheduleViewModel, "this$0");
                Intrinsics.checkNotNullParameter(schedule2, "$schedule");
                gymScheduleViewModel.refreshing.setValue(Boolean.FALSE);
                Application application3 = gymScheduleViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application3, "getApplication()");
                String roomName;
                // Start and end are given in milliseconds; the location is the gym name, a space
                // and the room name, so a gym with no room gives the gym name followed by a space.
                CalendarEvent calendarEvent = new CalendarEvent(schedule2.getDocId(), schedule2.getStartDate().getMillis(), schedule2.getEndDate().getMillis(), schedule2.getService().getName(), schedule2.getService().getShortDescription(),
                        new StringBuilder().append(schedule2.getGym().getName()).append(' ').append((roomName = schedule2.getRoomName()) == null ? "" : roomName).toString());
                ViewUtils.saveEvent(application3, calendarEvent);
                // A payment page with a price publishes an order with one group-billed service for
                // this schedule; a payment page without a price does nothing more, and any other
                // page type reloads the schedules.
                if (registrationInfo.getPageType() == BookingPageType.payment) {
                    Number price = schedule2.getPrice();
                    if (price != null) {
                        price.floatValue();
                        gymScheduleViewModel.orderRequest.setValue(new CustomerOrderRequestObject(null, null, null, CollectionsKt.arrayListOf(new OrderService[]{new OrderService(schedule2.getDocId(), BillingType.group, null)}), null));
                        return;
                    }
                    return;
                }
                gymScheduleViewModel.loadSchedules();
                return;
            case 8:
                TrainingViewModel trainingViewModel = (TrainingViewModel) obj2;
                Service2 course = (Service2) this.second;
                Intrinsics.checkNotNullParameter(trainingViewModel, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                trainingViewModel.isLoading.set(false);
                // The course was added to or removed from my courses: its info is loaded again,
                // so myCourse and the button follow the server.
                trainingViewModel.loadTrainingInfo(course);
                return;
            // Any other kind is a booking cancellation: its calendar entry is removed, then the
            // screen is told to close and loading ends.
            default:
                ActivityDetailsViewModel activityDetailsViewModel = (ActivityDetailsViewModel) obj2;
                Event event = (Event) this.second;
                BookingCancel bookingCancel = (BookingCancel) obj;
                Intrinsics.checkNotNullParameter(activityDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(event, "$event");
                Application application4 = activityDetailsViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application4, "getApplication()");
                ViewUtils.removeEvent(application4, event.getDocId());
                activityDetailsViewModel.isClosing.setValue(Boolean.TRUE);
                activityDetailsViewModel.isLoading.set(false);
                return;
        }
    }

    /**
     * kind must match the types of first and second expected by its branch.
     */
    public ParamCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
