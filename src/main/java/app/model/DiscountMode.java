/*
 * Three discount options. With no @SerializedName, Gson uses the constant names as written.
 */
package app.model;

public enum DiscountMode {
    withoutDiscount,
    withDiscount,
    onlyDiscount
}
