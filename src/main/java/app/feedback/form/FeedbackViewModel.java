/*
 * Holds the state of the feedback form and loads its option data. The constructor fills user from
 * the stored profile, or from an unauthorized placeholder when none is stored. It selects the gym
 * stored for GymScreen.MainGym, marks loading and queues a RequestType.FeedbackData request with
 * no body. The open picker flags act as one-shot events: the fragment's observers start a picker
 * on a non-null value and then call resetPickerEvents.
 */
package app.feedback.form;

import com.android.volley.Response;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.CallbackRouter;
import app.model.Feedback;
import app.model.Gym;
import app.model.Profile;
import app.model.SendFeedbackResponse;
import app.model.GymId;
import app.observers.AvailableFeaturesViewModel;
import app.ui.common.GymScreen;

import com.android.volley.RequestQueue;
import com.google.gson.reflect.TypeToken;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewModel extends AvailableFeaturesViewModel {

    /**
     * Holds the FieldError values to mark on the form, which FeedbackObserver's last branch
     * paints.
     */
    public final MutableLiveData<ArrayList<FieldError>> fieldErrors;
    public final MutableLiveData<ArrayList<Feedback>> gymOptions;
    public final MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * Picker flags: a non-null value is an open request, and null means none is pending.
     */
    public final MutableLiveData<Boolean> openGymPicker = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openRecipientPicker = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openRequestTypePicker = new MutableLiveData<>();
    public final MutableLiveData<Profile> user = new MutableLiveData<>();
    public final MutableLiveData<SendFeedbackResponse> submitResult = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<GymId>> recipients = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<GymId>> requestTypes = new MutableLiveData<>();
    public final MutableLiveData<GymId> selectedGym = new MutableLiveData<>();
    public final MutableLiveData<GymId> selectedRecipient = new MutableLiveData<>();
    public final MutableLiveData<GymId> selectedRequestType = new MutableLiveData<>();

    /**
     * In FeedbackObserver, Gym marks cardSecond, RequestType cardFirst, Direction cardThird and
     * Message the message EditText.
     */
    public enum FieldError {
        Gym, RequestType, Direction, Message
    }

    public FeedbackViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.gymOptions = new MutableLiveData<>();
        this.fieldErrors = new MutableLiveData<>();
        application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        Profile load = Profile.ProfileLoader.load(application);
        // unit stays null only when no profile was loaded, which selects the fallback below.
        Unit unit = null;
        if (load != null) {
            this.user.setValue(load);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            Boolean bool = Boolean.FALSE;
            Profile.ProfileStatus profileStatus = Profile.ProfileStatus.unauthorized;
            // The placeholder has the unauthorized status and FALSE for its three Boolean fields,
            // with every other field null, so user holds a Profile once the constructor returns.
            this.user.setValue(new Profile(null, null, null, bool, null, null, null, null, null, null, null, profileStatus, null, null, null, bool, bool, null));
        }
        Gym.GymStorage gymStorage = Gym.storage;
        Application application2 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        gymStorage.getClass();
        this.selectedGym.setValue(Gym.GymStorage.loadGym(application2, GymScreen.MainGym));
        this.isLoading.set(true);
        TypeToken type = new OptionListTypeToken();
        application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
        RequestType type2 = RequestType.FeedbackData;
        Type javaType = type.getType();
        Intrinsics.checkNotNullExpressionValue(javaType, "type");
        CallbackRouter gymRequest = new CallbackRouter(1, this);
        Response.ErrorListener other = this.refreshCallback;
        // The request has a null body. OptionListTypeToken supplies the Type handed to ApiRequest,
        // CallbackRouter gets id 1 and this model, and refreshCallback, an ErrorListener, is
        // passed last.
        ApiRequest request = new ApiRequest<>(application, type2, javaType, null, gymRequest, other);
        App.AppAccessors.getRequestQueue().add(request);
        // Starting with an empty list means an observer of fieldErrors first sees no errors rather
        // than no value.
        this.fieldErrors.setValue(new ArrayList<>());
    }

    /**
     * Writing null clears all three flags at once. Observers skip null, so clearing never opens a
     * picker, and a later observer gets no stale open request.
     */
    public final void resetPickerEvents() {
        this.openGymPicker.setValue(null);
        this.openRequestTypePicker.setValue(null);
        this.openRecipientPicker.setValue(null);
    }
}
