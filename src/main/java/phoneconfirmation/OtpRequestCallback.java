/*
 * Receives the result of the request that sends the confirmation code. It updates the view model
 * on both success and failure, and it starts the resend countdown when the server returns a retry
 * time.
 */
package phoneconfirmation;

import app.model.AuthResult;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class OtpRequestCallback implements Response.Listener, Response.ErrorListener {
    public final PhoneVerificationViewModel viewModel;

    public OtpRequestCallback(PhoneVerificationViewModel phoneVerificationViewModel) {
        this.viewModel = phoneVerificationViewModel;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
        phoneVerificationViewModel.isLoading.set(false);
        // The entered code is reset to an empty string before the error message, which can be null
        // for a VolleyError, is posted.
        phoneVerificationViewModel.otpCode.setValue("");
        phoneVerificationViewModel.postError(volleyError.getMessage());
    }

    @Override
    public final void onResponse(Object obj) {
        AuthResult authResult = (AuthResult) obj;
        PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
        phoneVerificationViewModel.isLoading.set(false);
        phoneVerificationViewModel.codeSent.setValue(Boolean.TRUE);
        Number retryTime = authResult.getRetryTime();
        // Without a retry time, resendEnabled keeps its current value. Otherwise the value counts
        // as whole seconds: 60 becomes 60000 ms ticking once a second, and a fraction such as 1.5
        // is cut to 1.
        if (retryTime != null) {
            int intValue = retryTime.intValue();
            phoneVerificationViewModel.resendEnabled.set(false);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
            new ResendCountDownTimer(phoneVerificationViewModel, simpleDateFormat, intValue * 1000).start();
        }
    }
}
