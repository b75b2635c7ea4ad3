package app.gyms;

import app.model.Gym;

import app.solnevik.CompareUtil;

import java.util.Comparator;

/**
 * Orders gyms by getOrder(); both arguments must be Gym or the cast throws.
 */
@SuppressWarnings("rawtypes")
public final class GymComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return CompareUtil.compare(((Gym) o1).getOrder(), ((Gym) o2).getOrder());
    }
}
