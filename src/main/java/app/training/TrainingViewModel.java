/*
 * Holds the observable data for a training screen and loads one training's details over the
 * network. loadTrainingInfo marks loading, sends a TrainingInfo request built from the service's
 * uid and entries, and on success clears the flag and publishes the returned Service2 to
 * trainingInfo. This class never writes membershipInfo or customerOrderRequest.
 */
package app.training;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import kotlin.Unit;

import app.model.Service2;
import app.model.ServiceInfoRequestObject;
import app.model.GymId;

import app.observers.AvailableFeaturesViewModel;

public final class TrainingViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<Service2> trainingInfo = new MutableLiveData<>();
    public final MutableLiveData<GymId> membershipInfo = new MutableLiveData<>();
    public final MutableLiveData<CustomerOrderRequestObject> customerOrderRequest = new MutableLiveData<>();

    public final void loadTrainingInfo(Service2 service) {
        // Set before the request is queued. Only the success callback below clears it; a failure
        // goes to the inherited refreshCallback.
        isLoading.set(true);

        // The request carries only the uid and entries of the given service, not the whole object.
        var trainingInfoRequestObject = new ServiceInfoRequestObject(service.getUid(), service.getEntries());

        var request = new ApiRequest<>(getApplication(),
                RequestType.TrainingInfo,
                Service2.class,
                trainingInfoRequestObject,
                response -> {
                    isLoading.set(false);
                    // Observers of trainingInfo receive the response cast to Service2, the same
                    // class passed as the request's response type.
                    trainingInfo.setValue((Service2) response);
                },
                refreshCallback);

        // Sending happens asynchronously through the shared request queue, so this method returns
        // before any response arrives.
        App.AppAccessors.getRequestQueue().add(request);
    }

    public TrainingViewModel(Application application) {
        super(application);
    }
}
