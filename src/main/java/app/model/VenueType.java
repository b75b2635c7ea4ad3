package app.model;

import j9.b_2;

/**
 * Reordering these constants changes their ordinal() values and their compareTo order.
 */
public enum VenueType {
    @b_2("fitness")
    fitness,
    @b_2("spa")
    spa
}
