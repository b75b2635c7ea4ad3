package app.adapters;

import java.util.Comparator;

import app.model.Service2;

import kotlin.comparisons.ComparisonsKt;

// Orders services by service type, highest first.
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are passed to compareValues in swapped order, which reverses its ordering.
        return ComparisonsKt.compareValues(((Service2) obj2).getServiceType(), ((Service2) obj).getServiceType());
    }
}
