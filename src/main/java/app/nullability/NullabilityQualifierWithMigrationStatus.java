/*
 * Holds a nullability qualifier together with a flag telling whether it applies only as a warning.
 * It is an immutable value whose equality and hash cover both fields. The static copy makes a new
 * instance that keeps the qualifier and replaces only the flag.
 */
package app.nullability;

import kotlin.jvm.internal.Intrinsics;

public final class NullabilityQualifierWithMigrationStatus {
    public final boolean isForWarningOnly;
    public final NullabilityQualifier qualifier;

    /**
     * Reads the qualifier straight from status, so a null status throws before any check. The
     * non-null check here repeats the one the constructor makes.
     */
    public static NullabilityQualifierWithMigrationStatus copy(NullabilityQualifierWithMigrationStatus status, boolean isForWarningOnly) {
        NullabilityQualifier qualifier = status.qualifier;
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        return new NullabilityQualifierWithMigrationStatus(qualifier, isForWarningOnly);
    }

    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier, boolean isForWarningOnly) {
        Intrinsics.checkNotNullParameter(qualifier, "qualifier");
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityQualifierWithMigrationStatus)) {
            return false;
        }
        NullabilityQualifierWithMigrationStatus nullabilityQualifierWithMigrationStatus = (NullabilityQualifierWithMigrationStatus) obj;
        return this.qualifier == nullabilityQualifierWithMigrationStatus.qualifier && this.isForWarningOnly == nullabilityQualifierWithMigrationStatus.isForWarningOnly;
    }

    @Override
    public final int hashCode() {
        // The flag adds 1 or 0 after the qualifier hash is multiplied by 31, so two instances that
        // differ only in the flag have hashes one apart.
        int hashCode = this.qualifier.hashCode() * 31;
        boolean forWarningOnly = this.isForWarningOnly;
        return hashCode + (forWarningOnly ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ")";
    }
}
