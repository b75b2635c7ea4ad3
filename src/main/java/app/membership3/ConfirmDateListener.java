/*
 * Handles a date picked in the confirm step. It stores the date as the freeze start, recounts
 * daysLeft, and then clears the end dates through setFreezeDates(null). As a result, daysLeft ends
 * up null after each pick.
 */
package app.membership3;

import app.ui.common.DateTime;

import app.dialog.DatePickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDateListener implements DatePickerFragment.DateListener {
    public final MembershipFreezeFragment fragment;

    public ConfirmDateListener(MembershipFreezeFragment membershipFreezeFragment) {
        this.fragment = membershipFreezeFragment;
    }

    @Override
    public void onDateSelected(DateTime dateTime) {
        MembershipViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.freezeStartDate.setValue(dateTime);
            // This count is overwritten at once: setFreezeDates(null) below clears freezeEndDate
            // and runs updateDaysLeft again.
            viewModel.updateDaysLeft();
            MembershipViewModel viewModel2 = this.fragment.viewModel;
            if (viewModel2 != null) {
                viewModel2.setFreezeDates((DateTime) null);
            } else {
                // This call throws UninitializedPropertyAccessException, so the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
