/*
 * Holds the state of the password restore screen and sends the restore request. The constructor
 * reads the stored chain and offers only that chain's country code as the list of countries.
 * submit checks the chain and the phone, then queues one request carrying the chain code and the
 * phone with the selected country's code in front.
 */
package password;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.callbacks.CallbackRouter;
import app.model.Chain;
import app.model.CountryCode;
import app.model.RestorePasswordRequest;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

/**
 * Password restore: the phone typed (text) in the selected country's mask, sent with the chain as
 * RestorePassword. The answer goes to CallbackRouter 26, which sets restored; a failure is shown
 * through dialogMessage.
 */
public final class ContactViewModel extends AndroidViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
    public final MutableLiveData<Chain> chain = new MutableLiveData<>();
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final MutableLiveData<Boolean> restored = new MutableLiveData<>();
    public final MutableLiveData<String> selectedMask = new MutableLiveData<>();
    public final MutableLiveData<String> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<String> state = new MutableLiveData<>();
    public final MutableLiveData<String> dialogMessage = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<CountryCode>> countries = new MutableLiveData<>();
    public final MutableLiveData<CountryCode> selectedCountry = new MutableLiveData<>();

    public ContactViewModel(Application application) {
        super(application);
        // May be null when no chain is stored; submit then stops at its first check with a dialog
        // message.
        Chain saved = Chain.ChainStore.loadChain(application);
        chain.setValue(saved);
        // The countries come with the chain: its country code is the one to pick.
        ArrayList<CountryCode> list = new ArrayList<>();
        // With no stored chain, or a chain without a country code, countries becomes an empty list
        // rather than null.
        if (saved != null && saved.getCountryCode() != null) {
            list.add(saved.getCountryCode());
        }
        countries.setValue(list);
    }

    public final void submit() {
        Chain current = chain.getValue();
        CountryCode country = selectedCountry.getValue();
        // Keeps only the digits, so mask literals are dropped: "(916) 123-45-67" gives
        // "9161234567". A null text becomes empty and fails the check below.
        String digits = text.getValue() == null ? "" : text.getValue().replaceAll("\\D", "");
        // The chain is checked first, so when both the chain and the phone are missing only the
        // chain message shows.
        if (current == null || current.getCode() == null) {
            dialogMessage.setValue("Chain is not selected");
            return;
        }
        if (digits.isEmpty()) {
            dialogMessage.setValue("Phone is empty");
            return;
        }
        // Loading is set only after both checks pass, so an early return never leaves the screen
        // loading.
        loading.set(true);
        // The country code is put in front as it is. With code "7" and digits "9161234567" the
        // phone is "79161234567"; with no selected country it is the digits alone.
        String phone = (country != null ? country.getCode() : "") + digits;
        RestorePasswordRequest body = new RestorePasswordRequest(null, current.getCode(), phone);
        ApiRequest request = new ApiRequest<>(getApplication(), RequestType.RestorePassword, new CountryListType().getType(), body,
                new CallbackRouter(26, this), error -> {
                    loading.set(false);
                    dialogMessage.setValue(error.getMessage());
                });
        App.AppAccessors.getRequestQueue().add(request);
    }
}
