/*
 * Serves the more-tab fragment both as an activity-result callback, with caseId choosing the
 * reaction, and as its swipe-to-refresh listener. On RESULT_OK, case 0 navigates to the service
 * package list, and any other case reloads the stored Chain from ChainStore into paymentData.
 * Pull-to-refresh reloads the general cache and then the config, regardless of caseId.
 */
package app.menu;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.Chain;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;

public final class RefreshResultListener implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
   public final int caseId;
   public final MoreTabFragment fragment;

   public RefreshResultListener(MoreTabFragment fragment, int caseId) {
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
         if (result.getResultCode() == -1) {
            AccountViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }

            viewModel.navigate(Screen.ServicePackList);
         }
         return;
      }
      default: {
         ActivityResult result = (ActivityResult)value;
         int classInit = MoreTabFragment.classInit;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         if (result.getResultCode() == -1) {
            Context context = fragment.getContext();
            // A detached fragment has no context, so the reload is skipped. Otherwise the Chain is
            // read through the context and set on paymentData with setValue, which must run on the
            // main thread, as activity-result callbacks do.
            if (context != null) {
               AccountViewModel viewModel = fragment.viewModel;
               if (viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                  throw null;
               }

               Chain chain = Chain.ChainStore.loadChain(context);
               viewModel.paymentData.setValue(chain);
            }
         }
         return;
      }
      }
   }

   @Override
   public final void onRefresh() {
      // onRefresh ignores caseId, so every instance refreshes the same way.
      int classInit = MoreTabFragment.classInit;
      MoreTabFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      AccountViewModel viewModel = fragment.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      // The cache reload is started before the config reload; both are called on each pull, with
      // no check here for a load already in progress.
      viewModel.loadGeneralCache();
      AccountViewModel currentViewModel = fragment.viewModel;
      if (currentViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      currentViewModel.loadConfig();
   }
}
