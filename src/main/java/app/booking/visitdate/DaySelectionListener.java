/*
 * Forwards a day tapped in the week calendar into the view model's selectedDate. The activity's
 * viewModel must already be initialized when a tap arrives; otherwise an uninitialized-property
 * exception is thrown.
 */
package app.booking.visitdate;

import calendar.OnDayClickListener;

import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;

import app.model.DateCopy;

import kotlin.jvm.internal.Intrinsics;

public final class DaySelectionListener implements OnDayClickListener {

    public final BookingVisitDatePickerActivity activity;

    public DaySelectionListener(final BookingVisitDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDayClick(DateCopy day) {
        BookingVisitDatePickerActivity activity = this.activity;
        BookingDatePickerViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            // DateCopy is accepted here as a DateTime value, so the tapped cell object itself
            // becomes the selection.
            viewModel.selectedDate.setValue(day);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
