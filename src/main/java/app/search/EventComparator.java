package app.search;

import app.model.Gym;

import java.util.Comparator;

import app.solnevik.y0;

public final class EventComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Gym; anything else throws ClassCastException.
        Gym gym = (Gym) obj;
        Gym gym2 = (Gym) obj2;
        return y0.s(gym.getOrder(), gym2.getOrder());
    }
}
