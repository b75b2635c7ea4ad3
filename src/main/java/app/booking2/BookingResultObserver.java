/*
 * Reacts to Boolean event values on a booking fragment by opening one of two screens, with the
 * branch fixed by the caseId given at construction. Case 0 opens the visit date picker for a
 * result, and any other value opens the user activity screen. Both branches read the selected gym
 * or start date from the fragment's BookingViewModel into the launch intent. After a TRUE value is
 * handled, all picker events are cleared even if no activity was attached, so a retained TRUE is
 * not delivered again to an observer that subscribes later.
 */
package app.booking2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.GymId;
import app.ui.common.DateTime;

import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;
import hammer.system.onsport.screens.userActivity.UserActivityActivity;

import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

public final class BookingResultObserver implements Observer {
   /**
    * Chooses the branch in onChanged: 0 is the date picker, and every other value is the user
    * activity screen.
    */
   public final int caseId;
   public final BookingVisitFragment fragment;

   public BookingResultObserver(BookingVisitFragment fragment, int caseId) {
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
         // Comparing with TRUE means null (as written by clearPickerEvents) and FALSE are both
         // ignored, so clearing the event does not relaunch the picker.
         if (Intrinsics.areEqual(open, Boolean.TRUE)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               Intent intent = new Intent(activity, BookingVisitDatePickerActivity.class);
               BookingViewModel viewModel = fragment.viewModel;
               // viewModel is a late-initialised property; reading it unset throws
               // UninitializedPropertyAccessException here instead of a NullPointerException
               // further on.
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               GymId gym = viewModel.selectedGym.getValue();
               // A null gym or date is still put as an extra with a null value, so the key is
               // present but empty.
               intent.putExtra("gymId", gym != null ? gym.getUid() : null);
               BookingViewModel currentViewModel = fragment.viewModel;
               if (currentViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               DateTime startDate = currentViewModel.startDate.getValue();
               intent.putExtra("dateString", startDate != null ? PriceFormatter.toJson(startDate) : null);
               // The result returns to the fragment's onActivityResult under
               // datePickerRequestCode.
               fragment.startActivityForResult(intent, fragment.datePickerRequestCode);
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
            if (fragment.getActivity() != null) {
               // Unlike case 0, this uses requireContext and startActivity, so no result comes
               // back to the fragment.
               Intent intent = new Intent(fragment.requireContext(), UserActivityActivity.class);
               BookingViewModel viewModel = fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               DateTime startDate = viewModel.startDate.getValue();
               intent.putExtra("selectedStartDate", startDate != null ? PriceFormatter.toJson(startDate) : null);
               fragment.startActivity(intent);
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
