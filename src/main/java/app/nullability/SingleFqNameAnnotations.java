/*
 * Presents an annotation set that answers to exactly one fully qualified name. It returns a shared
 * enhancement descriptor for that name and null for any other.
 */
package app.nullability;

import java.util.Iterator;

import dh.FqName;

import gg.AnnotationDescriptor;
import gg.Annotations;

import kotlin.jvm.internal.Intrinsics;

public final class SingleFqNameAnnotations implements Annotations {
    public final FqName targetFqName;

    public SingleFqNameAnnotations(FqName fqName) {
        this.targetFqName = fqName;
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Only an equal name matches. A null target name matches nothing, since the parameter
        // check already rejects a null argument.
        if (Intrinsics.areEqual(fqName, this.targetFqName)) {
            return EnhancementAnnotationDescriptor.INSTANCE;
        }
        return null;
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }

    @Override
    public final boolean isEmpty() {
        // Always reports non-empty, whatever the target name is.
        return false;
    }

    @Override
    public final Iterator<AnnotationDescriptor> iterator() {
        return if_.q_2.n;
    }
}
