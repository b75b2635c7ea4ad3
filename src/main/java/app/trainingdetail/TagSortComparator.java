/*
 * Orders Tag elements by ascending weight with Kotlin compareValues, casting each element to Tag.
 */
package app.trainingdetail;

import app.model.Tag;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TagSortComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Tag) first).getWeight(), ((Tag) second).getWeight());
    }
}
