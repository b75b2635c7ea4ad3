/*
 * Handles a tap on a calendar day. It stores the tapped day as the selected date and refilters the
 * rooms. A tap on the day already selected does nothing.
 */
package app.roomrent;

import kotlin.jvm.internal.Intrinsics;
import app.model.DateCopy;

import calendar.OnDayClickListener;

public final class SelectedDateListener implements OnDayClickListener {
    public final RoomRentFragment fragment;

    public SelectedDateListener(RoomRentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDayClick(DateCopy it) {
        RoomRentFragment fragment = this.fragment;
        RoomRentViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            if (!it.isSameDay(viewModel.selectedDate.getValue())) {
                RoomRentViewModel currentViewModel = fragment.viewModel;
                if (currentViewModel != null) {
                    currentViewModel.selectedDate.setValue(it);
                    currentViewModel.filterRoomsByDay();
                    return;
                }
                // viewModel is late-initialised; reading it before assignment throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
