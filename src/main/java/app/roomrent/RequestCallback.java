/*
 * Handles the answer to a Volley room-list request for a RoomRentViewModel. On failure it clears
 * the loading flag and posts the error message. On success it starts a RoomListLoader coroutine,
 * which sorts the rooms, builds the weeks and clears loading itself.
 */
package app.roomrent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;

public final class RequestCallback implements Response.Listener, Response.ErrorListener {
    public final RoomRentViewModel viewModel;

    public RequestCallback(RoomRentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        RoomRentViewModel viewModel = this.viewModel;
        viewModel.isLoading.set(false);
        viewModel.postError(error.getMessage());
    }

    @Override
    public final void onResponse(Object response) {
        // The cast is unchecked, so a response that is not an ArrayList fails here with
        // ClassCastException.
        ArrayList rooms = (ArrayList) response;
        RoomRentViewModel viewModel = this.viewModel;
        // The coroutine runs in the view model's viewModelScope, so it stops when that view model
        // is cleared; isLoading is left set until the loader finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoomListLoader(viewModel, rooms, null));
    }
}
