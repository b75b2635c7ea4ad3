/*
 * Handles the cancelling of a dialog on one of three activities, picked by the kind given at
 * construction: customer registration after a failed registration reply, the payment screen, or
 * the barcode capture screen. In every case the activity finishes. Registration first returns an
 * OK result with extras describing the conflict, payment returns a cancelled result, and the
 * scanner sets no result.
 */
package app.membership.ui2;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.CommonDialog;

import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity;

import app.model.CustomerRegistrationError;
import app.model.NewCustomerResponse;
import app.model.Profile;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final AppCompatActivity host;

    public final int kind;

    public final Object payload;

    /**
     * The argument order is payload first, then the host activity, then the kind.
     */
    public DialogCancelListener(Object obj, AppCompatActivity obj2, int i) {
        this.kind = i;
        this.payload = obj;
        this.host = obj2;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Object obj = this.host;
        Object obj2 = this.payload;
        switch (this.kind) {
            case 0:
                NewCustomerResponse newCustomerResponse = (NewCustomerResponse) obj2;
                CustomerRegistrationActivity activity = (CustomerRegistrationActivity) obj;
                int i = CustomerRegistrationActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(newCustomerResponse, "$response");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent();
                // A phone conflict sends back the phone currently entered in the form, or a null
                // extra when no profile is held.
                if (newCustomerResponse.getError() == CustomerRegistrationError.CustomerAlreadyExistPhone) {
                    CustomerRegistrationViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Profile d = viewModel.customerData.getValue();
                    intent.putExtra("phone", d != null ? d.getPhone() : null);
                }
                // A name conflict sends the user code from the server reply instead. For any other
                // error the intent carries no extras.
                if (newCustomerResponse.getError() == CustomerRegistrationError.CustomerAlreadyExistName) {
                    intent.putExtra("userCode", newCustomerResponse.getUserCode());
                }
                // -1 is Activity.RESULT_OK, so the caller receives an OK result together with the
                // conflict extras even though registration failed.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            // Case 1 is the payment screen. The payload is the dialog being cancelled.
            case 1:
                CommonDialog dialog = (CommonDialog) obj2;
                PaymentActivity payment = (PaymentActivity) obj;
                int default_code = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(payment, "this$0");
                dialog.dismiss();
                // 0 is Activity.RESULT_CANCELED, which tells the caller the payment screen was
                // cancelled.
                payment.setResult(0);
                payment.finish();
                return;
            // The default covers any kind other than 0 and 1. The barcode scanner closes the
            // dialog and finishes without setting a result.
            default:
                CommonDialog dialog1 = (CommonDialog) obj2;
                BarcodeCaptureActivity dialog2 = (BarcodeCaptureActivity) obj;
                int default_value = BarcodeCaptureActivity.defaultValue;
                Intrinsics.checkNotNullParameter(dialog1, "$dialog");
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                dialog1.dismiss();
                dialog2.finish();
                return;
        }
    }
}
