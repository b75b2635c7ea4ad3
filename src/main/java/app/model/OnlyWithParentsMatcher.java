/*
 * Unlike the Not matchers, this keeps only schedules whose with-parents flag equals the chosen
 * value, so a value of false also drops schedules flagged true.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
public final class OnlyWithParentsMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final OnlyWithParentsMatcher INSTANCE = new OnlyWithParentsMatcher();

    public OnlyWithParentsMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        return Intrinsics.areEqual(e.getOnlyWithParents(), v);
    }
}
