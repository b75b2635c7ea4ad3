/*
 * Reacts to LiveData values for a ProfileFragment, picking a branch by kind: 0 finishes the
 * activity on TRUE, 1 opens a mail chooser addressed to the profile's personal manager, and any
 * other kind opens the Loyalty screen. Branch 1 and the default branch read the fragment's
 * viewModel and end by calling clearResults, so each request is handled once; both ignore null
 * values.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.nfg.fizkult.R;

import hammer.system.onsport.navigation.HostActivity;

import app.model.Profile;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

// Observer of the profile screen's events; kind selects which event is handled.
public final class ProfileActionObserver implements Observer {
   /**
    * Its viewModel must be set before branch 1 or the default branch sees a non-null value, or the
    * read throws.
    */
   public final ProfileFragment fragment;
   public final int kind;

   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      ProfileFragment fragment = this.fragment;
      switch(kind) {
      case 0: {
         Boolean finished = (Boolean)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Null and FALSE do nothing, and a detached fragment with no activity is skipped as well.
         if (finished != null && Intrinsics.areEqual(finished, Boolean.TRUE)) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
               activity.finish();
            }
         }
         return;
      }
      case 1: {
         Boolean requested = (Boolean)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Any non-null value, TRUE or FALSE, counts as a request; null, which clearResults
         // writes, is ignored.
         if (requested != null) {
            ProfileViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            Profile profile = viewModel.profile.getValue();
            if (profile != null) {
               Profile manager = profile.getPersonalManager();
               if (manager != null) {
                  String email = manager.getEmail();
                  if (email != null) {
                     Intent intent = new Intent("android.intent.action.VIEW");
                     // The manager's address is appended to the mailto: scheme; with no profile,
                     // manager or email no chooser opens.
                     String mailUri = "mailto:".concat(email);
                     intent.setType("message/rfc822");
                     intent.setData(Uri.parse(mailUri));
                     fragment.startActivity(Intent.createChooser(intent,
                           fragment.getString(R.string.common_email_chooser_title)));
                  }
               }
            }
            // As with the call request, the mail request is used up whether or not the chooser opened.
            viewModel.clearResults();
         }

         return;
      }
      default: {
         Boolean requested = (Boolean)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         if (requested != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               Screen screen = Screen.Loyalty;
               ScreenTransition transition = ScreenTransition.SlideInFromBottom;
               Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                     HostActivity.class, "fragmentType", screen);
               // When this check returns true only an error is logged and no screen opens, yet
               // clearResults below still runs.
               if (q_2.i(intent, "activityAnimation", transition, screen)) {
                  Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
               } else if (activity instanceof HostActivity) {
                  ((HostActivity)activity).openFragment(screen, null, false, false);
               } else {
                  // Reached only outside a HostActivity: a new HostActivity is started with no
                  // bundle and with hideBackButton and hideActionBar false.
                  intent.putExtra("bundle", (Bundle)null);
                  intent.putExtra("hideBackButton", false);
                  intent.putExtra("hideActionBar", false);
                  activity.startActivity(intent);
               }

               // With no activity this step is skipped, so the request value stays set.
               ProfileViewModel viewModel = fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               viewModel.clearResults();
            }
         }

         return;
      }
      }

   }

   /**
    * kind is not checked; every value other than 0 or 1 takes the Loyalty branch.
    */
   public ProfileActionObserver(ProfileFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
