/*
 * Holds the locker screen state as LiveData and starts loading the locker list as soon as it is
 * created, by queuing an ApiRequest on the app's shared request queue. The response is handed to a
 * CallbackRouter built with 10 and this view model, together with the inherited refreshCallback.
 * selectLockerType stores a storage type and then asks for the TaldeNor screen through rentEvent.
 */
package locker;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.Locker;
import app.model.StorageType;

import app.callbacks.CallbackRouter;

import app.observers.AvailableFeaturesViewModel;



import ui.navigation.Screen;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class LockerViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<ArrayList<Locker>> lockerRents = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Locker>> lockerRentsCopy = new MutableLiveData<>();
    public final MutableLiveData<Locker> selectedRent = new MutableLiveData<>();
    public final MutableLiveData<StorageType> selectedLockerType = new MutableLiveData<>();
    public final MutableLiveData<Screen> rentEvent = new MutableLiveData<>();

    public LockerViewModel(Application application) {
        super(application);
        // LockerListTypeToken supplies the Type passed to the request.
        Application appContext = this.getApplication();
        RequestType requestType = RequestType.LockerList;
        Type type = new LockerListTypeToken().getType();
        ApiRequest apiRequest = new ApiRequest(appContext, requestType, type, null, new CallbackRouter(10, this), this.refreshCallback);
        // The request goes out from the constructor, so each new instance triggers a fresh load.
        App.AppAccessors.getRequestQueue().add(apiRequest);
    }

    public final void selectLockerType(StorageType lockerType) {
        this.selectedLockerType.setValue(lockerType);
        // The type is set before the event, so whatever observes rentEvent and opens the screen
        // already finds the chosen type.
        this.rentEvent.setValue(Screen.TaldeNor);
    }
}
