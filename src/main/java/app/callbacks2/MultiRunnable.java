package app.callbacks2;

import java.util.ArrayList;

import app.balance.history.BalanceHistoryFragment;
import app.model.FinancialHistoryOperation;
import app.ui.common.DateTime;

/**
 * Work posted to a view, chosen by kind. Kind 10 (app.balance.history.ObserverDispatcher) shows
 * BalanceHistoryFragment's operations, each day under its date header.
 */
public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        ArrayList<?> operations = (ArrayList<?>) this.first;
        BalanceHistoryFragment fragment = (BalanceHistoryFragment) this.second;
        ArrayList<Object> rows = new ArrayList<>();
        DateTime day = null;
        for (Object element : operations) {
            // The null that PaginationScrollListener appends while a page loads has no row.
            if (element instanceof FinancialHistoryOperation) {
                FinancialHistoryOperation operation = (FinancialHistoryOperation) element;
                if (day == null || !day.isSameDay(operation.getDate())) {
                    day = new DateTime(operation.getDate());
                    day.clearTime();
                    rows.add(day);
                }
                rows.add(operation);
            }
        }
        fragment.adapter.setData(rows);
    }
}
