/*
 * Zero-argument Kotlin lambda. When invoked, it builds a message naming the stored type parameter
 * through its toString and returns the result of uh.r.d for that message.
 */
package app.types;

import fg.s0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErasedBoundError extends Lambda implements Function0 {
    public final s0_2 typeParameter;

    public ErasedBoundError(s0_2 typeParameterDescriptor) {
        super(0);
        this.typeParameter = typeParameterDescriptor;
    }

    @Override
    public final Object invoke() {
        return uh.r.d("Can't compute erased upper bound of type parameter `" + this.typeParameter + "`");
    }
}
