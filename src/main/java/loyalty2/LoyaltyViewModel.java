/*
 * Holds the list of loyalty tiers and the currently selected tier, and starts loading the tiers as
 * soon as it is constructed.
 */
package loyalty2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.CallbackRouter;
import app.callbacks2.MultiCallback;
import app.model.Loyalty;
import app.observers.AvailableFeaturesViewModel;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class LoyaltyViewModel extends AvailableFeaturesViewModel {

    public final MutableLiveData<ArrayList<Loyalty>> loyaltyList = new MutableLiveData<>();
    public final MutableLiveData<Loyalty> selectedLoyalty = new MutableLiveData<>();
    /**
     * Same object as selectedLoyalty, exposed without a type argument.
     */
    public final MutableLiveData selectedLoyaltyData = selectedLoyalty;

    public LoyaltyViewModel(Application application) {
        super(application);
        // The loading flag is raised before the request is queued, so observers see loading from
        // construction on.
        isLoading.set(true);
        Application application2 = this.getApplication();
        RequestType requestType = RequestType.UserRating;
        // The type token gives the request the generic list type to parse the response into.
        Type type = new LoyaltyListTypeToken().getType();
        CallbackRouter callback = new CallbackRouter(11, this);
        com.android.volley.Response.ErrorListener multiCallback = refreshCallback;
        // The request goes onto the app-wide queue; success is routed to the CallbackRouter and
        // errors to the inherited refreshCallback.
        ApiRequest apiRequest = new ApiRequest<>(application2,
                requestType, type, null, callback, multiCallback);
        App.AppAccessors.getRequestQueue().add(apiRequest);
    }
}
