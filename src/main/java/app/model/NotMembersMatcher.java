/*
 * Keeps a schedule whose members-only flag differs from the chosen value; with a value of true, a
 * flag of false passes and a flag of true fails.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
public final class NotMembersMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NotMembersMatcher INSTANCE = new NotMembersMatcher();

    public NotMembersMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        return !Intrinsics.areEqual(e.getOnlyMembers(), v);
    }
}
