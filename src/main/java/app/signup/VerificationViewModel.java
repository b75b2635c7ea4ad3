package app.signup;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.Chain;
import app.model.CountryCode;

/**
 * The sign-up form: chain, country (its code and mask), phone and the rules box. The Submit button
 * checks them and publishes fullPhoneLiveData, which opens the SMS code screen; a failed check goes
 * to errorMessageLiveData.
 */
public final class VerificationViewModel extends AndroidViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean rulesChecked = new ObservableBoolean(false);
    public final MutableLiveData<Chain> chainLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<CountryCode>> countries = new MutableLiveData<>();
    public final MutableLiveData<CountryCode> countryCodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> countryMask = new MutableLiveData<>();
    public final MutableLiveData<String> phoneLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> fullPhoneLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

    public VerificationViewModel(Application application) {
        super(application);
        Chain chain = Chain.ChainStore.loadChain(application);
        chainLiveData.setValue(chain);
        // The countries come with the chain: its country code is the one offered.
        ArrayList<CountryCode> list = new ArrayList<>();
        if (chain != null && chain.getCountryCode() != null) {
            list.add(chain.getCountryCode());
            countryCodeLiveData.setValue(chain.getCountryCode());
            countryMask.setValue(chain.getCountryCode().getMask());
        }
        countries.setValue(list);
    }
}
