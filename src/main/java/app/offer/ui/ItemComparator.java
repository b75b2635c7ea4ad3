/*
 * Orders OfferDataDocumentField values by getOrder; compareValues ranks a null order before any
 * number, and equal orders compare as zero.
 */
package app.offer.ui;

import app.model.OfferDataDocumentField;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(((OfferDataDocumentField)o1).getOrder(), ((OfferDataDocumentField)o2).getOrder());
    }
}
