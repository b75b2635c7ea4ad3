/*
 * Zero-argument Kotlin lambda that postpones a type computation. When invoked, it forwards the
 * stored type parameter, boolean and attributes to TypeErasure.computeType, together with a fresh
 * DefaultTypeProvider around the stored q0_2. Each call builds a new provider and runs the
 * computation again; no result is kept.
 */
package app.types;

import fg.s0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import uh.q0_2;

public final class LazyTypeComputation extends Lambda implements Function0 {
    public final s0_2 parameter;
    public final boolean flag;
    public final JavaTypeAttributes attributes;
    public final q0_2 typeConstructor;

    public LazyTypeComputation(s0_2 typeParameterDescriptor, boolean z, JavaTypeAttributes javaTypeAttributes, q0_2 typeConstructor) {
        super(0);
        this.parameter = typeParameterDescriptor;
        this.flag = z;
        this.attributes = javaTypeAttributes;
        this.typeConstructor = typeConstructor;
    }

    @Override
    public final Object invoke() {
        s0_2 parameter = this.parameter;
        return TypeErasure.computeType(parameter, this.flag, this.attributes, new DefaultTypeProvider(this.typeConstructor));
    }
}
