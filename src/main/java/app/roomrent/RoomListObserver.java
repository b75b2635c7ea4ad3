/*
 * One LiveData observer class serves three RoomRentFragment events, chosen by kind. Kind 0 loads
 * the days into the week strip and scrolls to the selected date. Kind 1 replaces the room list
 * shown by RoomAdapter. Any other kind treats the value as a finished flag: it closes the host
 * activity with result -1 and resets the view model's events. Each branch reads lateinit-style
 * fragment fields and throws if binding, roomAdapter or viewModel is unset, so the observer works
 * only after those are assigned.
 */
package app.roomrent;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.binding.ActionCardBinding;
import calendar.WeekAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RoomListObserver implements Observer {

    // selects which fragment event this observer handles
    public final int kind;
    public final RoomRentFragment fragment;

    @Override
    public final void onChanged(Object data) {
        switch(this.kind) {
            default: {
                Boolean finished = (Boolean) data;
                int defaultState = RoomRentFragment.DEFAULT_STATE;
                final RoomRentFragment roomRentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
                // A null value means no pending event and does nothing. Any non-null Boolean, even
                // false, finishes the activity.
                if (finished != null) {
                    Activity activity = roomRentFragment.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK, reported to whatever started this activity.
                        activity.setResult(-1);
                        activity.finish();
                    }

                    RoomRentViewModel viewModel = roomRentFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // Runs even when there is no activity to finish, so the pending event is
                    // cleared either way.
                    viewModel.resetEvents();
                }
                return;
            }
            case 1: {
                ArrayList rooms = (ArrayList) data;
                int defaultState = RoomRentFragment.DEFAULT_STATE;
                RoomRentFragment roomRentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
                RoomAdapter roomAdapter = roomRentFragment.roomAdapter;
                if (roomAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("roomAdapter");
                    throw null;
                }

                Intrinsics.checkNotNullExpressionValue(rooms, "rooms");
                // The list reference is swapped rather than copied, and notifyDataSetChanged
                // rebinds every visible card.
                roomAdapter.rooms = rooms;
                roomAdapter.notifyDataSetChanged();
                return;
            }
            case 0: {
                ArrayList days = (ArrayList) data;
                int defaultState = RoomRentFragment.DEFAULT_STATE;
                RoomRentFragment roomRentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
                WeekAdapter weekAdapter = roomRentFragment.getWeekAdapter();
                Intrinsics.checkNotNullExpressionValue(days, "it");
                // The weeks are set before the adapter is reattached to rvWeekView, so the
                // reattached adapter already holds the new days.
                weekAdapter.setWeeks(days);
                ActionCardBinding binding = roomRentFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.rvWeekView.setAdapter(roomRentFragment.getWeekAdapter());
                WeekAdapter selectedWeekAdapter = roomRentFragment.getWeekAdapter();
                RoomRentViewModel viewModel = roomRentFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // When indexOfDay returns null for the selected date, the scroll below is skipped.
                Number position = selectedWeekAdapter.indexOfDay(viewModel.selectedDate.getValue());
                if (position != null) {
                    int index = position.intValue();
                    ActionCardBinding currentBinding = roomRentFragment.binding;
                    if (currentBinding != null) {
                        currentBinding.rvWeekView.scrollToPosition(index);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }

    /**
     * The data type each branch casts to must match the LiveData being observed: Boolean for the
     * default kind, and an ArrayList for kinds 0 and 1. A mismatch fails with a
     * ClassCastException.
     */
    public RoomListObserver(final RoomRentFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
}
