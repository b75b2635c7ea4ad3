/*
 * Counts down the wait before another code may be requested. Once a second it publishes the
 * remaining time as text to the view model's timer, and it sets resendEnabled back to true when
 * the count ends.
 */
package phoneconfirmation;

import android.os.CountDownTimer;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ResendCountDownTimer extends CountDownTimer {
    public final SimpleDateFormat format;
    public final PhoneVerificationViewModel viewModel;

    public ResendCountDownTimer(PhoneVerificationViewModel phoneVerificationViewModel, SimpleDateFormat simpleDateFormat, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.viewModel = phoneVerificationViewModel;
        this.format = simpleDateFormat;
    }

    @Override
    public final void onFinish() {
        this.viewModel.resendEnabled.set(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The remaining milliseconds are wrapped in a Date and formatted with the mm:ss pattern
        // that OtpRequestCallback supplies.
        Date date = new Date(millisUntilFinished);
        this.viewModel.timer.setValue(this.format.format(date));
    }
}
