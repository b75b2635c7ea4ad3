/*
 * Applies profile changes and one-shot requests to a ProfileFragment, choosing a branch by kind.
 * Kind 0 renders a Profile into the fragment's binding: both photos, the SMS and email check
 * icons, the personal manager block, the card colour, and a card click listener of
 * ProfileClickListener kind 2. Kind 1 offers to dial the personal manager's phone through a
 * CommonDialog, and any other kind opens the PersonalData screen the same way
 * ProfileActionObserver opens Loyalty. Kind 1 and the default branch act on any non-null value and
 * then call clearResults. Each branch throws if fragment.binding or fragment.viewModel is unset
 * where it reads them.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.y;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.nfg.fizkult.R;

import app.binding.FormBinding3;

import app.dialog.CommonDialog;

import app.membership5.ActionClickListener;

import app.ui.common.ProfileImageLoader;

import hammer.system.onsport.navigation.HostActivity;

import app.model.ChainSection;
import app.model.Profile;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

// Observer of the profile data and of the call and personal data events; kind selects which one is handled.
public final class ProfileDataObserver implements Observer {
   /**
    * The fragment whose binding, viewModel, context and activity each branch reads.
    */
   public final ProfileFragment fragment;
   /**
    * Either 0, 1, or anything else for the default branch; it is fixed at construction.
    */
   public final int kind;

   @Override
   public final void onChanged(Object value) {
      int kind = this.kind;
      ProfileFragment fragment = this.fragment;
      switch(kind) {
      case 0: {
         Profile profile = (Profile)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // A null profile leaves every view as it was.
         if (profile != null) {
            BaseRequestOptions<?> baseOptions = new RequestOptions().error(R.drawable.ic_photo_empty);
            Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions().error(R.drawable.ic_photo_empty)");
            RequestOptions options = (RequestOptions)baseOptions;
            FormBinding3 binding = fragment.binding;
            // binding is null until the fragment sets it, and reading it then throws instead of
            // drawing.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ImageView managerPhoto = binding.managerPhoto;
            Intrinsics.checkNotNullExpressionValue(managerPhoto, "binding.managerPhoto");
            Profile manager = profile.getPersonalManager();
            // With no personal manager, null is passed to ProfileImageLoader.load as the photo.
            ProfileImageLoader.load(managerPhoto, manager != null ? manager.getPhoto() : null);
            FormBinding3 photoBinding = fragment.binding;
            if (photoBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ImageView photo = photoBinding.photo;
            Intrinsics.checkNotNullExpressionValue(photo, "binding.photo");
            ProfileImageLoader.load(photo, profile.getPhoto());
            Boolean smsSubscribed = profile.getSubscriptionSms();
            Boolean subscribed = Boolean.TRUE;
            // Only an explicit TRUE shows the SMS check mark; false or null hides the icon.
            if (Intrinsics.areEqual(smsSubscribed, subscribed)) {
               FormBinding3 smsBinding = fragment.binding;
               if (smsBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // 0 is View.VISIBLE and 8 is View.GONE; the filled check drawable is set again on
               // each visible update.
               smsBinding.imageSecond.setVisibility(0);
               FormBinding3 smsIconBinding = fragment.binding;
               if (smsIconBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               Context context = fragment.requireContext();
               Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_ok_filled);
               smsIconBinding.imageSecond.setImageDrawable(drawable);
            } else {
               binding.imageSecond.setVisibility(8);
            }

            // The email icon on imageFirst follows the same rule as SMS: only TRUE shows it.
            if (Intrinsics.areEqual(profile.getSubscriptionEmail(), subscribed)) {
               FormBinding3 emailBinding = fragment.binding;
               if (emailBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               emailBinding.imageFirst.setVisibility(0);
               FormBinding3 emailIconBinding = fragment.binding;
               if (emailIconBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               Context context = fragment.requireContext();
               Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_ok_filled);
               emailIconBinding.imageFirst.setImageDrawable(drawable);
            } else {
               binding.imageFirst.setVisibility(8);
            }

            Profile managerForSection = profile.getPersonalManager();
            // The personal manager block is shown only for a manager with a uid and a fitting section list.
            managerSection: {
               // With no manager, or a manager without a uid, control goes straight to the hide
               // step below.
               if ((managerForSection != null ? managerForSection.getUid() : null) != null && !Intrinsics.areEqual("brandalpha", "brandbeta")) {
                  ProfileViewModel viewModel = fragment.viewModel;
                  if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     throw null;
                  }

                  ArrayList<ChainSection> sections = viewModel.permissions.getValue();
                  boolean hidden = true;
                  // A null permissions list, before features are loaded, counts as allowed. An
                  // empty list hides the block, and a list containing personalManager shows it.
                  if (sections == null || sections.contains(ChainSection.personalManager)) {
                     hidden = false;
                  }

                  if (!hidden) {
                     FormBinding3 managerBinding = fragment.binding;
                     if (managerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     managerBinding.layoutFrame.setVisibility(0);
                     // Leaving the labeled block skips the hide step; every other path through it
                     // falls through to GONE.
                     break managerSection;
                  }
               }

               FormBinding3 managerBinding = fragment.binding;
               if (managerBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               managerBinding.layoutFrame.setVisibility(8);
            }

            // The number is used as a colour resource id for ContextCompat.getColor; null keeps
            // the current card background.
            Number ratingColor = profile.getRatingColor();
            if (ratingColor != null) {
               int colorRes = ratingColor.intValue();
               FormBinding3 cardBinding = fragment.binding;
               if (cardBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               int color = ContextCompat.getColor(fragment.requireContext(), colorRes);
               cardBinding.cardContainer.setCardBackgroundColor(color);
            }

            FormBinding3 clickBinding = fragment.binding;
            if (clickBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Each profile emission sets a new listener, replacing the old one; kind 2 reaches
            // ProfileClickListener's default branch and raises personalDataRequest.
            ProfileClickListener listener = new ProfileClickListener(fragment, 2);
            clickBinding.cardContainer.setOnClickListener(listener);
         }

         return;
      }
      case 1: {
         Boolean requested = (Boolean)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Any non-null value counts as a request; null, which clearResults writes, is ignored.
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
                  String phone = manager.getPhone();
                  if (phone != null) {
                     // The dial prompt text is built from this string resource together with the
                     // phone.
                     String format = fragment.getString(R.string.common_dial_phone_number);
                     Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.common_dial_phone_number)");
                     String message = y.h(new Object[]{phone}, 1, format, "format(format, *args)");
                     CommonDialog dialog = new CommonDialog(message, null, true, null, 10);
                     // The positive action receives the phone, the fragment and the dialog itself;
                     // the dialog lives in the child fragment manager under the DialPhoneDialog
                     // tag.
                     dialog.positiveListener = new ActionClickListener(7, phone, fragment, dialog);
                     dialog.show(fragment.getChildFragmentManager(), "DialPhoneDialog");
                  }
               }
            }

            // clearResults runs right after show, and also when no profile, manager or phone
            // exists, so the request is used up whether or not a dialog appeared.
            ProfileViewModel resultModel = fragment.viewModel;
            if (resultModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            resultModel.clearResults();
         }

         return;
      }
      default: {
         Boolean requested = (Boolean)value;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         if (requested != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               // Same launch flow as Loyalty in ProfileActionObserver, with PersonalData as the
               // target and the same transition.
               Screen screen = Screen.PersonalData;
               ScreenTransition transition = ScreenTransition.SlideInFromBottom;
               Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                     HostActivity.class, "fragmentType", screen);
               // When this check returns true only an error is logged and nothing opens;
               // clearResults still runs.
               if (q_2.i(intent, "activityAnimation", transition, screen)) {
                  Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
               } else if (activity instanceof HostActivity) {
                  ((HostActivity)activity).openFragment(screen, null, false, false);
               } else {
                  // Reached only outside a HostActivity: starts a new HostActivity with no bundle
                  // and with hideBackButton and hideActionBar false; inside a HostActivity the
                  // screen opens as a fragment instead.
                  intent.putExtra("bundle", (Bundle)null);
                  intent.putExtra("hideBackButton", false);
                  intent.putExtra("hideActionBar", false);
                  activity.startActivity(intent);
               }

               // Skipped when there is no activity, leaving the request value set.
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
    * kind is not validated; any value other than 0 or 1 reaches the default branch.
    */
   public ProfileDataObserver(ProfileFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
