package prirelia;

import app.model.Gym;

import java.util.Comparator;

import app.solnevik.y0;

/**
 * Orders gyms by getOrder; a null gym throws.
 */
public final class SortKeyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return y0.s(((Gym) t).getOrder(), ((Gym) t2).getOrder());
    }
}
