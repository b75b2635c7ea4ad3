/*
 * Orders MembershipService items by their service type via compareValues, which ranks a null type
 * before any other value.
 */
package app.membership;

import app.model.MembershipService;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriceComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((MembershipService) first).getServiceType(), ((MembershipService) second).getServiceType());
    }
}
