/*
 * AndroidViewModel behind the splash screen that starts the config request as soon as it is built
 * and reports the outcome through two LiveData fields. The request callbacks call back into
 * checkSavedChat, so the startup work runs as a chain of queued requests on the shared queue.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.ui.common.GymScreen;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.io.File;

import app.model.Config;
import app.model.ConfigRequestBody;
import app.model.Profile;

/**
 *  A view model for a splash activity
 *
 * @param application Your application context
 */
public final class StartupViewModel extends AndroidViewModel{
    /**
     * True once the profile loads or its request fails, false when no chain is saved; the splash
     * observer sets it back to null after navigating.
     */
    public final MutableLiveData<Boolean> isReady = new MutableLiveData<>();
    /**
     * Receives the config's URL when the app is below the server's minimum version.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public StartupViewModel(Application application) {
        super(application);
        ConfigRequestBody configRequestBody = new ConfigRequestBody(0);
        Application app = getApplication();
        RequestType requestType = RequestType.Config;
        Class<Config> cls = Config.class;
        RequestCallback requestCallback = new RequestCallback(this, 0);
        ErrorCallback errorCallback = new ErrorCallback(this, 0);
        ApiRequest apiRequest = new ApiRequest<>(app, requestType, cls, configRequestBody, requestCallback, errorCallback);
        App.AppAccessors.getRequestQueue().add(apiRequest);
    }

    /**
     * Decides the next step from a file named by GymScreen.Chain in the app's files directory:
     * without it, isReady becomes false so the splash opens the chain picker; with it, the profile
     * request is queued with mode 1 callbacks.
     */
    public final void checkSavedChat() {
        Context applicationContext = getApplication();
        if (!new File(applicationContext.getFilesDir().toString() + "/" + GymScreen.Chain.getValue()).exists()) {
            this.isReady.setValue(Boolean.FALSE);
        } else {
            ApiRequest<Profile> apiRequest = new ApiRequest<>(applicationContext, RequestType.UserProfile, Profile.class,
                null, new RequestCallback(this, 1), new ErrorCallback(this, 1));
            App.AppAccessors.getRequestQueue().add(apiRequest);
        }
    }
}
