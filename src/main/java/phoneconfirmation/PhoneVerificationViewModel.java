/*
 * Holds the phone-confirmation state as LiveData and observable fields that the fragment's
 * observers and the Volley callbacks read and write. It also owns an SMS broadcast receiver,
 * registered on the application context when the view model is created and unregistered in
 * onCleared, so the receiver lives exactly as long as the view model. A code the receiver delivers
 * is written to otpCode.
 */
package phoneconfirmation;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.observers.AvailableFeaturesViewModel;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import hammer.system.onsport.broadcasts.SmsBroadcastReceiver;

import ui.navigation.Screen;

public final class PhoneVerificationViewModel extends AvailableFeaturesViewModel implements SmsBroadcastReceiver.SmsCodeListener {
    public final MutableLiveData<Boolean> confirmed;
    public final MutableLiveData<String> error;
    public final MutableLiveData<Boolean> codeSent;
    public final MutableLiveData<String> otpCode;
    /**
     * A plain copy of the constructor's phone argument, read directly, for example by TextObserver
     * when it builds the account-selection bundle; phone holds the same value as LiveData.
     */
    public final String phoneNumber;
    public final MutableLiveData<String> phone;
    public final ObservableBoolean resendEnabled;
    public final MutableLiveData<Screen> screen;
    public final MutableLiveData<String> timer;
    private final SmsBroadcastReceiver receiver;

    public PhoneVerificationViewModel(Application application, String phone) {
        super(application);
        this.phoneNumber = phone;
        receiver = new SmsBroadcastReceiver();
        this.otpCode = new MutableLiveData<>();
        this.phone = new MutableLiveData<>();
        this.confirmed = new MutableLiveData<>();
        this.codeSent = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
        this.timer = new MutableLiveData<>();
        this.screen = new MutableLiveData<>();
        // Resend starts enabled; OtpRequestCallback disables it while a ResendCountDownTimer runs,
        // and the timer's onFinish enables it again.
        this.resendEnabled = new ObservableBoolean(true);
        this.phone.setValue(phone);
        this.codeSent.setValue(Boolean.TRUE);
        receiver.setListener(this);
        // The SMS Retriever of Play services broadcasts the SMS it caught to registered receivers.
        application.registerReceiver(receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED);
    }

    @Override
    protected void onCleared() {
        // This is the counterpart of the registration in the constructor on the same application
        // object; unregistering a receiver a second time throws, so it must happen only here.
        getApplication().unregisterReceiver(receiver);
        super.onCleared();
    }

    @Override
    public final void onCodeReceived(String otp) {
        // A receiver registered with a null Handler runs on the main thread, which setValue
        // requires.
        this.otpCode.setValue(otp);
    }

    @Override
    public final void onTimeout() {
    }

    public final void resetState() {
        this.screen.setValue(null);
        this.confirmed.setValue(Boolean.FALSE);
        this.error.setValue(null);
        // It also passes null to the inherited postError, so both the error LiveData and the base
        // class get a cleared value.
        postError(null);
    }
}
