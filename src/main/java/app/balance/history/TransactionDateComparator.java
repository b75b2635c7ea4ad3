/*
 * Orders history operations newest first, like DateDescendingComparator: later dates sort earlier,
 * through Kotlin's null-aware compareValues applied to swapped arguments.
 */
package app.balance.history;

import app.model.FinancialHistoryOperation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TransactionDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((FinancialHistoryOperation) obj2).getDate(), ((FinancialHistoryOperation) obj).getDate());
    }
}
