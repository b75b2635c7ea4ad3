/*
 * Handles activity results for the more-tab fragment, with caseId choosing the reaction: 0 reloads
 * the general cache, and any other value refreshes feature availability. Both act only on
 * RESULT_OK; a cancelled result leaves the view model untouched.
 */
package app.menu;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.observers.AvailableFeaturesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
   public final int caseId;
   public final MoreTabFragment fragment;

   public ActivityResultHandler(MoreTabFragment fragment, int caseId) {
      this.caseId = caseId;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object value) {
      MoreTabFragment fragment = this.fragment;
      switch(this.caseId) {
      case 0: {
         ActivityResult result = (ActivityResult)value;
         int classInit = MoreTabFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // -1 is Activity.RESULT_OK; RESULT_CANCELED (0) and custom codes fall through with no
         // reload.
         if (result.getResultCode() == -1) {
            AccountViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.loadGeneralCache();
         }
         return;
      }
      default: {
         ActivityResult result = (ActivityResult)value;
         int classInit = MoreTabFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The context check skips the refresh if the fragment is no longer attached when the
         // result arrives.
         if (result.getResultCode() == -1 && fragment.getContext() != null) {
            // The fragment's AccountViewModel is used here through its AvailableFeaturesViewModel
            // supertype.
            AvailableFeaturesViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.refreshAvailability();
         }
         return;
      }
      }
   }
}
