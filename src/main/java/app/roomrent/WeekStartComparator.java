/*
 * Orders RoomRent objects by start date for RoomListLoader; compareValues places null start dates
 * before any date.
 */
package app.roomrent;

import app.model.RoomRent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders rooms by their start date.
 */
public final class WeekStartComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast, so any element that is not a RoomRent throws
        // ClassCastException.
        return ComparisonsKt.compareValues(((RoomRent) first).getStartDate(), ((RoomRent) second).getStartDate());
    }
}
