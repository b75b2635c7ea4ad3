/*
 * Handles a picked date by writing it only to freezeEnd. freezeEndDate and daysLeft stay as they
 * were.
 */
package app.membership3;

import app.ui.common.DateTime;

import app.dialog.DatePickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EndDateListener implements DatePickerFragment.DateListener {
    public final MembershipFreezeFragment fragment;

    public EndDateListener(MembershipFreezeFragment membershipFreezeFragment) {
        this.fragment = membershipFreezeFragment;
    }

    @Override
    public void onDateSelected(DateTime dateTime) {
        MembershipViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.freezeEnd.setValue(dateTime);
        } else {
            // This call throws UninitializedPropertyAccessException when the fragment's view model
            // is still null.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
