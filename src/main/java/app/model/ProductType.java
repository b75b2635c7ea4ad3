package app.model;

public enum ProductType {
    @j9.b_2("service")
    service,
    @j9.b_2("discount")
    discount,
    @j9.b_2("bonus")
    bonus,
    @j9.b_2("freezing")
    freezing,
    @j9.b_2("membership")
    membership,
    /**
     * membershipAndFreezing is its own constant, not a combination of membership and freezing.
     */
    @j9.b_2("membershipAndFreezing")
    membershipAndFreezing,
    @j9.b_2("access")
    access
}
