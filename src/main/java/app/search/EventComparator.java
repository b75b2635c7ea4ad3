/*
 * Orders Gym objects by their getOrder values using Kotlin's compareValues, which ranks null
 * before any non-null value.
 */
package app.search;

import app.model.Gym;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EventComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Gym gym = (Gym) obj;
        Gym gym2 = (Gym) obj2;
        return ComparisonsKt.compareValues(gym.getOrder(), gym2.getOrder());
    }
}
