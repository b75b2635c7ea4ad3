/*
 * Observes two MembershipOrderFragment streams, picked by kind. Kind 0 gets a
 * PaymentPreparationRequestObject. It sends it as JSON to PaymentActivity through the fragment's
 * paymentLauncher, then resets paymentPreparation and noPaymentNeeded on the view model. Any other
 * kind gets a CustomerOrder and shows its amount, formatted with the currency string, in
 * titleView. The fragment's paymentLauncher, viewModel and binding must be set before values
 * arrive, or the read throws.
 */
package app.membership6;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.binding.ListFooterBindingBase;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import app.model.CustomerOrder;

import util.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipPaymentObserver implements Observer {

    public final int kind;

    public final MembershipOrderFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MembershipOrderFragment fragment = this.fragment;
        switch (kind) {
            case 0:

                PaymentPreparationRequestObject paymentData = (PaymentPreparationRequestObject) obj;
                // Null values are ignored, so the reset to null below does not start a second
                // launch.
                if (paymentData != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        intent.putExtra("paymentPreparation", PriceFormatter.toJson(paymentData));
                        ActivityResultLauncher<Intent> launcher = fragment.paymentLauncher;
                        // paymentLauncher has to be registered before the first payment value
                        // arrives, or this throws.
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentLauncher");
                        }

                        launcher.launch(intent);
                    }

                    // The reset runs even when the fragment is detached and no payment screen was
                    // launched.
                    PaymentViewModel vm = fragment.viewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }

                    vm.paymentPreparation.setValue(null);
                    vm.noPaymentNeeded.setValue(null);
                }
                break;
            default:
                CustomerOrder price = (CustomerOrder) obj;
                ListFooterBindingBase baseBinding = fragment.binding;
                if (baseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }

                Float amount = price.getAmount();
                // A null amount is passed to the currency_string format as a null argument instead
                // of a formatted price.
                String currencyString = fragment.getString(R.string.currency_string, new Object[]{amount != null ? PriceFormatter.formatPrice(amount, fragment.requireContext(), false) : null});
                baseBinding.titleView.setText(currencyString);
                break;
        }
    }

    public MembershipPaymentObserver(MembershipOrderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
