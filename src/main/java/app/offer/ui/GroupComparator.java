/*
 * Orders OfferDataDocument values by getOrder through Kotlin's compareValues, which places a null
 * order before any non-null one.
 */
package app.offer.ui;

import app.model.OfferDataDocument;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GroupComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((OfferDataDocument)o1).getOrder(), ((OfferDataDocument)o2).getOrder());
    }
}
