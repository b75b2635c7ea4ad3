/*
 * Drives the more-tab fragment from its AccountViewModel's LiveData, with caseId fixing the
 * branch. Case 0 rebuilds the whole menu from a GeneralCache: it adds rows depending on the debt
 * amount and the ChainSection entries in packageList, swaps them into the fragment's Navigator and
 * inflates their views into the binding's items layout. Cases 1 and 2 open the feedback screen and
 * support chat, and case 3 starts payment through secondLauncher; each of these calls clearEvents
 * after handling a non-null value. Any other caseId shows or hides the loading dialog.
 */
package app.menu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import app.binding.ProfileBinding;
import app.listitems.DividerItem;
import app.listitems.TwoTextItem;
import app.model.ChainSection;
import app.model.GeneralCache;
import app.model.PaymentPackage;
import app.model.Profile;
import app.observers.AvailableFeaturesViewModel;
import app.observers.BaseFragment;
import app.ui.items.ClickHandler;
import app.ui.items.ListItem;
import app.navigation.Navigator;

import com.nfg.fizkult.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;


import java.util.ArrayList;
import java.util.Iterator;

import systems.belsalio.chats_core.ui.chat.ActivitySupport;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;
import kotlin.collections.CollectionsKt;
import util.PriceFormatter;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

public final class MenuObserver implements Observer {
   /**
    * Selects the branch in onChanged: 0 is the menu, 1 feedback, 2 support chat, 3 payment, and
    * any other value the loading indicator.
    */
   public final int caseId;
   public final MoreTabFragment fragment;

