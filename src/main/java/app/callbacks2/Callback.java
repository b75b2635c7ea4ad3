/*
 * Turns booking answers into view model state. For kind 6, each booked service is saved as a
 * calendar event, and then either a payment order is built from those services or the flag that
 * opens the user's activities is raised. Any other kind takes a list of services and offers the
 * entries of the first one.
 */
package app.callbacks2;

import android.app.Application;

import com.android.volley.Response;
import com.nfg.fizkult.R;

import java.util.ArrayList;

import app.booking.BookingViewModel;
import app.model.BookingPageType;
import app.model.BookingRegistration;
import app.model.BookingService;
import app.model.OrderService;
import app.model.Service2;
import app.model.ServiceEntry;
import app.ui.common.CalendarEvent;
import app.ui.common.DateTime;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import helpers.ViewUtils;

/**
 * Answers of the personal booking screen. Kind 6: the personalRegistration answer (extra: the
 * booked date), which leads to the payment page or to my activities. Kind 7: the services found
 * for a service passed in (extra: that Service2).
 */
public final class Callback implements Response.Listener<Object> {
    public final int kind;
    public final BookingViewModel viewModel;
    public final Object extra;

    public Callback(int kind, BookingViewModel viewModel, Object extra) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.extra = extra;
    }

    @Override
    public void onResponse(Object response) {
        // Loading ends for every kind before the answer is read.
        viewModel.isLoading.set(false);
        if (kind == 6) {
            BookingRegistration registration = (BookingRegistration) response;
            DateTime date = (DateTime) extra;
            ServiceEntry entry = viewModel.service.getValue();
            ArrayList<OrderService> orderServices = new ArrayList<>();
            if (registration.getServices() != null) {
                Application application = viewModel.getApplication();
                for (BookingService service : registration.getServices()) {
                    if (date != null) {
                        long start = date.getMillis();
                        // Without an entry the event has no length and end equals start. With a
                        // 45-minute entry at 10:00, end is 10:45.
                        long end = entry != null ? date.plusMinutes(entry.getDuration()).getMillis() : start;
                        // Events are saved only when a date was passed, but the order list below
                        // is filled either way.
                        ViewUtils.saveEvent(application, new CalendarEvent(service.getDocId(), start, end,
                                entry != null ? entry.getName() : null, null,
                                viewModel.gym.getValue() != null ? viewModel.gym.getValue().getName() : null));
                    }
                    orderServices.add(new OrderService(service.getDocId(), service.getDocType(), null));
                }
            }
            if (registration.getPageType() == BookingPageType.payment) {
                // The order carries only the services. When the answer has no services, the order
                // holds an empty list.
                viewModel.paymentOrder.setValue(new CustomerOrderRequestObject(null, null, null, orderServices, null));
            } else {
                viewModel.openUserActivity.setValue(Boolean.TRUE);
            }
            return;
        }
        ArrayList<Service2> services = (ArrayList<Service2>) response;
        // Only the first service found is used, and any later ones in the answer are ignored.
        ArrayList<ServiceEntry> entries = services != null && !services.isEmpty() ? services.get(0).getEntries() : null;
        if (entries == null || entries.isEmpty()) {
            // Finding no services or no entries posts the missing-service alert, naming the
            // service that was passed in as extra.
            viewModel.postError(String.format(viewModel.getApplication().getString(R.string.booking_personal_missing_service_alert),
                    ((Service2) extra).getName()));
        } else if (entries.size() == 1) {
            // A single entry is selected at once instead of being offered as a choice of one.
            viewModel.selectService(entries.get(0));
        } else {
            viewModel.serviceEntries.setValue(entries);
        }
    }
}
