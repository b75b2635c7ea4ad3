/*
 * Opens the gym picker (caseId 0) or the room picker (any other caseId) from a booking fragment
 * when its event LiveData fires, passing the currently selected gym from BookingViewModel. Both
 * pickers are started for a result with the fragment's own request codes. After each handled event
 * the view model's picker events are cleared, even when the fragment has no activity.
 */
package app.booking2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.RoomType;
import app.model.GymId;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.roomPicker.RoomPickerActivity;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;
import kotlin.collections.CollectionsKt;

public final class PickerResultObserver implements Observer {
   public final int caseId;
   public final BookingVisitFragment fragment;

   public PickerResultObserver(BookingVisitFragment fragment, int caseId) {
      this.caseId = caseId;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      BookingVisitFragment fragment = this.fragment;
      switch(this.caseId) {
      case 0: {
         Boolean open = (Boolean)value;
         int classInit = BookingVisitFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // This branch fires on any non-null value, FALSE included, while the room branch needs
         // TRUE; the null written by clearPickerEvents is still ignored, so clearing does not
         // reopen the picker.
         if (open != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               Intent intent = new Intent(activity, GymPickerActivity.class);
               BookingViewModel viewModel = fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               GymId gym = viewModel.selectedGym.getValue();
               if (gym != null) {
                  // The single gym uid is wrapped in a one-element list before serialising, so the
                  // picker receives a list of selected ids; with no gym the extra is left out
                  // altogether rather than set to null.
                  intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(CollectionsKt.arrayListOf(new String[]{gym.getUid()})));
               }

               // The result returns to the fragment's onActivityResult under gymPickerRequestCode.
               fragment.startActivityForResult(intent, fragment.gymPickerRequestCode);
            }

            BookingViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.clearPickerEvents();
         }
         return;
      }
      default: {
         Boolean open = (Boolean)value;
         int classInit = BookingVisitFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         if (Intrinsics.areEqual(open, Boolean.TRUE)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               Intent intent = new Intent(activity, RoomPickerActivity.class);
               BookingViewModel viewModel = fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               GymId gym = viewModel.selectedGym.getValue();
               intent.putExtra("gymId", gym != null ? gym.getUid() : null);
               // The room type extra is always RoomType.forBooking; only the gym uid varies
               // between launches.
               intent.putExtra("roomType", RoomType.forBooking);
               fragment.startActivityForResult(intent, fragment.roomPickerRequestCode);
            }

            BookingViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.clearPickerEvents();
         }
         return;
      }
      }
   }
}
