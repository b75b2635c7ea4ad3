/*
 * Loads the room list for one gym and room type as soon as the view model is built. The
 * constructor raises the loading flag, clears the error flag and queues an API request. The reply
 * is parsed as a list of rooms and routed through a callback router, with the superclass refresh
 * callback passed alongside. Clearing the view model cancels the pending room-list requests.
 */
package app.rooms;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.CallbackRouter;
import app.model.RoomData;
import app.model.RoomRequestObject;
import app.model.RoomType;
import app.observers.AvailableFeaturesViewModel;

import com.android.volley.RequestQueue;
import com.google.gson.reflect.TypeToken;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RoomListViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<ArrayList<RoomData>> rooms;

    @Override
    public void onCleared() {
        super.onCleared();
        // The cancel is by request type, so it reaches every room-list request in the shared queue
        // tagged with it, not only this instance's.
        App.AppAccessors.getRequestQueue().cancelAll(RequestType.RoomList);
    }

    public RoomListViewModel(Application application, String gymId, RoomType roomType) {
        super(application);
        this.rooms = new MutableLiveData<>();

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        Intrinsics.checkNotNullParameter(roomType, "roomType");

        isLoading.set(true);
        hasError.set(false);

        // The anonymous subclass keeps the generic type, so the response can be parsed as a list
        // of room data objects.
        TypeToken typeToken = new TypeToken<ArrayList<RoomData>>() {};
        RoomRequestObject requestData = new RoomRequestObject(gymId, roomType);

        Application currentApplication = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(currentApplication, "getApplication()");

        RequestType requestType = RequestType.RoomList;
        Type type = typeToken.getType();

        Intrinsics.checkNotNullExpressionValue(type, "type");


        CallbackRouter router = new CallbackRouter(29, this);

        ApiRequest request = new ApiRequest<>(currentApplication, requestType, type, requestData, router, this.refreshCallback);

        App.AppAccessors.getRequestQueue().add(request);

    }

}