   public MenuObserver(MoreTabFragment fragment, int caseId) {
      this.caseId = caseId;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      MoreTabFragment fragment = this.fragment;
      switch(this.caseId) {
      case 0: {
         GeneralCache cache = (GeneralCache)value;
         int classInit = MoreTabFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The GeneralCache value must be non-null; a null emission throws here before any row is
         // built.
         Intrinsics.checkNotNullExpressionValue(cache, "it");
         // Rows are added in display order and most are followed by a DividerItem; the
         // certificates, feedback and change-account rows are added unconditionally, and the rest
         // depend on the checks below.
         ArrayList list = new ArrayList<>();
         PaymentPackage paymentPackage = cache.getPaymentPackage();
         // The debt row needs a non-null, non-zero amount. A null amount fails the later null
         // check because areEqual(null, 0.0f) is false, and 0.0 is skipped as no debt.
         if (paymentPackage != null && !Intrinsics.areEqual(paymentPackage.getAmount(), 0.0f) && paymentPackage.getAmount() != null) {
            // The int passed to TwoTextItem differs for each row and does not follow display
            // order.
            TwoTextItem debtItem = new TwoTextItem(0);
            String debtTitle = fragment.getString(R.string.debt);
            Intrinsics.checkNotNullExpressionValue(debtTitle, "getString(R.string.debt)");
            debtItem.title = debtTitle;
            debtItem.imageResId = R.drawable.ic_debt_2;
            // The float is truncated toward zero for display, so an amount of 149.99 shows as 149,
            // and -0.5 passes the non-zero check but shows as 0.
            String debtValue = fragment.getString(R.string.currency, Integer.valueOf((int) paymentPackage.getAmount().floatValue()));
            Intrinsics.checkNotNullExpressionValue(debtValue, "getString(\n             \u2026t()\n                    )");
            debtItem.subtitle = debtValue;
            // Only the debt row sets a text color; the other rows set none.
            debtItem.textColor = ContextCompat.getColor(fragment.requireContext(), R.color.red);
            list.add(debtItem);
            list.add(new DividerItem());
         }

         // viewModel is late-initialised, so reading it unset throws
         // UninitializedPropertyAccessException; it is re-read before every section check below.
         AccountViewModel viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         // Each optional row below is shown only when packageList contains its ChainSection; a
         // null list hides all of them but not the unconditional rows.
         ArrayList<ChainSection> sections = viewModel.packageList.getValue();
         if (sections != null && sections.contains(ChainSection.balance)) {
            TwoTextItem balanceItem = new TwoTextItem(1);
            String balanceTitle = fragment.getString(R.string.score);
            Intrinsics.checkNotNullExpressionValue(balanceTitle, "getString(R.string.score)");
            balanceItem.title = balanceTitle;
            balanceItem.imageResId = R.drawable.ic_score;
            // Once the balance section is present, a null balance is shown as 0 rather than hiding
            // the row.
            String balanceValue = fragment.getString(R.string.currency,
                  Integer.valueOf(cache.getBalance() != null ? (int) cache.getBalance().floatValue() : 0));
            Intrinsics.checkNotNullExpressionValue(balanceValue, "getString(\n             \u2026 else 0\n                )");
            balanceItem.subtitle = balanceValue;
            list.add(balanceItem);
            list.add(new DividerItem());
         }

         viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         sections = viewModel.packageList.getValue();
         if (sections != null && sections.contains(ChainSection.bonus)) {
            TwoTextItem bonusItem = new TwoTextItem(10);
            String bonusTitle = fragment.getString(R.string.bonus);
            Intrinsics.checkNotNullExpressionValue(bonusTitle, "getString(R.string.bonus)");
            bonusItem.title = bonusTitle;
            String bonusValue = fragment.getString(R.string.currency,
                  Integer.valueOf(cache.getBonus() != null ? (int) cache.getBonus().floatValue() : 0));
            Intrinsics.checkNotNullExpressionValue(bonusValue, "getString(\n             \u2026 else 0\n                )");
            bonusItem.subtitle = bonusValue;
            bonusItem.imageResId = R.drawable.ic_bonus;
            list.add(bonusItem);
            list.add(new DividerItem());
         }

         viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         sections = viewModel.packageList.getValue();
         if (sections != null && sections.contains(ChainSection.membershipInfo)) {
            TwoTextItem seasonTicketsItem = new TwoTextItem(2);
            String seasonTicketsTitle = fragment.getString(R.string.season_tickets);
            Intrinsics.checkNotNullExpressionValue(seasonTicketsTitle, "getString(R.string.season_tickets)");
            seasonTicketsItem.title = seasonTicketsTitle;
            seasonTicketsItem.imageResId = R.drawable.ic_season_tickets;
            list.add(seasonTicketsItem);
            list.add(new DividerItem());
         }

         viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         sections = viewModel.packageList.getValue();
         if (sections != null && sections.contains(ChainSection.packageInfo)) {
            TwoTextItem servicePackagesItem = new TwoTextItem(3);
            String servicePackagesTitle = fragment.getString(R.string.service_packages);
            Intrinsics.checkNotNullExpressionValue(servicePackagesTitle, "getString(R.string.service_packages)");
            servicePackagesItem.title = servicePackagesTitle;
            servicePackagesItem.imageResId = R.drawable.ic_service_packages;
            list.add(servicePackagesItem);
            list.add(new DividerItem());
         }

         TwoTextItem certificatesItem = new TwoTextItem(5);
         String certificatesTitle = fragment.getString(R.string.certificates);
         Intrinsics.checkNotNullExpressionValue(certificatesTitle, "getString(R.string.certificates)");
         certificatesItem.title = certificatesTitle;
         certificatesItem.imageResId = R.drawable.ic_certificates;
         list.add(certificatesItem);
         list.add(new DividerItem());
         viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         sections = viewModel.packageList.getValue();
         if (sections != null && sections.contains(ChainSection.attachBankCard)) {
            TwoTextItem paymentMethodsItem = new TwoTextItem(4);
            String paymentMethodsTitle = fragment.getString(R.string.payment_methods);
            Intrinsics.checkNotNullExpressionValue(paymentMethodsTitle, "getString(R.string.payment_methods)");
            paymentMethodsItem.title = paymentMethodsTitle;
            paymentMethodsItem.imageResId = R.drawable.ic_payment_methods;
            list.add(paymentMethodsItem);
            list.add(new DividerItem());
         }

         viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         sections = viewModel.packageList.getValue();
         if (sections != null && sections.contains(ChainSection.financialHistory)) {
            TwoTextItem historyItem = new TwoTextItem(7);
            String historyTitle = fragment.getString(R.string.operations_history);
            Intrinsics.checkNotNullExpressionValue(historyTitle, "getString(R.string.operations_history)");
            historyItem.title = historyTitle;
            historyItem.imageResId = R.drawable.ic_operations_history;
            list.add(historyItem);
            list.add(new DividerItem());
         }

         viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         sections = viewModel.packageList.getValue();
         if (sections != null && sections.contains(ChainSection.faqList)) {
            TwoTextItem faqItem = new TwoTextItem(8);
            String faqTitle = fragment.getString(R.string.questions_answers);
            Intrinsics.checkNotNullExpressionValue(faqTitle, "getString(R.string.questions_answers)");
            faqItem.title = faqTitle;
            faqItem.imageResId = R.drawable.ic_question_square;
            list.add(faqItem);
            list.add(new DividerItem());
         }

         TwoTextItem feedbackItem = new TwoTextItem(11);
         String feedbackTitle = fragment.getString(R.string.feedback);
         Intrinsics.checkNotNullExpressionValue(feedbackTitle, "getString(R.string.feedback)");
         feedbackItem.title = feedbackTitle;
         feedbackItem.imageResId = R.drawable.ic_questions_answers;
         list.add(feedbackItem);
         list.add(new DividerItem());
         viewModel = fragment.viewModel;
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }

         sections = viewModel.packageList.getValue();
         // Unlike the other rows, the lockers row adds no divider of its own. The divider at the
         // next step is added either way, so exactly one divider sits before the change-account
         // row.
         if (sections != null && sections.contains(ChainSection.rentedLockerList)) {
            TwoTextItem lockersItem = new TwoTextItem(6);
            String lockersTitle = fragment.getString(R.string.lockers_and_safes);
            Intrinsics.checkNotNullExpressionValue(lockersTitle, "getString(R.string.lockers_and_safes)");
            lockersItem.title = lockersTitle;
            lockersItem.imageResId = R.drawable.ic_lockers_and_safes;
            list.add(lockersItem);
         }

         list.add(new DividerItem());
         // This row is added last on every path, so CollectionsKt.last below is always this row.
         // Because each branch above adds its row before its divider and some rows are
         // unconditional, list.get(0) is always a TwoTextItem too.
         TwoTextItem changeAccountItem = new TwoTextItem(9);
         String changeAccountTitle = fragment.getString(R.string.change_account);
         Intrinsics.checkNotNullExpressionValue(changeAccountTitle, "getString(R.string.change_account)");
         changeAccountItem.title = changeAccountTitle;
         changeAccountItem.imageResId = R.drawable.ic_change_account;
         list.add(changeAccountItem);
         // Round the top corners of the first item and the bottom corners of the last one
         ((TwoTextItem) list.get(0)).background = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.background_rounded16_top);
         ((TwoTextItem) CollectionsKt.last(list)).background = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.background_rounded16_bottom);
         Navigator navigator = fragment.navigator;
         if (navigator != null) {
            // Each item of the previous menu gets detachFromParent before the navigator switches
            // to the new list. With a null navigator nothing is detached, swapped or rendered, and
            // the new list is dropped.
            Iterator iterator = ((ArrayList) navigator.items).iterator();

            while(iterator.hasNext()) {
               ((ListItem) iterator.next()).detachFromParent();
            }
         }

