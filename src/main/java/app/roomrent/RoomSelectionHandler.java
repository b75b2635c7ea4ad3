/*
 * Passes the room adapter's selection callback to the fragment's view model by publishing the
 * chosen slot in selectedRoom and logging it as JSON.
 */
package app.roomrent;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.model.RoomRent;
import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

public final class RoomSelectionHandler implements RoomAdapter.OnRoomSelectedListener {

    public final RoomRentFragment fragment;

    @Override
    public final void onRoomSelected(RoomRent roomRent) {

        RoomRentViewModel roomRentViewModel = this.fragment.viewModel;
        if (roomRentViewModel != null) {

            MutableLiveData<RoomRent> selectedRoom = roomRentViewModel.selectedRoom;
            // LiveData.setValue must run on the main thread and notifies observers before
            // returning. A null viewModel throws instead.
            selectedRoom.setValue(roomRent);
            Log.e("RoomRentVM", "Selected room: ".concat(PriceFormatter.toJson(selectedRoom.getValue())));
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public RoomSelectionHandler(final RoomRentFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
