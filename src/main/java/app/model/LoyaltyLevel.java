/*
 * Enumerates loyalty levels, each read from a lowercase Gson value and tied to an Android string
 * resource for its title and a color resource.
 */
package app.model;

import com.nfg.fizkult.R;

import com.google.gson.annotations.SerializedName;

public enum LoyaltyLevel {
    /**
     * Constant order sets ordinal() and values(), so inserting or reordering constants changes
     * both.
     */
    @SerializedName(value = "base") base(R.string.loyalty_base_title, R.color.loyalty_base),
    @SerializedName(value = "bronze") bronze(R.string.loyalty_bronze_title, R.color.loyalty_bronze),
    @SerializedName(value = "silver") silver(R.string.loyalty_silver_title, R.color.loyalty_silver),
    @SerializedName(value = "gold") gold(R.string.loyalty_gold_title, R.color.loyalty_gold),
    @SerializedName(value = "black") black(R.string.loyalty_black_title, R.color.loyalty_black);

    private final int colorRes;
    private final int nameRes;

    /**
     * Arguments come title first, then color, the reverse of the field declaration order.
     */
    LoyaltyLevel(int nameRes, int colorRes) {
        this.nameRes = nameRes;
        this.colorRes = colorRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
