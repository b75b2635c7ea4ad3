/*
 * Orders tags by the wrapped comparator first and breaks ties by tag string with Kotlin's
 * compareValues, which puts null first. For example, equal weights with tags "b" and "a" give a
 * base result of 0, so "a" sorts first.
 */
package app.membership7;

import app.model.Tag;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChainedComparator<T> implements Comparator<Tag> {
    public final Comparator<Tag> baseComparator;

    public ChainedComparator(OrderComparator orderComparator) {
        baseComparator = orderComparator;
    }


    @Override
    public final int compare(Tag t1, Tag t2) {
        int comparison = baseComparator.compare(t1, t2);
        return comparison == 0 ? ComparisonsKt.compareValues(t1.getTag(), t2.getTag()) : comparison;
    }
}
