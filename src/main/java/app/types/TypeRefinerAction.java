/*
 * One-argument Kotlin lambda that takes a vh.f_2, calls its a method with the value a_2.f returns
 * for the stored fg.e, and returns null. The constructor also takes attributes and a type but
 * keeps only the descriptor.
 */
package app.types;

import dh.b_2;
import kh.a_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import uh.h0_2;

public final class TypeRefinerAction extends Lambda implements Function1 {
    public final fg.e descriptor;

    public TypeRefinerAction(fg.e classDescriptor, JavaTypeAttributes javaTypeAttributes, h0_2 type) {
        super(1);
        this.descriptor = classDescriptor;
    }

    @Override
    public final Object invoke(Object obj) {
        vh.f_2 kotlinTypeRefiner = (vh.f_2) obj;
        fg.e descriptor = this.descriptor;
        // The field is declared fg.e, so this test fails only for null; a is skipped when no
        // descriptor was given or when a_2.f returns null.
        if (!(descriptor instanceof fg.e)) {
            descriptor = null;
        }
        b_2 classId;
        if (descriptor == null) {
            classId = null;
        } else {
            classId = a_2.f(descriptor);
        }
        if (classId != null) {
            kotlinTypeRefiner.a(classId);
        }
        return null;
    }
}
