package app.roomrent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

/**
 * Room-list request callback. An error clears loading and shows its message; a response goes to
 * RoomListLoader.
 */
public final class RequestCallback implements Response.Listener, Response.ErrorListener {
    public final RoomRentViewModel viewModel;

    public RequestCallback(RoomRentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RoomRentViewModel viewModel = this.viewModel;
        viewModel.isLoading.set(false);
        viewModel.showError(error.getMessage());
    }

    @Override
    public final void onResponse(Object response) {
        // The response must be an ArrayList of rooms; any other type fails this cast.
        ArrayList rooms = (ArrayList) response;
        RoomRentViewModel viewModel = this.viewModel;
        m3.i.X(h5.a_2.X0(viewModel), null, new RoomListLoader(viewModel, rooms, null), 3);
    }
}
