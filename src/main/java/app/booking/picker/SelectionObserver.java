/*
 * Handles values for the booking date picker activity, with $r8$classId choosing the branch.
 * Branch 0 takes a selected DateTime, highlights it in the week adapter and refreshes the time
 * slots. Any other id takes a Boolean close signal. On TRUE it returns the selected employee to
 * the caller as a JSON extra and finishes the activity.
 */
package app.booking.picker;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.ui.common.DateTime;

import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

public final class SelectionObserver implements Observer {

    public final int $r8$classId;
    public final BookingDatePickerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int i = this.$r8$classId;
        BookingDatePickerActivity bookingDatePickerActivity = this.activity;
        switch (i) {
            case 0:
                DateTime dateTime = (DateTime) obj;
                Intrinsics.checkNotNullParameter(bookingDatePickerActivity, "this$0");
                // Null values are skipped, so clearing the selection changes neither the highlight
                // nor the slots.
                if (dateTime != null) {
                    bookingDatePickerActivity.adapter.setSelectedDay(dateTime);
                    bookingDatePickerActivity.updateTimeSlots();
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bookingDatePickerActivity, "this$0");
                // Only TRUE closes the screen; null and FALSE are ignored.
                if (bool != null && Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    Intent intent = new Intent();
                    BookingDatePickerViewModel bookingDatePickerViewModel = bookingDatePickerActivity.viewModel;
                    if (bookingDatePickerViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    DateTime dateTime2 = (DateTime) bookingDatePickerViewModel.selectedEmployee.getValue();
                    // The extra is the JSON from PriceFormatter.toJson, or null when no employee
                    // is selected.
                    intent.putExtra("selectedEmployee", dateTime2 != null ? PriceFormatter.toJson(dateTime2) : null);
                    // -1 is Activity.RESULT_OK.
                    bookingDatePickerActivity.setResult(-1, intent);
                    BookingDatePickerViewModel bookingDatePickerViewModel2 = bookingDatePickerActivity.viewModel;
                    if (bookingDatePickerViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // closeEvent is cleared before finishing because LiveData keeps its last value
                    // and hands it to observers that attach later, which would run this close
                    // again.
                    bookingDatePickerViewModel2.closeEvent.setValue(null);
                    bookingDatePickerActivity.finish();
                    return;
                }
                return;
        }
    }

    public SelectionObserver(BookingDatePickerActivity bookingDatePickerActivity, int i) {
        this.$r8$classId = i;
        this.activity = bookingDatePickerActivity;
    }
}
