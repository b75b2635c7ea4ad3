/*
 * Builds a view model that fetches the services a gym offers for booking and exposes them as live
 * data. The constructor resets the inherited isLoading and hasError flags, wraps gymId, gymName
 * and startDate in a request object and queues a ServiceListForBooking request at once. Its
 * success listener clears loading, sets hasError and publishes the list, while failures go to the
 * inherited refreshCallback. getServicesLiveData returns the same live data object, so observers
 * of either name see the same updates.
 */
package app.adapters;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.observers.AvailableFeaturesViewModel;
import com.android.volley.Response;
import app.model.BookingServiceRequestObject;
import app.model.Service2;
import app.model.ServiceCategory;


import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.reflect.TypeToken;

/**
 * Starts loading bookable services for a gym as soon as it is constructed. Results go to
 * gymsLiveData and messageLiveData.
 */
public final class GymBookingViewModel extends AvailableFeaturesViewModel {
    public final ServiceCategory bookingFilter;
    public final String gymGroup;
    public final MutableLiveData<ArrayList<Service2>> gymsLiveData;
    public final MutableLiveData<String> messageLiveData;

    public GymBookingViewModel(Application application, String gymId, String gymName, String startDate, String endDate, ServiceCategory bookingFilter) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        // gymGroup takes the endDate argument; endDate is not part of the request object.
        this.gymGroup = endDate;
        this.bookingFilter = bookingFilter;
        this.gymsLiveData = new MutableLiveData<>();
        this.messageLiveData = new MutableLiveData<>();
        this.isLoading.set(true);
        this.hasError.set(false);
        TypeToken type = new OrderList();
        BookingServiceRequestObject bookingServiceRequestObject = new BookingServiceRequestObject(gymId, gymName, startDate, null);
        Application app = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        RequestType requestType = RequestType.ServiceListForBooking;
        Type listType = type.getType();
        Intrinsics.checkNotNullExpressionValue(listType, "type");
        // The services end loading; an empty list shows the placeholder.
        Response.Listener<ArrayList<Service2>> dispatcher = services -> {
            this.isLoading.set(false);
            // For example, an empty reply leaves isLoading false and hasError true, and the empty
            // list is still posted to gymsLiveData.
            this.hasError.set(services == null || services.isEmpty());
            this.gymsLiveData.setValue(services);
        };
        Response.ErrorListener refreshCallback = this.refreshCallback;
        ApiRequest apiRequest = new ApiRequest<>(app, requestType, listType, bookingServiceRequestObject, dispatcher, refreshCallback);
        // Adding the request to the shared queue sends it, so every new instance triggers a fresh
        // fetch.
        App.AppAccessors.getRequestQueue().add(apiRequest);
    }

    /** The loaded services: gymsLiveData under the name the service picker reads. */
    public MutableLiveData<ArrayList<Service2>> getServicesLiveData() {
        return this.gymsLiveData;
    }
}
