/*
 * Declares four constants with no fields, constructors or methods.
 */
package app.model;

public enum ItemStatus {
    active,
    inactive,
    used,
    transmitted
}
