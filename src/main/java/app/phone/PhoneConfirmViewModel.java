/*
 * Holds the state of a phone-confirmation screen as live data and observable flags for the view to
 * bind. On creation it restores a saved chain as the session, which also fills the code and mask
 * lines from its country code. It then computes the button state and queues a network request
 * whose response replaces the country list. A countdown timer and observers in this package write
 * to its timer text, navigation and picker fields. updateButtonState must be called again whenever
 * any input it reads changes.
 */
package app.phone;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.model.Chain;
import app.signup.CountryCodeListType;
import com.android.volley.Response;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import app.model.CountryCode;
import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;

public final class PhoneConfirmViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    public final MutableLiveData<Chain> sessionLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> timerTextLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<CountryCode>> listLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> firstLineLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> secondLineLiveData = new MutableLiveData<>();
    /**
     * Text shown when the resend countdown ends. It must be set before the timer finishes, or the
     * timer throws.
     */
    public String textOnTimeEnd;
    public final MutableLiveData<String> phoneLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Screen> navigationLiveData = new MutableLiveData<>();
    /** Set when the country code is tapped; the fragment then shows the country list. */
    public final MutableLiveData<Boolean> showPicker = new MutableLiveData<>();
    public boolean isPhoneValid;
    public final ObservableBoolean buttonEnabled = new ObservableBoolean(true);
    public final ObservableBoolean phoneFieldValid = new ObservableBoolean(false);
    public final ObservableBoolean codeFieldValid = new ObservableBoolean(false);

    public PhoneConfirmViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Starts with an empty list, so readers see an empty list rather than null until the
        // response arrives.
        this.listLiveData.setValue(new ArrayList<>());
        Application applicationContext = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication()");
        Chain chain = Chain.ChainStore.loadChain(applicationContext);
        if (chain != null) {
            setSession(chain);
        }
        updateButtonState();
        // The countries the phone may belong to, for the country list.
        Response.Listener<ArrayList<CountryCode>> countries = list -> this.listLiveData.setValue(list);
        // Errors go to the inherited refreshCallback. A success replaces the whole list rather
        // than appending to it.
        App.AppAccessors.getRequestQueue().add(new ApiRequest<>(applicationContext, RequestType.CountryCode,
                new CountryCodeListType().getType(), null, countries, this.refreshCallback));
    }

    public final void updateButtonState() {
        boolean enabled = true;
        // Enabled only when a session exists, isPhoneValid and phoneFieldValid are both true,
        // codeFieldValid is false and the inherited isLoading flag is false. Any one of these
        // failing disables the button.
        if (this.sessionLiveData.getValue() == null || !this.isPhoneValid || !this.phoneFieldValid.get() || this.codeFieldValid.get() || this.isLoading.get()) {
            enabled = false;
        }
        this.buttonEnabled.set(enabled);
    }

    public final void setSession(Chain chain) {
        MutableLiveData<Chain> session = this.sessionLiveData;
        session.setValue(chain);
        // A chain without a country code leaves the previous code and mask lines as they were.
        CountryCode countryCode = chain.getCountryCode();
        if (countryCode != null) {
            setDetails(countryCode);
        }
    }

    public final void setDetails(CountryCode countryCode) {
        this.firstLineLiveData.setValue(countryCode.getCode());
        this.secondLineLiveData.setValue(countryCode.getMask());
    }
}
