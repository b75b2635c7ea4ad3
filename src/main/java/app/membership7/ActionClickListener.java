/*
 * Handles clicks on the price list screen, choosing the action by actionType. Type 0 sends a back
 * press to the host activity when there is one. Any other value switches the view model's payment
 * type to Prepayment.
 */
package app.membership7;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.activity.ComponentActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final MembershipPriceListFragment owner;


    public ActionClickListener(MembershipPriceListFragment owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        // Only 0 has its own branch, so 1, 2 or any other value all select Prepayment.
        switch (actionType) {
            case 0: {
                ComponentActivity activity = owner.getActivity();
                if (activity != null)
                    activity.onBackPressed();
                break;
            }
            default: {
                MembershipPriceListViewModel viewModel = owner.viewModel;
                if (viewModel == null) {
                    // Reading viewModel before the fragment sets it throws here, so clicks must
                    // only arrive after that setup.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MembershipPriceListViewModel.PaymentType state = MembershipPriceListViewModel.PaymentType.Prepayment;
                // publish the state only when it changes
                if (state != viewModel.paymentTypeLiveData.getValue())
                    viewModel.paymentTypeLiveData.setValue(state);
                break;
            }
        }
    }
}
