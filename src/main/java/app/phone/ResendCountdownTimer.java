/*
 * Counts down to a resend and writes the remaining time into the view model's timer text. At the
 * end it replaces that text with the end text, clears codeFieldValid and refreshes the button
 * state.
 */
package app.phone;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ResendCountdownTimer extends CountDownTimer {
    public final SimpleDateFormat dateFormat;
    public final PhoneConfirmViewModel viewModel;

    public ResendCountdownTimer(PhoneConfirmViewModel phoneConfirmViewModel, SimpleDateFormat simpleDateFormat, long millisInFuture) {
        // The tick interval is fixed at one second.
        super(millisInFuture, 1000L);
        this.viewModel = phoneConfirmViewModel;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        PhoneConfirmViewModel phoneConfirmViewModel = this.viewModel;
        // The remaining milliseconds are formatted as a date. For example, with a pattern like
        // mm:ss in UTC, 65000 ms shows as 01:05.
        phoneConfirmViewModel.timerTextLiveData.setValue(this.dateFormat.format(new Date(millisUntilFinished)));
    }

    @Override
    public final void onFinish() {
        PhoneConfirmViewModel phoneConfirmViewModel = this.viewModel;
        MutableLiveData<String> timerText = phoneConfirmViewModel.timerTextLiveData;
        // Throws if textOnTimeEnd was never set, and the timer text then stays at its last tick.
        String str = phoneConfirmViewModel.textOnTimeEnd;
        if (str != null) {
            timerText.setValue(str);
            phoneConfirmViewModel.codeFieldValid.set(false);
            phoneConfirmViewModel.updateButtonState();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textOnTimeEnd");
        throw null;
    }
}
