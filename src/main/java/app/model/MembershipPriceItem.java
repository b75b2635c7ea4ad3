/*
 * Describes one membership price entry as parsed from JSON: amounts, loan amount, duration,
 * freezing, payment type, tags and descriptive text. Only getters are exposed, so the values come
 * from deserialization and are read afterwards. equals, hashCode and toString all walk the same
 * thirteen fields in one fixed order, starting at uid and ending at amountLoan. Keeping that order
 * in step matters when a field is added.
 */
package app.model;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MembershipPriceItem {
    @SerializedName("amount")
    private float amount;
    /**
     * Boxed so it can be null when the JSON omits it. hashCode checks it for null explicitly, and
     * equals compares it with Intrinsics.areEqual.
     */
    @SerializedName("amountLoan")
    private Float amountLoan;
    @SerializedName("duration")
    private int duration;
    @SerializedName("freezing")
    private int freezing;
    @SerializedName("name")
    private String name;
    @SerializedName("paymentType")
    private PaymentMethod paymentType;
    @SerializedName("photo")
    private String photo;
    @SerializedName("price")
    private float price;
    @SerializedName("serviceQuantity")
    private int serviceQuantity;
    @SerializedName("shortDescription")
    private String shortDescription;
    /**
     * A list-valued field. Its own equals and hashCode feed into this item's, so the order of tags
     * matters for equality.
     */
    @SerializedName("tagList")
    private ArrayList<Tag> tagList;
    @SerializedName("uid")
    private String uid;
    @SerializedName("uidDescription")
    private String uidDescription;

    public final float getAmount() {
        return this.amount;
    }

    public final Float getAmountLoan() {
        return this.amountLoan;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getFreezing() {
        return this.freezing;
    }

    public final String getName() {
        return this.name;
    }

    public final PaymentMethod getPaymentType() {
        return this.paymentType;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final float getPrice() {
        return this.price;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it alter this item's
     * equality and hash.
     */
    public final ArrayList<Tag> getTagList() {
        return this.tagList;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUidDescription() {
        return this.uidDescription;
    }

    /**
     * Fields are checked in the same order hashCode folds them. Strings and the list go through
     * Intrinsics.areEqual, enums through identity, and ints through plain comparison.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipPriceItem)) {
            return false;
        }
        MembershipPriceItem membershipPriceItem = (MembershipPriceItem) other;
        if (!Intrinsics.areEqual(this.uid, membershipPriceItem.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uidDescription, membershipPriceItem.uidDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, membershipPriceItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, membershipPriceItem.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, membershipPriceItem.photo)) {
            return false;
        }
        if (this.paymentType != membershipPriceItem.paymentType) {
            return false;
        }
        if (this.serviceQuantity != membershipPriceItem.serviceQuantity) {
            return false;
        }
        if (this.freezing != membershipPriceItem.freezing) {
            return false;
        }
        // Floats are boxed, so the comparison goes through Float.equals, which compares bit
        // patterns. NaN then equals NaN, and 0.0f differs from -0.0f. This matches the
        // floatToIntBits values that hashCode uses.
        if (!Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(membershipPriceItem.amount))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.price), Float.valueOf(membershipPriceItem.price))) {
            return false;
        }
        if (this.duration != membershipPriceItem.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagList, membershipPriceItem.tagList)) {
            return false;
        }
        return Intrinsics.areEqual(this.amountLoan, membershipPriceItem.amountLoan);
    }

    /**
     * Folds fields with multiplier 31 in equals order. uid, paymentType and tagList are
     * dereferenced directly, so hashing needs them non-null; amountLoan is the one field this
     * method checks for null itself.
     */
    @Override
    public final int hashCode() {
        int uidHash = this.uid.hashCode() * 31;
        int uidDescriptionHash = y.a(this.uidDescription, uidHash, 31);
        int nameHash = y.a(this.name, uidDescriptionHash, 31);
        int shortDescriptionHash = y.a(this.shortDescription, nameHash, 31);
        int photoHash = y.a(this.photo, shortDescriptionHash, 31);
        // serviceQuantity, freezing and, later, duration enter as plain int values between the 31
        // multiplications.
        int result = (((this.paymentType.hashCode() + photoHash) * 31 + this.serviceQuantity) * 31 + this.freezing) * 31;
        result = (Float.floatToIntBits(this.amount) + result) * 31;
        result = ((Float.floatToIntBits(this.price) + result) * 31 + this.duration) * 31;
        result = (this.tagList.hashCode() + result) * 31;
        Float amountLoan = this.amountLoan;
        return result + (amountLoan == null ? 0 : amountLoan.hashCode());
    }

    /**
     * Prints fields in the same order equals checks them. Floats appear in Float's text form, for
     * example 1500.0.
     */
    @Override
    public final String toString() {
        return "MembershipPriceItem(uid=" + this.uid + ", uidDescription=" + this.uidDescription + ", name=" + this.name + ", shortDescription=" + this.shortDescription + ", photo=" + this.photo + ", paymentType=" + this.paymentType + ", serviceQuantity=" + this.serviceQuantity + ", freezing=" + this.freezing + ", amount=" + this.amount + ", price=" + this.price + ", duration=" + this.duration + ", tagList=" + this.tagList + ", amountLoan=" + this.amountLoan + ')';
    }
}
