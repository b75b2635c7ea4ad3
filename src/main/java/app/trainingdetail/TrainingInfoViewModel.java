/*
 * Holds the state of the training-detail screen as LiveData fields and loads the service details
 * once, when it is constructed. loadTrainingInfo sends the training id and selected entries as a
 * Volley request. A ResultDispatcher handles the response, and the inherited refresh callback
 * handles errors. Observers such as the fragment's ResultObserver read trainingInfo and
 * showBottomSheet, and showBottomSheet is reset by that observer after use.
 */
package app.trainingdetail;

import com.android.volley.Response;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.ServiceCategory;
import app.model.ServiceEntry;
import app.model.ServiceInfoRequestObject;
import app.model.Service2;

import ui.navigation.Screen;


import app.observers.AvailableFeaturesViewModel;

import app.roomrent.ResultDispatcher;


import java.util.ArrayList;

public final class TrainingInfoViewModel extends AvailableFeaturesViewModel {
    /**
     * The id and selected entries are fixed at construction and reused by every loadTrainingInfo
     * call.
     */
    public final String trainingId;
    public final ArrayList<ServiceEntry> selectedTags;
    public final MutableLiveData<Service2> trainingInfo;
    public final MutableLiveData<Screen> uiState;
    public final MutableLiveData<Boolean> showBottomSheet;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> errorState;
    public final MutableLiveData<ServiceCategory>  pricing;
    /** Whether the service has group / personal entries (null without an entry list). */
    public final MutableLiveData<Boolean> hasGroupEntries = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasPersonalEntries = new MutableLiveData<>();

    /**
     * Marks the inherited loading flag, then queues the request on the app-wide request queue. The
     * response arrives asynchronously through ResultDispatcher kind 3 bound to this view model.
     */
    public final void loadTrainingInfo() {
        isLoading.set(true);
        String id = this.trainingId;
        ArrayList<ServiceEntry> tags = this.selectedTags;
        ServiceInfoRequestObject requestObject = new ServiceInfoRequestObject(id, tags);
        Application application = getApplication();
        RequestType type = RequestType.TrainingInfo;
        Class<Service2> responseClass = Service2.class;
        ResultDispatcher callback = new ResultDispatcher(3, this);
        Response.ErrorListener refreshCallback = this.refreshCallback;
        ApiRequest request =
                new ApiRequest<>(application, type, responseClass, requestObject, callback, refreshCallback);
        // The method returns before any response, so callers must observe the LiveData fields
        // rather than read them right after the call.
        App.AppAccessors.getRequestQueue().add(request);
    }

    public TrainingInfoViewModel(Application application, String trainingId, ArrayList<ServiceEntry> selectedTags) {
        super(application);
        this.trainingId = trainingId;
        this.selectedTags = selectedTags;
        this.trainingInfo = new MutableLiveData<>();
        this.uiState = new MutableLiveData<>();
        this.showBottomSheet = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.errorState = new MutableLiveData<>();
        this.pricing = new MutableLiveData<>();
        // The load starts last, after every LiveData field exists, so the response callback always
        // finds the fields it writes to.
        loadTrainingInfo();
    }
}
