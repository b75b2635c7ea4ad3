package app.roomrent;

import app.model.RoomRent;

import java.util.Comparator;

import app.solnevik.y0;

/**
 * Orders rooms by their start date.
 */
public final class WeekStartComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return y0.s(((RoomRent) first).getStartDate(), ((RoomRent) second).getStartDate());
    }
}
