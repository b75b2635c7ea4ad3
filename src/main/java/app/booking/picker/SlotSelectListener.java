/*
 * Forwards a day tapped in the week grid to the view model by storing it as selectedDate, where
 * observers of that LiveData pick it up.
 */
package app.booking.picker;

import app.model.DateCopy;

import calendar.OnDayClickListener;

import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SlotSelectListener implements OnDayClickListener {

    public final BookingDatePickerActivity activity;

    @Override
    public final void onDayClick(DateCopy dateCopy) {
        BookingDatePickerViewModel bookingDatePickerViewModel = this.activity.viewModel;
        // Throws if the activity's viewModel has not been assigned yet.
        if (bookingDatePickerViewModel != null) {
            bookingDatePickerViewModel.selectedDate.setValue(dateCopy);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public SlotSelectListener(BookingDatePickerActivity bookingDatePickerActivity) {
        this.activity = bookingDatePickerActivity;
    }
}
