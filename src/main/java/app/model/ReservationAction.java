package app.model;

import j9.b_2;

/**
 * Annotation strings match the constant names. Rename both together.
 */
public enum ReservationAction {
    @b_2("reserve")
    reserve,
    @b_2("cancel")
    cancel;
}
