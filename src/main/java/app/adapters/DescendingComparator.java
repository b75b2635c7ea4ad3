package app.adapters;

import java.util.Comparator;

import model.Service;

import app.solnevik.y0;
import kotlin.comparisons.ComparisonsKt;

// Orders services by service type, highest first.
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are passed to y0.s in swapped order, which reverses its ordering.
        return ComparisonsKt.compareValues(((Service) obj2).getServiceType(), ((Service) obj).getServiceType());
    }
}
