/*
 * Gson enum mapping seven JSON product-type strings to constants of the same names, including the
 * combined membershipAndFreezing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum ProductType {
    @SerializedName("service")
    service,
    @SerializedName("discount")
    discount,
    @SerializedName("bonus")
    bonus,
    @SerializedName("freezing")
    freezing,
    @SerializedName("membership")
    membership,
    @SerializedName("membershipAndFreezing")
    membershipAndFreezing,
    @SerializedName("access")
    access
}
