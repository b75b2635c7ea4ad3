/*
 * Immutable value holding four settings for one use of a type: a usage, a flexibility, an
 * annotation-parameter flag and a type-parameter descriptor. The flag-taking constructor and the
 * static copy take bit masks that choose, field by field, between defaults and the given or
 * inherited values. withFlexibility builds on copy to change only the flexibility. equals,
 * hashCode and toString cover all four fields.
 */
package app.types;

import fg.s0_2;
import kotlin.jvm.internal.Intrinsics;
import og.l_2;

public final class JavaTypeAttributes {
    public final l_2 typeUsage;
    public final Flexibility flexibility;
    public final boolean isForAnnotationParameter;
    public final s0_2 upperBoundOfTypeParameter;

    public JavaTypeAttributes(l_2 howThisTypeIsUsed, boolean isForAnnotationParameter, s0_2 upperBoundOfTypeParameter, int flags) {
        // Bit 2 sets the flexibility to INFLEXIBLE (null otherwise), bit 4 forces the annotation
        // flag to false, and bit 8 drops the bound to null. With flags 0, the flexibility is null
        // and the other arguments are kept.
        this(howThisTypeIsUsed, (flags & 2) != 0 ? Flexibility.INFLEXIBLE : null, (flags & 4) != 0 ? false : isForAnnotationParameter, (flags & 8) != 0 ? null : upperBoundOfTypeParameter);
    }

    public JavaTypeAttributes(l_2 howThisTypeIsUsed, Flexibility flexibility, boolean isForAnnotationParameter, s0_2 upperBoundOfTypeParameter) {
        this.typeUsage = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.upperBoundOfTypeParameter = upperBoundOfTypeParameter;
    }

    // Each set bit in flags takes that value from javaTypeAttributes: 1 usage, 2 flexibility, 4 annotation flag, 8 upper bound.
    public static JavaTypeAttributes copy(JavaTypeAttributes javaTypeAttributes, Flexibility flexibility, s0_2 upperBoundOfTypeParameter, int flags) {
        // A cleared bit falls back to the argument for flexibility and bound, but to a null usage
        // and a false annotation flag, which have no argument.
        l_2 typeUsage;
        if ((flags & 1) != 0) {
            typeUsage = javaTypeAttributes.typeUsage;
        } else {
            typeUsage = null;
        }
        if ((flags & 2) != 0) {
            flexibility = javaTypeAttributes.flexibility;
        }
        boolean isForAnnotationParameter = (flags & 4) != 0 ? javaTypeAttributes.isForAnnotationParameter : false;
        s0_2 upperBound = (flags & 8) != 0 ? javaTypeAttributes.upperBoundOfTypeParameter : upperBoundOfTypeParameter;
        return new JavaTypeAttributes(typeUsage, flexibility, isForAnnotationParameter, upperBound);
    }

    public final JavaTypeAttributes withFlexibility(Flexibility flexibility) {
        // 13 is 1+4+8. Usage, annotation flag and bound come from this instance, and because bit 2
        // is clear the given flexibility is used; the null bound argument is ignored.
        return copy(this, flexibility, null, 13);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
        // Usage and flexibility are compared by reference, and the bound through
        // Intrinsics.areEqual, which accepts nulls.
        return this.typeUsage == javaTypeAttributes.typeUsage && this.flexibility == javaTypeAttributes.flexibility && this.isForAnnotationParameter == javaTypeAttributes.isForAnnotationParameter && Intrinsics.areEqual(this.upperBoundOfTypeParameter, javaTypeAttributes.upperBoundOfTypeParameter);
    }

    @Override
    public int hashCode() {
        // Folds usage, flexibility, flag and bound with multiplier 31, counting nulls as 0 and the
        // flag as 1 or 0, so all-null with a false flag hashes to 0.
        int hashCode = ((this.flexibility == null ? 0 : this.flexibility.hashCode()) + ((this.typeUsage == null ? 0 : this.typeUsage.hashCode()) * 31)) * 31;
        boolean z = this.isForAnnotationParameter;
        int i = z ? 1 : 0;
        if (z) {
            i = 1;
        }
        int i2 = (hashCode + i) * 31;
        s0_2 typeParameterDescriptor = this.upperBoundOfTypeParameter;
        return i2 + (typeParameterDescriptor == null ? 0 : typeParameterDescriptor.hashCode());
    }

    @Override
    public String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.typeUsage + ", flexibility=" + this.flexibility
                + ", isForAnnotationParameter=" + this.isForAnnotationParameter
                + ", upperBoundOfTypeParameter=" + this.upperBoundOfTypeParameter + ")";
    }
}
