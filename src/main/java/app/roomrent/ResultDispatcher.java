/*
 * One callback object shared by several screens: onResponse switches on id to choose how target
 * and the response are cast and which view model fields are filled. Id 0 handles a room booking
 * registration, 1 a schedule list, 3 training info, 5 verification, and any other id event
 * details. The other three entry points ignore id and each assume one fixed target type:
 * UserActivityDetailsFragment for activity results, ServiceDetailsFragment for pull-to-refresh and
 * PhoneConfirmViewModel for request errors. Whoever builds an instance must pair id, target and
 * the request's response type; a mismatch fails with ClassCastException.
 */
package app.roomrent;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activitydetails.ActivityDetailsViewModel;
import app.activitydetails.UserActivityDetailsFragment;
import app.binding.CarouselBinding;
import app.model.BookingPageType;
import app.model.BookingRegistration;
import app.model.BookingService;
import app.model.EntryType;
import app.model.Event;
import app.model.EventService;
import app.model.OrderService;
import app.model.RoomData;
import app.model.RoomRent;
import app.model.Schedule;
import app.model.Service2;
import app.model.ServiceEntry;
import app.model.GymId;
import app.phone.PhoneConfirmViewModel;
import app.screens.order.ScheduleDetailViewModel;
import app.signup.VerificationViewModel;
import app.trainingdetail.ServiceDetailsFragment;
import app.trainingdetail.TrainingInfoViewModel;
import app.ui.common.CalendarEvent;
import helpers.ViewUtils;
import app.ui.common.DateTime;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Calendar;
import kotlin.collections.CollectionsKt;
import androidx.activity.result.ActivityResultCallback;

/**
 * Shared callback for several screens; {@code id} selects which response handler runs.
 */
public final class ResultDispatcher implements Response.Listener, SwipeRefreshLayout.OnRefreshListener, Response.ErrorListener, ActivityResultCallback {
    /**
     * Branch selector for onResponse; only 0, 1, 3 and 5 have their own cases, so 2, 4 and every
     * other value run the event-details branch.
     */
    public final int id;
    /**
     * Held as Object and cast differently by each method and each onResponse case, so it must
     * match the way this instance is used.
     */
    public final Object target;

