/*
 * Loads the gym list for the stored chain. If a chain is stored, the constructor sets isLoading
 * and queues a GymList ApiRequest with the chain code. The response goes to Dispatcher(23, this),
 * and the inherited refreshCallback is also passed in. If no chain is stored, nothing is requested
 * and isLoading stays as it was. onCleared cancels queued GymList requests when the view model is
 * discarded.
 */
package app.gyms;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.Chain;
import app.model.Gym;
import app.model.GymListRequest;

import app.dispatch.Dispatcher;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.observers.AvailableFeaturesViewModel;

public final class GymListViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<ArrayList<Gym>> gymsData;
    /**
     * gyms is the same LiveData instance as gymsData, so anything posted to one is seen through
     * the other.
     */
    public final MutableLiveData<ArrayList<Gym>> gyms;
    public final ObservableBoolean isRefreshing = new ObservableBoolean();

    @Override
    public final void onCleared() {
        super.onCleared();
        // Cancels every queued request of type GymList, not only the one this instance started.
        App.AppAccessors.getRequestQueue().cancelAll(RequestType.GymList);
    }

    public GymListViewModel(Application application) {
        super(application);
        gymsData = new MutableLiveData<>();
        gyms = gymsData;
        isRefreshing.set(false);
        Application app = getApplication();
        Chain chain = Chain.ChainStore.loadChain(app);
        if (chain != null) {
            isLoading.set(true);
            GymListRequest gymListRequest = new GymListRequest(chain.getCode(), null, 6);
            // The generic Type from GameListToken tells ApiRequest what collection shape to parse
            // the response into.
            final Type arrayListType = new GameListToken().getType();
            ApiRequest request = new ApiRequest<>(app, RequestType.GymList, arrayListType, gymListRequest, new Dispatcher(23, this), refreshCallback);
            App.AppAccessors.getRequestQueue().add(request);
        }
    }
}
