package ui.navigation;

import app.model.LinkType;

// Maps LinkType ordinals to case numbers for switch statements over LinkType.
public final class LinkTypeMapping
{

    public static final int[] $EnumSwitchMapping$0;

    static
    {
        // The array is sized to every LinkType, and types not listed keep 0, which matches no case
        // number, so a switch over them takes its default branch.
        int[] iArr = new int[LinkType.values().length];
        iArr[LinkType.activityDetails.ordinal()] = 1;
        iArr[LinkType.personalBooking.ordinal()] = 2;
        iArr[LinkType.buyMembershipDetails.ordinal()] = 3;
        iArr[LinkType.buyServicePackDetails.ordinal()] = 4;
        iArr[LinkType.webLink.ordinal()] = 5;
        iArr[LinkType.employeeLink.ordinal()] = 6;
        iArr[LinkType.scheduleLink.ordinal()] = 7;
        iArr[LinkType.packagePriceLink.ordinal()] = 8;
        iArr[LinkType.membershipPriceLink.ordinal()] = 9;
        iArr[LinkType.membershipLink.ordinal()] = 10;
        iArr[LinkType.packageLink.ordinal()] = 11;
        iArr[LinkType.chatLink.ordinal()] = 12;
        $EnumSwitchMapping$0 = iArr;
    }
}
