package app.model;

/**
 * Each constant is annotated with a string identical to its name. Keep the two identical when
 * renaming or adding a constant.
 */
public enum DeepLinkType {
    @j9.b_2("activityDetails")
    activityDetails,
    @j9.b_2("personalBooking")
    personalBooking,
    @j9.b_2("buyMembershipDetails")
    buyMembershipDetails,
    @j9.b_2("buyServicePackDetails")
    buyServicePackDetails,
    @j9.b_2("webLink")
    webLink,
    @j9.b_2("employeeLink")
    employeeLink,
    @j9.b_2("scheduleLink")
    scheduleLink,
    @j9.b_2("packageLink")
    packageLink,
    @j9.b_2("packagePriceLink")
    packagePriceLink,
    @j9.b_2("membershipLink")
    membershipLink,
    @j9.b_2("membershipPriceLink")
    membershipPriceLink,
    @j9.b_2("chatLink")
    chatLink
}
