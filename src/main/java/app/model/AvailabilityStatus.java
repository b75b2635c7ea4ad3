package app.model;

/**
 * Declaration order fixes ordinal(): busy is 0 and free is 1.
 */
public enum AvailabilityStatus {

    @j9.b_2("busy")
    busy,
    @j9.b_2("free")
    free

}
