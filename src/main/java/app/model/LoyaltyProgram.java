/*
 * Lists the loyalty program kinds, each mapped by Gson from the identical JSON string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum LoyaltyProgram {
    @SerializedName("Rating")
    Rating,

    @SerializedName("Bonus")
    Bonus,

    @SerializedName("RatingBonus")
    RatingBonus,

    @SerializedName("None")
    None
}
