/*
 * Pairs a result value with the annotations that describe how it was enhanced, as an immutable
 * value whose equality, hash and text form all cover both parts.
 */
package app.nullability;

import gg.Annotations;

import kotlin.jvm.internal.Intrinsics;

public final class EnhancementResult<T> {
    public final Annotations enhancementAnnotations;
    public final T result;

    /**
     * The result is cast unchecked to T, so a wrong type only fails where a caller uses it as T.
     * Only SingleFqNameAnnotations is accepted here, though the field keeps the general
     * Annotations type.
     */
    public EnhancementResult(Object result, SingleFqNameAnnotations annotations) {
        this.result = (T) result;
        this.enhancementAnnotations = annotations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhancementResult)) {
            return false;
        }
        EnhancementResult enhancementResult = (EnhancementResult) obj;
        return Intrinsics.areEqual(this.result, enhancementResult.result) && Intrinsics.areEqual(this.enhancementAnnotations, enhancementResult.enhancementAnnotations);
    }

    @Override
    public final int hashCode() {
        T t = this.result;
        int annotationsHash = 0;
        // A null part counts as 0, so a result hash of 5 with null annotations gives 5 * 31 + 0 =
        // 155.
        int hashCode = (t == null ? 0 : t.hashCode()) * 31;
        Annotations annotations = this.enhancementAnnotations;
        if (annotations != null) {
            annotationsHash = annotations.hashCode();
        }
        return hashCode + annotationsHash;
    }

    @Override
    public final String toString() {
        return "EnhancementResult(result=" + this.result + ", enhancementAnnotations=" + this.enhancementAnnotations + ")";
    }
}
