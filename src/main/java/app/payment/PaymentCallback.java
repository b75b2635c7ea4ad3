/*
 * Handles the responses of three payment requests, with kind choosing which one: a status check, a
 * second status check, and a list of customer orders. Every branch feeds back into the shared
 * PaymentViewModel, either by asking it for a fresh payment preparation or by setting its
 * isLoading and isSubmitting flags.
 */
package app.payment;

import com.nfg.fizkult.R;

import hammer.system.onsport.models.PaymentPreparationRequestObject;

import com.android.volley.Response;

import java.util.ArrayList;

import app.model.CustomerOrder;
import app.model.PaymentObject;
import app.model.PaymentStatus2;
import app.model.ResultStatus;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCallback implements Response.Listener {

    public final int kind;

    public final PaymentViewModel viewModel;

    public PaymentCallback(PaymentViewModel paymentViewModel, int kind) {
        this.kind = kind;
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void onResponse(Object object) {
        // Each branch casts the response to its own type, so a listener must be built with the
        // kind that matches the request it is attached to; a mismatch ends in a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                PaymentStatus2 status = (PaymentStatus2) object;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                if (status.getResult() == ResultStatus.ok) {
                    this.viewModel.requestPaymentPreparation();
                } else {
                    this.viewModel.isLoading.set(false);
                }
                break;


            case 1:
                PaymentStatus2 status2 = (PaymentStatus2) object;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                if (status2.getResult() == ResultStatus.fail) {
                    PaymentViewModel paymentViewModel = this.viewModel;
                    // On failure the error text is posted first and then a new preparation is
                    // requested; isLoading is cleared below in both outcomes.
                    paymentViewModel.postError(paymentViewModel.getApplication().getString(R.string.payment_status_request_error));
                    this.viewModel.requestPaymentPreparation();
                } else {
                    this.viewModel.isSubmitting.setValue(Boolean.TRUE);
                }
                this.viewModel.isLoading.set(false);
                break;

            default:
                ArrayList<CustomerOrder> list = (ArrayList<CustomerOrder>) object;
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                ArrayList payments = new ArrayList();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Each order becomes one PaymentObject with its uid and uid type; an empty order
                // list yields a request with no payments, and preparation is still requested.
                for (CustomerOrder o : list) {
                    payments.add(new PaymentObject(o.getUid(), o.getUidType(), null));
                }
                this.viewModel.paymentRequest = new PaymentPreparationRequestObject(payments, null, null);
                this.viewModel.requestPaymentPreparation();
                break;
        }
    }
}
