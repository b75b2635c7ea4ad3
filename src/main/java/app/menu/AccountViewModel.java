package app.menu;

import android.app.Application;

import androidx.databinding.j_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;

import app.callbacks.CallbackRouter;

import errors.ErrorListener;

import filters.RequestFilter;

import hammer.system.onsport.App;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import handlers.ResponseCallback;

import http.RequestQueue;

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

import utils.ListUtils;

import app.observers.AvailableFeaturesViewModel;

/**
 * Holds the More tab state: profile-driven flags, cached chain data and one-shot events that
 * clearEvents resets.
 */
public final class AccountViewModel extends AvailableFeaturesViewModel {
    public final c0_2<GeneralCache> accountData = new c0_2<>();
    public final c0_2<Screen> navigationTarget;
    public final c0_2<Boolean> dialogState;
    public final c0_2<Boolean> errorState;
    public final c0_2<Chain> paymentData;
    public final c0_2<Boolean> needsClearMessage;
    public final c0_2<Boolean> refreshState;
    public final c0_2<Boolean> pendingDialog;
    public final c0_2<CustomerOrderRequestObject> orderRequest;
    public final c0_2<Boolean> refreshEnabled;
    public final c0_2<Boolean> actionRequested;
    public final c0_2<ArrayList<ChainSection>> packageList;

    public AccountViewModel(Application application) {
        super(application);
        new c0_2<>();
        new c0_2<>();
        navigationTarget = new c0_2<>();
        dialogState = new c0_2<>();
        errorState = new c0_2<>();
        paymentData = new c0_2<>();
        needsClearMessage = new c0_2<>();
        refreshState = new c0_2<>();
        pendingDialog = new c0_2<>();
        orderRequest = new c0_2<>();
        refreshEnabled = new c0_2<>();
        actionRequested = new c0_2<>();
        packageList = new c0_2<>();
        // paymentData and packageList are seeded from stored data at construction. refresh reloads
        // only packageList.
        paymentData.j(Chain.ChainStore.loadChain(this.application));
        packageList.j(Chain.ChainStore.loadAvailableFeatures(this.application));
    }

    public final void loadGeneralCache() {
        j_2 loading = this.isLoading;
        // A second call while isLoading is set returns without queuing another general-cache
        // request.
        if (loading.o) {
            return;
        }
        loading.g(true);
        Application application = this.application;
        RequestType type = RequestType.GeneralCache;
        Class responseClass = GeneralCache.class;
        // Only the balance, bonus and paymentPackage sections are requested.
        ArrayList list = ListUtils.arrayListOf(new HomeSection[]{HomeSection.balance, HomeSection.bonus, HomeSection.paymentPackage});
        GeneralCacheRequestObject body = new GeneralCacheRequestObject(list);
        // The response is handled by the callback, not here.
        ResponseCallback callback = new ResponseCallback(21, this);
        ErrorListener errorListener = this.errorListener;
        ApiRequest request = new ApiRequest<>(application, type, responseClass, body, callback, errorListener);
        RequestQueue requestQueue = App.requestQueue;
        App.AppAccessors.getRequestQueue().add(request);
    }

    public final void refresh() {
        // packageList is reloaded from stored data before the network reload starts.
        refreshAvailability();
        c0_2<ArrayList<ChainSection>> packageList = this.packageList;
        packageList.j(Chain.ChainStore.loadAvailableFeatures(this.application));
        loadGeneralCache();
        c0_2<Boolean> refreshEnabled = this.refreshEnabled;
        LiveData<Profile> availability = this.availability;
        Profile profile = availability.d();
        String lastName = null;
        String firstName;
        // A missing profile counts as both names missing, so refreshEnabled becomes true. Example:
        // firstName "" and lastName null give true; firstName null and lastName "A" give false.
        if (profile != null) {
            firstName = profile.getFirstName();
        } else {
            firstName = null;
        }
        // Enabled only while both first and last name are missing.
        boolean enabled = true;
        if (firstName == null || firstName.length() == 0) {
            Profile currentProfile = availability.d();
            if (currentProfile != null) {
                lastName = currentProfile.getLastName();
            }
            if (lastName != null && lastName.length() != 0) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        refreshEnabled.j(enabled);
    }

    public final void loadConfig() {
        ConfigRequestBody body = new ConfigRequestBody(0);
        Application application = this.application;
        RequestType type = RequestType.Config;
        Class responseClass = Config.class;
        CallbackRouter callback = new CallbackRouter(22, this);
        RequestFilter filter = new RequestFilter(29);
        ApiRequest request = new ApiRequest<>(application, type, responseClass, body, callback, filter);
        RequestQueue requestQueue = App.requestQueue;
        App.AppAccessors.getRequestQueue().add(request);
    }

    public final void navigateTo(Screen fragmentType) {
        navigationTarget.j(fragmentType);
    }

    public final void requestAction() {
        actionRequested.j(Boolean.TRUE);
    }

    /**
     * These six are one-shot events. accountData, paymentData, packageList, dialogState,
     * pendingDialog and refreshEnabled keep their values. The observers act only on non-null
     * values, so resetting to null keeps a handled event from acting again.
     */
    public final void clearEvents() {
        needsClearMessage.j(null);
        navigationTarget.j(null);
        errorState.j(null);
        orderRequest.j(null);
        actionRequested.j(null);
        refreshState.j(null);
    }
}
