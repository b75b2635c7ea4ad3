/*
 * Handles two buttons of MembershipListFragment. Type 0 sets the view model's customer type to
 * Beneficiary.self; any other type acts as a back press on the fragment's activity.
 */
package app.membership4;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.model.Beneficiary;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipClickListener implements View.OnClickListener {

    public final int type;
    public final MembershipListFragment fragment;

    public MembershipClickListener(MembershipListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MembershipViewModel viewModel = fragment.viewModel;

                // If viewModel is not set yet, this throws and the customer type stays as it was.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                viewModel.setCustomerType(Beneficiary.self);
                break;

            default:

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                // Null once the fragment is detached, so a late click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
        }
    }
}
