package app.activitydetails;

import android.app.Application;

import androidx.lifecycle.c0_2;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.Event;
import app.model.EventRequest;
import app.model.EventService;
import app.model.ExternalRef;
import app.model.ServiceEntry;

import ui.navigation.Screen;

import app.observers.AvailableFeaturesViewModel;

import app.roomrent.ResultDispatcher;

import java.util.ArrayList;

/**
 * Holds the event screen's state. resetState clears the one-shot holders, while eventInfo and
 * paidAmount are kept across resets.
 */
public final class ActivityDetailsViewModel extends AvailableFeaturesViewModel {
    public EventRequest eventRequest;
    public final c0_2<Event> eventInfo = new c0_2<>();
    public final c0_2<EventService> serviceItem = new c0_2<>();
    public final c0_2<Float> paidAmount = new c0_2<>();
    public final c0_2<Screen> screenType = new c0_2<>();
    public final c0_2<Boolean> isConfirmed = new c0_2<>();
    public final c0_2<Boolean> isClosing = new c0_2<>();
    public final c0_2<ServiceEntry> selectedEntry = new c0_2<>();
    public final c0_2<CustomerOrderRequestObject> orderRequest = new c0_2<>();
    public final c0_2<Boolean> isRefreshing = new c0_2<>();
    public final c0_2<ArrayList<ExternalRef>> broadcastList = new c0_2<>();

    public ActivityDetailsViewModel(Application application) {
        super(application);
    }

    /**
     * loading is set before the request is queued. eventRequest must be assigned first, because it
     * is passed as the request body.
     */
    public final void loadEventInfo() {
        this.loading.set(true);
        Application application = getApplication();
        ApiRequest request = new ApiRequest<>(application, RequestType.EventInfo, Event.class, this.eventRequest, new ResultDispatcher(7, this), this.refreshCallback);
        App.Companion.getRequestQueue().add(request);
    }

    /**
     * TRUE is the only value set here, and resetState passes null back.
     */
    public final void markConfirmed() {
        this.isConfirmed.j(Boolean.TRUE);
    }

    /**
     * eventInfo and paidAmount are not cleared, so observers can still read the loaded event after
     * a reset.
     */
    public final void resetState() {
        this.serviceItem.j(null);
        this.screenType.j(null);
        this.isConfirmed.j(null);
        this.isClosing.j(null);
        this.orderRequest.j(null);
        this.isRefreshing.j(null);
        this.broadcastList.j(null);
        this.selectedEntry.j(null);
    }
}
