/*
 * Gson enum mapping three JSON values to constants. Each constant carries an Android string
 * resource id, returned by getNameRes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.fizkult.R;

public enum BuyMembershipSection {
    @SerializedName("gift")
    gift(R.string.buy_membership_details_section_gifts_title),
    @SerializedName("discount")
    discount(R.string.buy_membership_details_section_discount_title),
    @SerializedName("giftChoose")
    giftChoose(R.string.buy_membership_details_section_gifts_choose_title);

    private final int nameRes;

    BuyMembershipSection(int i) {
        this.nameRes = i;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
