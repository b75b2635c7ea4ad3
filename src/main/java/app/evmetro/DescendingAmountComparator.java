/*
 * Orders loan details by parts count from largest to smallest; passing b before a to compareValues
 * reverses the natural ascending order.
 */
package app.evmetro;

import kotlin.comparisons.ComparisonsKt;
import app.model.BankLoanDetails;

import java.util.Comparator;

public final class DescendingAmountComparator<T> implements Comparator {
    public DescendingAmountComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((BankLoanDetails) b).getPartsCount(), ((BankLoanDetails) a).getPartsCount());
    }
}
