/*
 * Function object that stores a tapped history operation in the selectedItem LiveData of the
 * fragment's view model; its Function1 type matches HistoryAdapter.onItemClickListener.
 * ObserverDispatcher of kind 0 handles such values by opening HistoryBottomSheet and then clearing
 * the selection.
 */
package app.balance.history;

import app.model.FinancialHistoryOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryItemSelectAction extends Lambda<Unit> implements Function1<FinancialHistoryOperation, Unit> {
    public final BalanceHistoryFragment fragment;

    public HistoryItemSelectAction(BalanceHistoryFragment balanceHistoryFragment) {
        // Arity 1 is passed to Kotlin's Lambda base, matching the single parameter of invoke.
        super(1);
        this.fragment = balanceHistoryFragment;
    }

    @Override
    public final Unit invoke(FinancialHistoryOperation obj) {
        FinancialHistoryOperation financialHistoryOperation = obj;
        Intrinsics.checkNotNullParameter(financialHistoryOperation, "it");
        BalanceHistoryViewModel balanceHistoryViewModel = this.fragment.viewModel;
        if (balanceHistoryViewModel != null) {
            // LiveData.setValue must run on the main thread, as click callbacks do.
            balanceHistoryViewModel.selectedItem.setValue(financialHistoryOperation);
            return Unit.INSTANCE;
        }
        // Throws if the fragment's viewModel has not been assigned yet.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
