package app.membership;

import app.ui.common.DateTime;

import app.model.MembershipPaymentSchedule;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders payment schedules by date in epoch milliseconds. A null entry or null date gives a null
 * key, and compareValues compares the two keys.
 */
public final class StartDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        MembershipPaymentSchedule membershipPaymentSchedule = (MembershipPaymentSchedule) first;
        Long secondTime = null;
        DateTime date;
        Long firstTime = (membershipPaymentSchedule == null || (date = membershipPaymentSchedule.getDate()) == null) ? null : Long.valueOf(date.toDate().getTime());
        MembershipPaymentSchedule membershipPaymentSchedule2 = (MembershipPaymentSchedule) second;
        if (membershipPaymentSchedule2 != null) {
            DateTime secondDate = membershipPaymentSchedule2.getDate();
            if (secondDate != null) {
                secondTime = Long.valueOf(secondDate.toDate().getTime());
            }
        }
        return ComparisonsKt.compareValues(firstTime, secondTime);
    }
}
