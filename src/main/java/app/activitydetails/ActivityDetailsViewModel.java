/*
 * Holds one activity's details as LiveData and sends the event load and booking cancel requests on
 * the app's request queue. Observers on the details fragment react to these fields and call
 * resetState after acting, which clears the one-shot fields but keeps the loaded event.
 */
package app.activitydetails;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.BookingCancel;
import app.model.BookingCancelRequest;
import app.model.Event;
import app.model.EventRequest;
import app.model.EventService;
import app.model.ExternalRef;
import app.model.OrderService;
import app.model.ServiceEntry;

import ui.navigation.Screen;

import app.observers.AvailableFeaturesViewModel;

import app.roomrent.ResultDispatcher;
import app.callbacks2.ParamCallback;

import java.util.ArrayList;

public final class ActivityDetailsViewModel extends AvailableFeaturesViewModel {
    /**
     * Request body for loadEventInfo, used as it stands at call time, so it must be set before the
     * call.
     */
    public EventRequest eventRequest;
    /**
     * The loaded event. Payment and cancel do nothing while it is null, and the observers open no
     * screen.
     */
    public final MutableLiveData<Event> eventInfo = new MutableLiveData<>();
    public final MutableLiveData<EventService> serviceItem = new MutableLiveData<>();
    public final MutableLiveData<Float> paidAmount = new MutableLiveData<>();
    public final MutableLiveData<Screen> screenType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isConfirmed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isClosing = new MutableLiveData<>();
    public final MutableLiveData<ServiceEntry> selectedEntry = new MutableLiveData<>();
    public final MutableLiveData<CustomerOrderRequestObject> orderRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ExternalRef>> broadcastList = new MutableLiveData<>();

    public ActivityDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * Raises the loading flag, then queues the EventInfo request, whose answer goes to
     * ResultDispatcher together with this view model.
     */
    public final void loadEventInfo() {
        this.isLoading.set(true);
        Application application = getApplication();
        ApiRequest request = new ApiRequest<>(application, RequestType.EventInfo, Event.class, this.eventRequest, new ResultDispatcher(7, this), this.refreshCallback);
        App.AppAccessors.getRequestQueue().add(request);
    }

    /** Pays the loaded event: an order with its one service goes to the payment page. */
    public final void onPaymentClick() {
        Event event = this.eventInfo.getValue();
        if (event != null) {
            ArrayList<OrderService> services = new ArrayList<>();
            // The event's doc id and type identify the one service ordered; the third argument is
            // left null.
            services.add(new OrderService(event.getDocId(), event.getDocType(), null));
            // Only the services list of the order is filled; observers of orderRequest take it
            // from here.
            this.orderRequest.setValue(new CustomerOrderRequestObject(null, null, null, services, null));
        }
    }

    /**
     * Cancels the loaded booking (cancelPersonalRegistration). The answer drops its calendar entry
     * and closes the screen (ParamCallback's default kind).
     */
    public final void cancel() {
        Event event = this.eventInfo.getValue();
        if (event == null) {
            return;
        }
        // The loading flag is raised only once a request will actually be sent.
        this.isLoading.set(true);
        ApiRequest request = new ApiRequest<>(getApplication(), RequestType.BookingCancel, BookingCancel.class,
                new BookingCancelRequest(event.getDocId()), new ParamCallback(0, this, event), this.refreshCallback);
        App.AppAccessors.getRequestQueue().add(request);
    }

    /**
     * Sets TRUE; resetState brings it back to null.
     */
    public final void markConfirmed() {
        this.isConfirmed.setValue(Boolean.TRUE);
    }

    /**
     * Sets eight fields to null. eventInfo, paidAmount and eventRequest stay as they are, so the
     * loaded event survives a reset.
     */
    public final void resetState() {
        this.serviceItem.setValue(null);
        this.screenType.setValue(null);
        this.isConfirmed.setValue(null);
        this.isClosing.setValue(null);
        this.orderRequest.setValue(null);
        this.isRefreshing.setValue(null);
        this.broadcastList.setValue(null);
        this.selectedEntry.setValue(null);
    }
}
