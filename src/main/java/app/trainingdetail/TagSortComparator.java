package app.trainingdetail;

import app.model.Tag;

import java.util.Comparator;

import app.solnevik.y0;

/**
 * Orders Tags by weight. Any element that is not a Tag makes the cast throw.
 */
public final class TagSortComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T first, T second) {
        return y0.s(((Tag) first).getWeight(), ((Tag) second).getWeight());
    }
}
