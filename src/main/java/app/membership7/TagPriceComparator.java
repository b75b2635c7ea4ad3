/*
 * Sorts Tag elements by ascending weight through Kotlin compareValues, casting each element to
 * Tag.
 */
package app.membership7;

import app.model.Tag;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TagPriceComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Tag) first).getWeight(), ((Tag) second).getWeight());
    }
}
