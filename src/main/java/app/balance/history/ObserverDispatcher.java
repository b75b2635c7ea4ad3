/*
 * A LiveData Observer for the balance history fragment whose kind picks its reaction. Kind 0
 * receives the selected operation, opens HistoryBottomSheet for it and clears the selection. Every
 * other kind receives the history list and posts it to the fragment's RecyclerView through
 * MultiRunnable. Both reactions ignore null values and throw if the fragment's viewModel or
 * binding is not yet assigned.
 */
package app.balance.history;

import androidx.lifecycle.Observer;

import app.binding.RefreshListBinding4;

import app.callbacks2.MultiRunnable;

import app.model.FinancialHistoryOperation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcher implements Observer {
    /**
     * 0 selects the selected-operation reaction; every other value selects the list reaction.
     */
    public final int kind;
    public final BalanceHistoryFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        BalanceHistoryFragment balanceHistoryFragment = this.owner;
        switch (i) {
            case 0:
                FinancialHistoryOperation financialHistoryOperation = (FinancialHistoryOperation) obj;
                int i10 = BalanceHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(balanceHistoryFragment, "this$0");
                // A null value arrives when the selection is cleared below, so it is skipped.
                if (financialHistoryOperation != null) {
                    HistoryBottomSheet historyBottomSheet = new HistoryBottomSheet(financialHistoryOperation);
                    historyBottomSheet.show(balanceHistoryFragment.getChildFragmentManager(), "BottomSheet");
                    BalanceHistoryViewModel balanceHistoryViewModel = balanceHistoryFragment.viewModel;
                    if (balanceHistoryViewModel != null) {
                        // Clearing the selection keeps LiveData from delivering the same operation
                        // again, for example when the observer becomes active again, which would
                        // open a second sheet.
                        balanceHistoryViewModel.selectedItem.setValue(null);
                        return;
                    } else {
                        // Reaching here before viewModel is assigned throws.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                ArrayList arrayList = (ArrayList) obj;
                int i11 = BalanceHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(balanceHistoryFragment, "this$0");
                if (arrayList != null) {
                    RefreshListBinding4 refreshListBinding4 = balanceHistoryFragment.binding;
                    if (refreshListBinding4 != null) {
                        // post queues the runnable on the view's main-thread queue instead of
                        // running it inside the LiveData callback.
                        MultiRunnable multiRunnable = new MultiRunnable(10, arrayList, balanceHistoryFragment);
                        refreshListBinding4.recyclerView.post(multiRunnable);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }

    public ObserverDispatcher(BalanceHistoryFragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }
}
