package app.roomrent;

import j1.q_2;
import j1.v_2;

import java.util.ArrayList;

/**
 * Room-list request callback. An error clears loading and shows its message; a response goes to
 * RoomListLoader.
 */
public final class RequestCallback implements q_2.b_2, q_2.a_2 {
    public final RoomRentViewModel viewModel;

    public RequestCallback(RoomRentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void c(v_2 error) {
        RoomRentViewModel viewModel = this.viewModel;
        viewModel.isLoading.set(false);
        viewModel.showError(error.getMessage());
    }

    @Override
    public final void k(Object response) {
        // The response must be an ArrayList of rooms; any other type fails this cast.
        ArrayList rooms = (ArrayList) response;
        RoomRentViewModel viewModel = this.viewModel;
        m3.i.X(h5.a_2.X0(viewModel), null, new RoomListLoader(viewModel, rooms, null), 3);
    }
}
