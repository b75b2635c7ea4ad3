/*
 * Orders Gym items by their order value, with nulls first, and throws on non-Gym items.
 */
package prirelia;

import app.model.Gym;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Gym) t).getOrder(), ((Gym) t2).getOrder());
    }
}
