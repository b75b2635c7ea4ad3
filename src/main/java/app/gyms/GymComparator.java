/*
 * Orders Gym objects by getOrder() ascending using compareValues, which puts a null order before
 * any non-null one.
 */
package app.gyms;

import app.model.Gym;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
public final class GymComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((Gym) o1).getOrder(), ((Gym) o2).getOrder());
    }
}
