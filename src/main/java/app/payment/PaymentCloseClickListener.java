/*
 * Handles two click actions on the payment screen, with kind choosing the action: kind 0 opens
 * GymPickerActivity for a result under REQUEST_CARD_ADD and then clears the view model's
 * selection, and any other kind ends the screen with result code 5.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCloseClickListener implements View.OnClickListener {

    public final int kind;

    public final PaymentActivity activity;

    public PaymentCloseClickListener(PaymentActivity paymentActivity, int kind) {
        this.kind = kind;
        this.activity = paymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultCode;

        switch (this.kind) {
            case 0:
                defaultCode = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PaymentActivity paymentActivity = this.activity;
                paymentActivity.startActivityForResult(
                        new Intent(this.activity, GymPickerActivity.class),
                        paymentActivity.REQUEST_CARD_ADD);
                // viewModel is read only after the picker has been started, so if it was never
                // assigned the Kotlin accessor check throws UninitializedPropertyAccessException
                // after the launch has already happened, and the selection is not cleared.
                PaymentViewModel paymentViewModel = this.activity.viewModel;
                if (paymentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                paymentViewModel.clearSelection();
                break;

            default:
                defaultCode = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.setResult(5);
                this.activity.finish();
        }
    }
}
