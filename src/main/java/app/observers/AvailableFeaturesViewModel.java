/*
 * Holds a screen's feature sections, profile, and loading and error flags as observable state for
 * data binding and LiveData observers. The constructor fills features on the spot from a JSON
 * cache file in app-private storage, so observers see cached sections before any network call.
 * requestFeatures then replaces them with the server's list and hands the response to
 * saveFeatures, and refreshAvailability reloads the profile. errorMessage is the channel that
 * BaseToolbarActivity.bindViewModel watches to show a dialog and then clear it. Every update here
 * uses setValue, so these methods must run on the main thread.
 */
package app.observers;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.common.GymScreen;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;
import hammer.system.onsport.network.RequestType;

import app.model.ChainSection;
import app.model.Features;
import app.model.Profile;


import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public class AvailableFeaturesViewModel extends AndroidViewModel {
    public final MutableLiveData<ArrayList<ChainSection>> features;
    public final MutableLiveData<Profile> availability;
    public final MutableLiveData<Boolean> boolState;
    /**
     * Error listener for requests made elsewhere: it ends loading, raises hasError and posts the
     * error's message, so a bound activity shows it in a dialog.
     */
    public final Response.ErrorListener refreshCallback;
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean hasError = new ObservableBoolean();
    public final ObservableBoolean refreshing = new ObservableBoolean();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Written only by BaseToolbarActivity's loadingObserver: false while its loading dialog is
     * shown and true once isLoading turns false.
     */
    public boolean loading;

    public AvailableFeaturesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.refreshCallback = error -> {
            this.isLoading.set(false);
            this.hasError.set(true);
            this.errorMessage.setValue(error.getMessage());
        };
        this.availability = new MutableLiveData<>();
        this.features = new MutableLiveData<>();
        this.boolState = new MutableLiveData<>();
        this.isLoading.set(false);
        this.hasError.set(false);
        Context context = getApplication();
        Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
        Gson gson = ApiRequestKt.getGson();
        GymScreen fileName = GymScreen.AvailableFeatures;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Cached features list stored as JSON in an app-private file
        String json;
        // A missing file makes openFileInput throw FileNotFoundException, which is an IOException,
        // so it ends in the empty string below like any other read failure.
        try {
            FileInputStream stream = context.openFileInput(fileName.getValue());
            if (stream != null) {
                InputStreamReader reader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(reader);
                Ref.ObjectRef<String> line = new Ref.ObjectRef<>();
                StringBuilder builder = new StringBuilder();
                // readLine drops line breaks, so a multi-line file is joined into one string,
                // which parses as the same JSON.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    line.element = readLine;
                    if (readLine == null) {
                        break;
                    }
                    builder.append(readLine);
                }
                stream.close();
                json = builder.toString();
                Intrinsics.checkNotNullExpressionValue(json, "stringBuilder.toString()");
            } else {
                json = "";
            }
        } catch (IOException e) {
            json = "";
        }
        // Gson returns null for empty input, so with no readable cache, features holds null rather
        // than an empty list until requestFeatures succeeds; observers must accept null.
        this.features.setValue((ArrayList) gson.fromJson(json, new TypeToken<ArrayList<ChainSection>>() { }.getType()));
    }

    public final void postError(String errorMessage2) {
        this.errorMessage.setValue(errorMessage2);
    }

    /**
     * Loads the profile on the calling thread through ProfileLoader and publishes it to
     * availability in one step.
     */
    public final void refreshAvailability() {
        MutableLiveData<Profile> mutableLiveData = this.availability;
        Application application2 = getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "this.getApplication()");
        mutableLiveData.setValue(Profile.ProfileLoader.load(application2));
    }

    /**
     * Queues an AvailableFeatures request with no body on the app-wide queue; the response is
     * parsed into Features.
     */
    public final void requestFeatures() {
        Application application2 = getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        // Publishes the fresh sections first, then passes the whole response to saveFeatures with
        // the application context.
        Response.Listener<Features> onFeatures = features -> {
            this.features.setValue(features.getAvailableFeatures());
            features.saveFeatures(getApplication());
        };
        // A failed refresh keeps the features read from the cache.
        Response.ErrorListener onError = error -> { };
        App.AppAccessors.getRequestQueue().add(new ApiRequest(application2, RequestType.AvailableFeatures, Features.class, null, onFeatures, onError));
    }
}
