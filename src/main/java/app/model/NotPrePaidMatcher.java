package app.model;

import kotlin.jvm.internal.Intrinsics;
public final class NotPrePaidMatcher extends tf.j_2 implements sf.p_2 {
    public static final NotPrePaidMatcher INSTANCE = new NotPrePaidMatcher();

    public NotPrePaidMatcher() {
        super(2);
    }

    @Override
    public final Object j(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        // Negated: a schedule is kept when its prePaid value fails the check against the flag.
        return !Intrinsics.areEqual(e.getPrePaid(), v);
    }
}
