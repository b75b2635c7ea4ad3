package app.model;

import com.nfg.fizkult.R;

/**
 * Each constant holds an Android string resource id for its section title, not the text itself.
 */
public enum BuyMembershipSection {
    @j9.b_2("gift")
    gift(R.string.buy_membership_details_section_gifts_title),
    @j9.b_2("discount")
    discount(R.string.buy_membership_details_section_discount_title),
    @j9.b_2("giftChoose")
    giftChoose(R.string.buy_membership_details_section_gifts_choose_title);

    private final int nameRes;

    BuyMembershipSection(int i) {
        this.nameRes = i;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