         Navigator currentNavigator = fragment.navigator;
         if (currentNavigator != null) {
            currentNavigator.items = list;
         }

         // Rendering uses the same navigator reference that has just received the list.
         if (currentNavigator != null) {
            ProfileBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // binding is late-initialised as well and throws if the fragment's view has not been
            // bound yet.
            LinearLayout layout = binding.itemsLayout;
            Intrinsics.checkNotNullExpressionValue(layout, "binding.llMenu");
            LayoutInflater layoutInflater = fragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            layout.setFocusableInTouchMode(true);
            for (ListItem item : (ArrayList<ListItem>) currentNavigator.items) {
               item.detachFromParent();
               layout.addView(item.createView(layoutInflater, layout));
               View clickableView = item.getClickableView();
               if (clickableView != null) {
                  // Each ClickHandler is built with the navigator and the item itself; items whose
                  // getClickableView returns null get no click handler.
                  clickableView.setOnClickListener(new ClickHandler(0, currentNavigator, item));
               }
            }
         }
         return;
      }
      case 1: {
         Boolean open = (Boolean)value;
         int classInit = MoreTabFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Any non-null value opens the feedback screen, FALSE included; only null is ignored.
         if (open != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               Screen screen = Screen.Feedback;
               ScreenTransition transition = ScreenTransition.SlideInFromBottom;
               Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                     HostActivity.class, "fragmentType", screen);
               // On a true result from this check, only an error is logged and nothing opens.
               // Otherwise a HostActivity opens the Feedback screen through openFragment, and any
               // other activity starts a new HostActivity with the built intent.
               if (q_2.i(intent, "activityAnimation", transition, screen)) {
                  Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
               } else if (activity instanceof HostActivity) {
                  ((HostActivity) activity).openFragment(screen, null, false, false);
               } else {
                  // These extras carry the same values as the openFragment call: a null bundle and
                  // false for both hide flags.
                  intent.putExtra("bundle", (Bundle) null);
                  intent.putExtra("hideBackButton", false);
                  intent.putExtra("hideActionBar", false);
                  activity.startActivity(intent);
               }
            }

            // clearEvents is called even when no activity was attached, so in that case the value
            // is handled without opening anything.
            AccountViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.clearEvents();
         }
         return;
      }
      case 2: {
         Boolean open = (Boolean)value;
         int classInit = MoreTabFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // As in case 1, any non-null value triggers the launch.
         if (open != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               // The same fragment.viewModel is read through its AvailableFeaturesViewModel
               // supertype to reach availability.
               AvailableFeaturesViewModel featuresViewModel = fragment.viewModel;
               if (featuresViewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               // The chat opens only once availability holds a Profile. A null uid is passed as an
               // empty string, the name is formatted with Profile.NameFormat.FnLn, and the last
               // argument is always empty.
               Profile profile = featuresViewModel.availability.getValue();
               if (profile != null) {
                  ActivitySupport.Companion companion = ActivitySupport.Companion;
                  String uid = profile.getUid();
                  companion.launch(activity, uid == null ? "" : uid, profile.formatName(Profile.NameFormat.FnLn), "");
               }
            }

            AccountViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.clearEvents();
         }
         return;
      }
      case 3: {
         CustomerOrderRequestObject order = (CustomerOrderRequestObject)value;
         int classInit = MoreTabFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // A null order is ignored, and clearEvents is not called for it.
         if (order != null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               Intent intent = new Intent(activity, PaymentActivity.class);
               // The order is serialised with PriceFormatter.toJson into the customerOrder extra,
               // and the launch goes through secondLauncher, so its result reaches the callback
               // that launcher was registered with.
               intent.putExtra("customerOrder", PriceFormatter.toJson(order));
               fragment.secondLauncher.launch(intent);
            }

            AccountViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.clearEvents();
         }
         return;
      }
      default: {
         Boolean loading = (Boolean)value;
         int classInit = MoreTabFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Only TRUE shows the loading dialog; FALSE and null both dismiss it, and dismiss is
         // skipped when no dialog has been created.
         if (loading != null && loading) {
            BaseFragment.showLoading(fragment);
         } else {
            DialogFragment loadingDialog = fragment.loadingDialog;
            if (loadingDialog != null) {
               loadingDialog.dismiss();
            }
         }
         return;
      }
      }
   }
}
