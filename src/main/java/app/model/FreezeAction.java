package app.model;

import j9.b_2;

/**
 * Annotation strings match the constant names. Rename both together.
 */
public enum FreezeAction {
    @b_2("freezing")
    freezing,
    @b_2("unfreezing")
    unfreezing,
    @b_2("extendfreezing")
    extendfreezing
}
