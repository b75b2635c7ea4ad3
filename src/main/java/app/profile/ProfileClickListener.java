/*
 * Handles clicks for a ProfileFragment by kind: 0 forwards to the activity's back handling, 1
 * flips the SMS subscription, and any other kind raises personalDataRequest. ProfileDataObserver
 * attaches kind 2 to the profile card. Kind 1 and the default branch need the fragment's viewModel
 * set before a click, and kind 1 also needs its binding.
 */
package app.profile;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.binding.FormBinding3;

import app.model.Profile;

import kotlin.jvm.internal.Intrinsics;

// Click handler of the profile screen; kind selects which click is handled.
public final class ProfileClickListener implements View.OnClickListener {
   public final ProfileFragment fragment;
   public final int kind;

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      ProfileFragment fragment = this.fragment;
      switch(kind) {
      case 0: {
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         ComponentActivity activity = fragment.getActivity();
         if (activity != null) {
            activity.onBackPressed();
         }

         return;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         ProfileViewModel viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         Profile profile = viewModel.profile.getValue();
         boolean smsSubscribed;
         // A null profile or a null or FALSE flag counts as unsubscribed, so that click
         // subscribes. For example, a null flag gives smsSubscribed false, which leads to
         // setChannelEnabled(sms, true) and a visible icon.
         if (profile != null ? Intrinsics.areEqual(profile.getSubscriptionSms(), Boolean.TRUE) : false) {
            smsSubscribed = true;
         } else {
            smsSubscribed = false;
         }

         if (smsSubscribed) {
            ProfileViewModel toggleModel = fragment.viewModel;
            if (toggleModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            // setChannelEnabled edits the cached Profile in place without setValue, so no profile
            // observer redraws; the icon is hidden right here instead.
            toggleModel.setChannelEnabled(ProfileViewModel.ContactType.sms, false);
            FormBinding3 binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.imageSecond.setVisibility(8);
         } else {
            ProfileViewModel toggleModel = fragment.viewModel;
            if (toggleModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            toggleModel.setChannelEnabled(ProfileViewModel.ContactType.sms, true);
            FormBinding3 binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // 0 is View.VISIBLE, the counterpart of the 8 (GONE) used when unsubscribing.
            binding.imageSecond.setVisibility(0);
         }

         return;
      }
      default: {
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         ProfileViewModel viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         // Only raises the flag: a non-null value is what the profile observers act on, and
         // clearResults sets it back to null.
         viewModel.personalDataRequest.setValue(Boolean.TRUE);
         return;
      }
      }

   }

   /**
    * kind is not checked; every value other than 0 or 1 runs the default branch.
    */
   public ProfileClickListener(ProfileFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
