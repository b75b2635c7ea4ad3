package app.adapters;

import java.util.Comparator;

import model.Service;

import app.solnevik.y0;

// Orders services by service type, highest first.
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are passed to y0.s in swapped order, which reverses its ordering.
        return y0.s(((Service) obj2).getServiceType(), ((Service) obj).getServiceType());
    }
}
