/*
 * Orders tags by weight, ascending, with Kotlin's compareValues, so a null weight comes first.
 */
package app.membership7;

import app.model.Tag;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OrderComparator<T> implements Comparator<Tag> {
    @Override
    public final int compare(Tag a, Tag b) {
        return ComparisonsKt.compareValues(a.getWeight(), b.getWeight());
    }
}
