/*
 * Compares two payment schedule entries by the epoch milliseconds of their dates. Either entry may
 * be null or have no date, and such a side counts as a null time.
 */
package app.membership.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.model.MembershipPaymentSchedule;

import app.ui.common.DateTime;

// Orders payment schedule entries by their date.
public final class MembershipPaymentDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        MembershipPaymentSchedule membershipPaymentSchedule = (MembershipPaymentSchedule) first;
        Long l2 = null;
        DateTime date;
        Long l;
        if (membershipPaymentSchedule != null && (date = membershipPaymentSchedule.getDate()) != null) {
            l = date.toDate().getTime();
        } else {
            l = null;
        }
        MembershipPaymentSchedule membershipPaymentSchedule2 = (MembershipPaymentSchedule) second;
        if (membershipPaymentSchedule2 != null) {
            DateTime date2 = membershipPaymentSchedule2.getDate();
            if (date2 != null) {
                l2 = date2.toDate().getTime();
            }
        }
        // compareValues puts a null time before any non-null time and treats two nulls as equal.
        // Entries without a date therefore sort first, and the card binder only sorts entries with
        // future dates.
        return ComparisonsKt.compareValues(l, l2);
    }
}
