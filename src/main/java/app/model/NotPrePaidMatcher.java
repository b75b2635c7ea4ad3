/*
 * Keeps a schedule whose pre-paid flag is not equal to the chosen value; a value of true drops
 * each schedule flagged true and keeps the rest.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
public final class NotPrePaidMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NotPrePaidMatcher INSTANCE = new NotPrePaidMatcher();

    public NotPrePaidMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        return !Intrinsics.areEqual(e.getPrePaid(), v);
    }
}
