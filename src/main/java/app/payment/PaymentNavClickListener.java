/*
 * Handles two click actions on the payment screen, with kind choosing the action: kind 0 behaves
 * like the back button, and any other kind opens GymPickerActivity for a result under
 * REQUEST_SBP_ADD and clears the view model's selection.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentNavClickListener implements View.OnClickListener {

    public final int kind;

    public final PaymentActivity activity;

    public PaymentNavClickListener(PaymentActivity paymentActivity, int kind) {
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
                this.activity.onBackPressed();
                break;

            default:
                defaultCode = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The picker is started before the selection is cleared, so an unassigned
                // viewModel throws UninitializedPropertyAccessException after the launch, not
                // before it; the result comes back to the activity under REQUEST_SBP_ADD, apart
                // from the card-add code.
                PaymentActivity paymentActivity = this.activity;
                paymentActivity.startActivityForResult(
                        new Intent(this.activity, GymPickerActivity.class),
                        paymentActivity.REQUEST_SBP_ADD);
                PaymentViewModel paymentViewModel = this.activity.viewModel;
                if (paymentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                paymentViewModel.clearSelection();
        }
    }
}
