/*
 * Deferred Kotlin Function0. When invoked, it takes b() of the stored q0_2, calls r() on that
 * result and returns what m3.i.n0 returns for it. LazyTypeComputation hands a new instance to
 * TypeErasure.computeType.
 */
package app.types;

import fg.h_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import uh.h0_2;
import uh.q0_2;

public final class DefaultTypeProvider extends Lambda implements Function0 {
    public final q0_2 typeConstructor;

    public DefaultTypeProvider(q0_2 typeConstructor) {
        super(0);
        this.typeConstructor = typeConstructor;
    }

    @Override
    public final Object invoke() {
        h_2 classifierDescriptor = this.typeConstructor.b();
        h0_2 defaultType = classifierDescriptor.r();
        return m3.i.n0(defaultType);
    }
}
