/*
 * Handles two RoomRentFragment events. Pull-to-refresh hides the spinner and reloads rooms. The
 * gym picker result stores the first chosen gym as the club and reloads rooms. Both read the
 * fragment's binding or viewModel and throw if they are unset.
 */
package app.roomrent;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ActionCardBinding;
import app.ui.common.AppUtilsKt;
import app.ui.common.GymScreen;
import app.model.Gym;
import app.model.GymId;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class RoomRentFragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    public final RoomRentFragment fragment;

    public RoomRentFragmentCallbacks(final RoomRentFragment roomRentFragment) {
        this.fragment = roomRentFragment;
    }

    @Override
    public final void onRefresh() {
        int uiState = RoomRentFragment.DEFAULT_STATE;

        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        ActionCardBinding binding = this.fragment.binding;
        if (binding != null) {
            // The spinner is hidden at once instead of after loading ends.
            binding.swipeRefresh.setRefreshing(false);
            RoomRentViewModel roomRentViewModel = this.fragment.viewModel;
            if (roomRentViewModel != null) {
                roomRentViewModel.loadRooms();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onActivityResult(final ActivityResult activityResult) {
        int uiState = RoomRentFragment.DEFAULT_STATE;
        final RoomRentFragment roomRentFragment = this.fragment;

        Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
        // Only RESULT_OK (-1) is handled, so a cancelled picker leaves the current club.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            final ArrayList<Gym> selectedGyms = AppUtilsKt.getSelectedGyms(data);
            if (selectedGyms != null) {
                // Only the first selected gym is used; an empty or missing selection changes
                // nothing.
                Gym gym = CollectionsKt.firstOrNull(selectedGyms);
                if (gym != null) {
                    GymId simpleData = gym.toSummary();
                    Context context = roomRentFragment.getContext();
                    if (context != null) {
                        // Saved under the room rent screen key only while the fragment has a
                        // context, but the view model's club is updated and rooms reloaded either
                        // way.
                        Gym.GymStorage.saveGym(context, simpleData, GymScreen.RoomRentGym);
                    }
                    RoomRentViewModel viewModel = roomRentFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.club.setValue(simpleData);
                        viewModel.loadRooms();

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }
        }
    }
}
