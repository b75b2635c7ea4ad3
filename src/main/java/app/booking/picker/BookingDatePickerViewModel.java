/*
 * Holds the state of a booking date picker and, when constructed, starts loading booking dates
 * from the server. The constructor marks the model as loading. It builds a request body from the
 * gym, service and extra identifiers, then adds an ApiRequest of type RequestType.BookingDate to
 * the app's shared request queue. Screen code works through the MutableLiveData fields:
 * selectedDate for the chosen day, slots for a list of BookingDate values, and selectedEmployee
 * and closeEvent for returning a result.
 */
package app.booking.picker;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.BookingDate;
import app.model.BookingDateRequest;
import app.callbacks2.MultiCallback;
import app.observers.AvailableFeaturesViewModel;
import app.ui.common.DateTime;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BookingDatePickerViewModel extends AvailableFeaturesViewModel {

    public final String employeeId;
    public final MutableLiveData<DateTime> selectedDate = new MutableLiveData<>();
    public final MutableLiveData<DateTime> selectedEmployee = new MutableLiveData<>();
    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<BookingDate>> slots = new MutableLiveData<>();

    /**
     * Only application and gymId are checked for null, so serviceId, extraId and employeeId may be
     * null. Each construction queues a new request.
     */
    public BookingDatePickerViewModel(Application application, String gymId, String serviceId, String extraId, String employeeId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.employeeId = employeeId;
        // Loading is raised and any earlier error is cleared before the request is queued.
        this.isLoading.set(true);
        this.hasError.set(false);
        BookingDateRequest bookingRequest = new BookingDateRequest(gymId, serviceId, extraId);
        TypeToken type = new FeedbackListTypeToken();
        application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        RequestType type2 = RequestType.BookingDate;
        Type javaType = type.getType();
        Intrinsics.checkNotNullExpressionValue(javaType, "type");
        MultiCallback errorCallback = new MultiCallback(17, this);
        Response.ErrorListener callback = this.refreshCallback;
        ApiRequest request = new ApiRequest<>(application, type2, javaType, bookingRequest, errorCallback, callback);
        App.AppAccessors.getRequestQueue().add(request);
    }
}
