/*
 * Handles successful Volley responses in the phone-confirmation flow and turns them into view
 * model state. With kind 0 it receives the PhoneConfirmation result. It stores the auth token,
 * queues a follow-up request for related customer profiles whose response comes back to a new
 * instance with kind 1, and then routes to account selection, personal data or confirmation. With
 * kind 1 it writes the received list as JSON into an app-private file.
 */
package phoneconfirmation;

import android.app.Application;

import util.PriceFormatter;
import app.home.ResultHandler;
import app.model.PhoneConfirmation;
import app.model.Profile;
import app.ui.common.GymScreen;

import com.android.volley.Response;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import ui.navigation.Screen;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class AuthResponseCallback implements Response.Listener {
    public final PhoneVerificationViewModel viewModel;
    /**
     * 0 expects a PhoneConfirmation and anything else an ArrayList; the cast in onResponse throws
     * on the wrong type.
     */
    public final int kind;

    public AuthResponseCallback(PhoneVerificationViewModel phoneVerificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = phoneVerificationViewModel;
    }

    // kind 0: phone confirmation result, otherwise: related customers to cache in a file
    @Override
    public final void onResponse(Object obj) {
        if (this.kind != 0) {
            PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
            ArrayList arrayList = (ArrayList) obj;
            Application application = phoneVerificationViewModel.getApplication();
            GymScreen gymScreen = GymScreen.RelatedCustomers;
            String json = PriceFormatter.toJson(arrayList);
            // Mode 0 is MODE_PRIVATE, so each response overwrites the file named by
            // GymScreen.RelatedCustomers instead of appending to it; try-with-resources closes
            // both streams, and a failed write is dropped with no report.
            try (FileOutputStream openFileOutput = application.openFileOutput(gymScreen.getValue(), 0);
                 OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput)) {
                outputStreamWriter.write(json);
            } catch (IOException unused) {
            }
        } else {
            PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
            PhoneConfirmation phoneConfirmation = (PhoneConfirmation) obj;
            phoneVerificationViewModel.isLoading.set(false);
            String token = phoneConfirmation.getToken();
            // apply writes to disk asynchronously, but later reads of the preferences see the new
            // token at once.
            App.AppAccessors.getPrefs().edit().putString("auth_token", token).apply();
            Type type = new ConfirmationListTypeToken().getType();
            Application application = phoneVerificationViewModel.getApplication();
            // The token is stored before this request is queued; its success goes to a kind 1
            // instance and its failure to ResultHandler(3).
            ApiRequest request = new ApiRequest<>(application, RequestType.RelatedCustomersProfile, type, null, new AuthResponseCallback(phoneVerificationViewModel, 1), new ResultHandler(3));
            App.AppAccessors.getRequestQueue().add(request);
            // A non-empty user list takes precedence: it is sent as JSON through the error
            // LiveData and no profile is saved, while a null or empty list falls through to the
            // single-profile case.
            if (phoneConfirmation.getUserList() != null && phoneConfirmation.getUserList().size() > 0) {
                phoneVerificationViewModel.error.setValue(PriceFormatter.toJson(phoneConfirmation.getUserList()));
            } else {
                phoneConfirmation.getUserProfile().saveToFile(application);
                // A profile missing personal data goes to the PersonalData screen; any other
                // status marks the phone as confirmed.
                if (phoneConfirmation.getUserProfile().getStatus() == Profile.ProfileStatus.missingPersonalData) {
                    phoneVerificationViewModel.screen.setValue(Screen.PersonalData);
                } else {
                    phoneVerificationViewModel.confirmed.setValue(Boolean.TRUE);
                }
            }
            // Runs after every kind 0 response, whichever branch was taken, in the view model's
            // scope, so it is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(phoneVerificationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ConfirmDelayCoroutineKt.confirmDelay(phoneVerificationViewModel, continuation));
        }
    }
}
