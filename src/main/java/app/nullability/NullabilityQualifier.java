/*
 * Enumerates three nullability qualifiers: nullable, not null and forced flexibility.
 */
package app.nullability;

public enum NullabilityQualifier {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
