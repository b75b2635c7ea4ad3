/*
 * Keeps a schedule whose pre-booked flag differs from the chosen value, using Intrinsics.areEqual,
 * so a null on one side counts as different.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
public final class NotPreBookedMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NotPreBookedMatcher INSTANCE = new NotPreBookedMatcher();

    public NotPreBookedMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        return !Intrinsics.areEqual(e.getPreBooked(), v);
    }
}
