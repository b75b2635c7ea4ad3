/*
 * Sorts history operations newest first: compare passes the second argument's date before the
 * first's to Kotlin's null-aware compareValues, which reverses the natural order.
 */
package app.balance.history;

import app.model.FinancialHistoryOperation;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DateDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((FinancialHistoryOperation) obj2).getDate(), ((FinancialHistoryOperation) obj).getDate());
    }
}
