/*
 * Sorts gift groups with Kotlin's compareValues on their group type, so a group whose type is null
 * comes before any group that has one.
 */
package membership2;

import app.model.MembershipGiftGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders gift groups by their section type
public final class ItemTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((MembershipGiftGroup) obj).getTypeGiftGroup(), ((MembershipGiftGroup) obj2).getTypeGiftGroup());
    }
}
