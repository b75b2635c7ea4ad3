/*
 * Keeps the account menu's screen state in LiveData fields for the UI to observe, alongside the
 * loading flag, profile availability and error callback it inherits from
 * AvailableFeaturesViewModel. The constructor seeds the payment chain and feature list from
 * Chain.ChainStore. refresh reloads that list, asks for the general cache and recomputes
 * refreshEnabled from the current profile. loadGeneralCache and loadConfig queue Volley requests
 * on the shared app queue; the cache reply lands in accountData and the config reply goes to
 * CallbackRouter. navigate, showDialog and requestAction raise event fields, and clearEvents
 * resets them to null once they are handled.
 */
package app.menu;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.CallbackRouter;

import com.android.volley.Response;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;


import java.util.ArrayList;

import app.model.Chain;
import app.model.ChainSection;
import app.model.Config;
import app.model.ConfigRequestBody;
import app.model.GeneralCache;
import app.model.GeneralCacheRequestObject;
import app.model.HomeSection;
import app.model.Profile;

import ui.navigation.Screen;


import app.observers.AvailableFeaturesViewModel;
import kotlin.collections.CollectionsKt;

public final class AccountViewModel extends AvailableFeaturesViewModel {
    /**
     * Filled by the loadGeneralCache success callback with the reply to its request for the
     * balance, bonus and payment package sections.
     */
    public final MutableLiveData<GeneralCache> accountData = new MutableLiveData<>();
    public final MutableLiveData<Screen> navigationTarget;
    public final MutableLiveData<Boolean> dialogState;
    public final MutableLiveData<Boolean> errorState;
    public final MutableLiveData<Chain> paymentData;
    public final MutableLiveData<Boolean> needsClearMessage;
    public final MutableLiveData<Boolean> refreshState;
    public final MutableLiveData<Boolean> pendingDialog;
    public final MutableLiveData<CustomerOrderRequestObject> orderRequest;
    public final MutableLiveData<Boolean> refreshEnabled;
    public final MutableLiveData<Boolean> actionRequested;
    public final MutableLiveData<ArrayList<ChainSection>> packageList;

    public AccountViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        new MutableLiveData<>();
        navigationTarget = new MutableLiveData<>();
        dialogState = new MutableLiveData<>();
        errorState = new MutableLiveData<>();
        paymentData = new MutableLiveData<>();
        needsClearMessage = new MutableLiveData<>();
        refreshState = new MutableLiveData<>();
        pendingDialog = new MutableLiveData<>();
        orderRequest = new MutableLiveData<>();
        refreshEnabled = new MutableLiveData<>();
        actionRequested = new MutableLiveData<>();
        packageList = new MutableLiveData<>();
        // setValue is called directly, so the view model must be created on the main thread, as
        // LiveData requires.
        paymentData.setValue(Chain.ChainStore.loadChain(this.getApplication()));
        packageList.setValue(Chain.ChainStore.loadAvailableFeatures(this.getApplication()));
    }

    public final void loadGeneralCache() {
        ObservableBoolean loading = this.isLoading;
        // The shared isLoading flag turns a second call into a no-op until the success callback
        // below clears it.
        if (loading.get()) {
            return;
        }
        loading.set(true);
        Application application = this.getApplication();
        RequestType type = RequestType.GeneralCache;
        Class responseClass = GeneralCache.class;
        ArrayList list = CollectionsKt.arrayListOf(new HomeSection[]{HomeSection.balance, HomeSection.bonus, HomeSection.paymentPackage});
        GeneralCacheRequestObject body = new GeneralCacheRequestObject(list);
        Response.Listener<GeneralCache> callback = cache -> {
            this.isLoading.set(false);
            this.accountData.setValue(cache);
        };
        // Failures go to the inherited refreshCallback; this method itself does not reset
        // isLoading on error.
        Response.ErrorListener errorListener = this.refreshCallback;
        ApiRequest request = new ApiRequest<>(application, type, responseClass, body, callback, errorListener);
        App.AppAccessors.getRequestQueue().add(request);
    }

    public final void refresh() {
        // The steps run in this order: availability refresh, feature list reload from the store,
        // then a cache request that is skipped while one is pending.
        refreshAvailability();
        MutableLiveData<ArrayList<ChainSection>> packageList = this.packageList;
        packageList.setValue(Chain.ChainStore.loadAvailableFeatures(this.getApplication()));
        loadGeneralCache();
        MutableLiveData<Boolean> refreshEnabled = this.refreshEnabled;
        LiveData<Profile> availability = this.availability;
        // Worked cases: first name "A" gives false whatever the last name; first name null or ""
        // with last name "B" gives false; both missing, or no profile at all, gives true.
        Profile profile = availability.getValue();
        String lastName = null;
        String firstName;
        if (profile != null) {
            firstName = profile.getFirstName();
        } else {
            firstName = null;
        }
        // Enabled only while both first and last name are missing.
        boolean enabled = true;
        if (firstName == null || firstName.length() == 0) {
            Profile currentProfile = availability.getValue();
            if (currentProfile != null) {
                lastName = currentProfile.getLastName();
            }
            if (lastName != null && lastName.length() != 0) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        refreshEnabled.setValue(enabled);
    }

    public final void loadConfig() {
        // There is no isLoading guard here, so every call queues another config request.
        ConfigRequestBody body = new ConfigRequestBody(0);
        Application application = this.getApplication();
        RequestType type = RequestType.Config;
        Class responseClass = Config.class;
        CallbackRouter callback = new CallbackRouter(22, this);
        // A failed config load keeps the cached sections.
        Response.ErrorListener filter = error -> { };
        ApiRequest request = new ApiRequest<>(application, type, responseClass, body, callback, filter);
        App.AppAccessors.getRequestQueue().add(request);
    }

    public final void navigate(Screen fragmentType) {
        // FragmentObserver's Screen handler launches a non-null target and then calls clearEvents,
        // which puts this back to null.
        navigationTarget.setValue(fragmentType);
    }

    /** The sign-in gate: an unauthorised user is sent to sign in. */
    public final void showDialog() {
        // Stays TRUE until clearEvents resets it.
        dialogState.setValue(Boolean.TRUE);
    }

    public final void requestAction() {
        // LiveData notifies observers on every setValue, so calling this again while the value is
        // still TRUE fires the event again.
        actionRequested.setValue(Boolean.TRUE);
    }

    /**
     * These seven are one-shot events. accountData, paymentData, packageList, pendingDialog and
     * refreshEnabled keep their values. The observers act only on non-null
     * values, so resetting to null keeps a handled event from acting again.
     */
    public final void clearEvents() {
        needsClearMessage.setValue(null);
        navigationTarget.setValue(null);
        errorState.setValue(null);
        orderRequest.setValue(null);
        actionRequested.setValue(null);
        refreshState.setValue(null);
        dialogState.setValue(null);
    }
}