    public ResultDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        UserActivityDetailsFragment fragment = (UserActivityDetailsFragment) this.target;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        // Only RESULT_OK reloads the event info; a cancelled or other result leaves the screen as
        // it is.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            ActivityDetailsViewModel viewModel = fragment.viewModel;
            // viewModel is a late-initialised property: reading it before assignment throws
            // UninitializedPropertyAccessException, and the following throw null is never reached.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.loadEventInfo();
        }
    }

    @Override
    public final void onRefresh() {
        ServiceDetailsFragment fragment = (ServiceDetailsFragment) this.target;
        CarouselBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The pull indicator is hidden at once rather than kept until the reload finishes.
        binding.refresh.setRefreshing(false);
        CarouselBinding currentBinding = fragment.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Views from the previous load are removed before reloading, so the reload starts from an
        // empty container.
        currentBinding.container.removeAllViews();
        TrainingInfoViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.loadTrainingInfo();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        PhoneConfirmViewModel viewModel = (PhoneConfirmViewModel) this.target;
        // Loading is cleared first, then the button state is recomputed, then the message is
        // posted.
        viewModel.isLoading.set(false);
        viewModel.updateButtonState();
        viewModel.postError(error.getMessage());
    }

    @Override
    public final void onResponse(Object response) {
        int id = this.id;
        Object target = this.target;
        // Only read in case 3, where it is reset to false before the personal-entry search.
        boolean found = true;
        switch (id) {
            case 0:
                {
                    RoomRentViewModel viewModel = (RoomRentViewModel) target;
                    BookingRegistration registration = (BookingRegistration) response;
                    viewModel.isLoading.set(false);
                    // Calendar events are saved only when a room is selected; the orderRequest or
                    // bookingDone update further down runs either way.
                    RoomRent room = viewModel.selectedRoom.getValue();
                    if (room != null) {
                        Iterable<BookingService> services = registration.getServices();
                        if (services != null) {
                            // One calendar event per booked service, keyed by the service's docId,
                            // using the room's start and end, the club name and the first slot's
                            // room name.
                            for (BookingService service : services) {
                                Application application = viewModel.getApplication();
                                String serviceId = service.getDocId();
                                DateTime startDate = room.getStartDate();
                                long start;
                                // With no start date the current moment is used: the fields of one
                                // Calendar are copied into a fresh one, so 14:05:30.250 today
                                // becomes exactly 14:05:30.250 today; the month +1 and -1 cancel
                                // out.
                                if (startDate != null) {
                                    start = startDate.getMillis();
                                } else {
                                    Calendar now = Calendar.getInstance();
                                    int year = now.get(Calendar.YEAR);
                                    int month = now.get(Calendar.MONTH) + 1;
                                    int day = now.get(Calendar.DAY_OF_MONTH);
                                    int hour = now.get(Calendar.HOUR_OF_DAY);
                                    int minute = now.get(Calendar.MINUTE);
                                    int second = now.get(Calendar.SECOND);
                                    int millisecond = now.get(Calendar.MILLISECOND);
                                    Calendar.getInstance();
                                    Calendar copy = Calendar.getInstance();
                                    if (copy != null) {
                                        copy.set(year, month - 1, day, hour, minute, second);
                                    }
                                    if (copy != null) {
                                        copy.set(Calendar.MILLISECOND, millisecond);
                                    }
                                    start = copy.getTimeInMillis();
                                }
                                // Same fallback as the start; if both dates are missing, start and
                                // end are two "now" readings taken moments apart.
                                DateTime endDate = room.getEndDate();
                                long end;
                                if (endDate != null) {
                                    end = endDate.getMillis();
                                } else {
                                    Calendar now = Calendar.getInstance();
                                    int year = now.get(Calendar.YEAR);
                                    int month = now.get(Calendar.MONTH) + 1;
                                    int day = now.get(Calendar.DAY_OF_MONTH);
                                    int hour = now.get(Calendar.HOUR_OF_DAY);
                                    int minute = now.get(Calendar.MINUTE);
                                    int second = now.get(Calendar.SECOND);
                                    int millisecond = now.get(Calendar.MILLISECOND);
                                    Calendar.getInstance();
                                    Calendar copy = Calendar.getInstance();
                                    if (copy != null) {
                                        copy.set(year, month - 1, day, hour, minute, second);
                                    }
                                    if (copy != null) {
                                        copy.set(Calendar.MILLISECOND, millisecond);
                                    }
                                    end = copy.getTimeInMillis();
                                }
                                // The place is the club; the room is the first rented slot's room.
                                GymId place = viewModel.club.getValue();
                                String placeName = place != null ? place.getName() : null;
                                // Null when the room list is null or empty; only the first slot's
                                // room is used.
                                RoomData roomData = room.getRooms() != null && !room.getRooms().isEmpty() ? room.getRooms().get(0).getRoom() : null;
                                String roomName = roomData != null ? roomData.getName() : null;
                                ViewUtils.saveEvent(application, new CalendarEvent(serviceId, start, end, placeName, "Room rent", roomName));
                            }
                        }
                    }
                    MutableLiveData liveData;
                    Object value;
                    // A payment page becomes an order request for the next step; any other page
                    // type just signals that the booking is finished.
                    if (registration.getPageType() == BookingPageType.payment) {
                        Iterable<BookingService> services = registration.getServices();
                        if (services == null) {
                            // With no services, nothing is posted at all, neither orderRequest nor
                            // bookingDone.
                            return;
                        }
                        // Capacity hint: the number of services if they form a Collection,
                        // otherwise 10.
                        int capacity = CollectionsKt.collectionSizeOrDefault(services, 10);
                        ArrayList orderServices = new ArrayList<>(capacity);
                        for (BookingService service : services) {
                            // Each booked service maps to one OrderService carrying its docId and
                            // docType, with the third argument null.
                            orderServices.add(new OrderService(service.getDocId(), service.getDocType(), null));
                        }
                        // The list passed to the order request is a separate copy of the mapped
                        // services.
                        ArrayList orderServicesCopy = new ArrayList<>(orderServices);
                        liveData = viewModel.orderRequest;
                        value = new CustomerOrderRequestObject(null, null, null, orderServicesCopy, null);
                    } else {
                        liveData = viewModel.bookingDone;
                        value = Boolean.TRUE;
                    }
                    // LiveData.setValue must run on the main thread; Volley delivers responses on
                    // the main thread by default.
                    liveData.setValue(value);
                    return;
                }
            case 1:
                {
                    ScheduleDetailViewModel viewModel = (ScheduleDetailViewModel) target;
                    ArrayList list = (ArrayList) response;
                    viewModel.isLoading.set(false);
                    // The response must be an ArrayList of Schedule; the first one is shown.
                    viewModel.setSchedule((Schedule) CollectionsKt.firstOrNull(list));
                    return;
                }
            case 3:
                {
                    TrainingInfoViewModel viewModel = (TrainingInfoViewModel) target;
                    Service2 service = (Service2) response;
                    viewModel.isLoading.set(false);
                    viewModel.trainingInfo.setValue(service);
                    MutableLiveData<Boolean> hasGroupEntries = viewModel.hasGroupEntries;
                    ArrayList<ServiceEntry> entries = service.getEntries();
                    // Three-way value: null when entries is null, otherwise whether at least one
                    // entry is of group type.
                    Boolean hasGroup;
                    if (entries != null) {
                        boolean groupFound = false;
                        for (ServiceEntry entry : entries) {
                            if (entry.getEntryType() == EntryType.group) {
                                groupFound = true;
                                break;
                            }
                        }
                        hasGroup = groupFound;
                    } else {
                        hasGroup = null;
                    }
                    hasGroupEntries.setValue(hasGroup);
                    MutableLiveData<Boolean> hasPersonalEntries = viewModel.hasPersonalEntries;
                    ArrayList<ServiceEntry> personalEntries = service.getEntries();
                    // Same three-way value as hasGroup, for entries of personal type.
                    Boolean hasPersonal;
                    if (personalEntries != null) {
                        found = false;
                        for (ServiceEntry entry : personalEntries) {
                            if (entry.getEntryType() == EntryType.personal) {
                                found = true;
                                break;
                            }
                        }
                        hasPersonal = found;
                    } else {
                        hasPersonal = null;
                    }
                    hasPersonalEntries.setValue(hasPersonal);
                    return;
                }
            case 5:
                {
                    VerificationViewModel viewModel = (VerificationViewModel) target;
                    // The sign-in answer itself is taken up by the sign-in screens; here loading ends.
                    viewModel.loading.set(false);
                    return;
                }
            default:
                {
                    // Reached for every id not handled above, so the response must be an Event
                    // here.
                    ActivityDetailsViewModel viewModel = (ActivityDetailsViewModel) target;
                    Event event = (Event) response;
                    viewModel.isLoading.set(false);
                    viewModel.eventInfo.setValue(event);
                    Iterable<EventService> services = event.getServiceList();
                    // paidAmount is the float sum of all service prices, for example 500.0 + 250.5
                    // = 750.5; when serviceList is null, paidAmount keeps its previous value.
                    if (services != null) {
                        float total = 0.0F;
                        for (EventService service : services) {
                            total += service.getPrice();
                        }
                        viewModel.paidAmount.setValue(total);
                    }
                    return;
                }
        }
    }
}
