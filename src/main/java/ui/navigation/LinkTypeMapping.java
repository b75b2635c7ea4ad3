package ui.navigation;

import app.model.DeepLinkType;

// Maps DeepLinkType ordinals to case numbers for switch statements over DeepLinkType.
public final class LinkTypeMapping
{

    public static final int[] $EnumSwitchMapping$0;

    static
    {
        // The array is sized to every DeepLinkType, and types not listed keep 0, which matches no case
        // number, so a switch over them takes its default branch.
        int[] iArr = new int[DeepLinkType.values().length];
        iArr[DeepLinkType.activityDetails.ordinal()] = 1;
        iArr[DeepLinkType.personalBooking.ordinal()] = 2;
        iArr[DeepLinkType.buyMembershipDetails.ordinal()] = 3;
        iArr[DeepLinkType.buyServicePackDetails.ordinal()] = 4;
        iArr[DeepLinkType.webLink.ordinal()] = 5;
        iArr[DeepLinkType.employeeLink.ordinal()] = 6;
        iArr[DeepLinkType.scheduleLink.ordinal()] = 7;
        iArr[DeepLinkType.packagePriceLink.ordinal()] = 8;
        iArr[DeepLinkType.membershipPriceLink.ordinal()] = 9;
        iArr[DeepLinkType.membershipLink.ordinal()] = 10;
        iArr[DeepLinkType.packageLink.ordinal()] = 11;
        iArr[DeepLinkType.chatLink.ordinal()] = 12;
        $EnumSwitchMapping$0 = iArr;
    }
}
