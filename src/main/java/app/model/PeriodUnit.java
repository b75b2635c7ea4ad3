package app.model;

import j9.b_2;

/**
 * Annotation strings match the constant names. Rename both together.
 */
public enum PeriodUnit {
    @b_2("month")
    month,
    @b_2("day")
    day;
}
