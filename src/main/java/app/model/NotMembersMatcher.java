package app.model;

import kotlin.jvm.internal.Intrinsics;
public final class NotMembersMatcher extends tf.j_2 implements sf.p_2 {
    public static final NotMembersMatcher INSTANCE = new NotMembersMatcher();

    public NotMembersMatcher() {
        super(2);
    }

    @Override
    public final Object j(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        // Negated: a schedule is kept when its onlyMembers value fails the check against the flag.
        return !Intrinsics.areEqual(e.getOnlyMembers(), v);
    }
}
