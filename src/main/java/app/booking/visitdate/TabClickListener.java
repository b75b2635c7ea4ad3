/*
 * Click handler that writes a fixed value into the view model's selectedIndex. The confirmation
 * branch of PickerStateObserver adds selectedIndex as hours to the start date, so each view
 * carrying this listener stands for one duration.
 */
package app.booking.visitdate;

import android.view.View;

import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {

    public final BookingVisitDatePickerActivity activity;
    public final int value;

    public TabClickListener(final BookingVisitDatePickerActivity activity, final int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        BookingVisitDatePickerActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BookingDatePickerViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // LiveData setValue notifies observers even for an equal value, so a repeated tap rebuilds
        // the tags again.
        viewModel.selectedIndex.setValue(value);
    }
}
