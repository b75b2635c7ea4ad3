package app.model;

/**
 * BookingRegistration compares pageType with !=, which is exact for enum constants.
 */
public enum BookingPageType {
    @j9.b_2("payment")
    payment,
    @j9.b_2("activity")
    activity;
}
