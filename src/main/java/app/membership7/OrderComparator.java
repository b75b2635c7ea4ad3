package app.membership7;

import app.model.Tag;

import java.util.Comparator;

import app.solnevik.CompareUtil;

/**
 * Compares tags by weight only. Tags with equal weight compare as equal.
 */
public final class OrderComparator<T> implements Comparator<Tag> {
    @Override
    public final int compare(Tag a, Tag b) {
        return CompareUtil.compareValues(a.getWeight(), b.getWeight());
    }
}
