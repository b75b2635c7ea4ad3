package app.model;

import j9.b_2;

/**
 * Reordering these constants changes their ordinal() values and their compareTo order.
 */
public enum SelectionMode {
    @b_2("oneOf")
    oneOf,
    @b_2("severalOf")
    severalOf
}
