/*
 * Holds one purchasable certificate as Gson fills it from JSON, keyed by each field's
 * SerializedName. Callers read it through four getters. equals compares all eleven fields, while
 * hashCode leaves endDate out; the contract still holds, because equal items still share every
 * hashed field. toString builds its text with the keys in alphabetical order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import androidx.appcompat.widget.y;

import app.ui.common.DateTime;

import com.google.gson.annotations.SerializedName;

public final class CertificateBuyItem {
    @Override
    public final String toString() {
        return y.f(new StringBuilder("CertificateBuyItem(description=").append(this.description)
                .append(", endDate=").append(this.endDate).append(", name=").append(this.name).append(", order=").append(this.order)
                .append(", photo=").append(this.photo).append(", price=").append(this.price).append(", shortDescription=").append(this.shortDescription)
                .append(", tagList=").append(this.tagList).append(", type=").append(this.type).append(", uid=").append(this.uid)
                .append(", uidDescription="), this.uidDescription, ')');
    }

    @SerializedName("description")
    private String description;

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("name")
    private String name;

    /**
     * order and price are boxed, so a key missing from the JSON leaves them null rather than zero,
     * and equals and hashCode treat null as a value.
     */
    @SerializedName("order")
    private Integer order;

    @SerializedName("photo")
    private String photo;

    @SerializedName("price")
    private Integer price;

    @SerializedName("shortDescription")
    private String shortDescription;

    /**
     * The elements are untyped, so Gson fills them with its default types (numbers as Double,
     * objects as maps), and equals compares them in that form.
     */
    @SerializedName("tagList")
    private ArrayList<Object> tagList;

    @SerializedName("type")
    private CertificateType type;

    @SerializedName("uid")
    private String uid;

    @SerializedName("uidDescription")
    private String uidDescription;

    @Override
    public final boolean equals(Object obj) {
        // Fields are checked in alphabetical order, as in toString, and the first difference ends
        // the check; null and objects of other classes fail the instanceof test.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CertificateBuyItem)) {
            return false;
        } else {
            CertificateBuyItem that = (CertificateBuyItem) obj;
            if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.order, that.order)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.photo, that.photo)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.price, that.price)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.shortDescription, that.shortDescription)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tagList, that.tagList)) {
                    return false;
                } else if (this.type != that.type) {
                    return false;
                } else if (!Intrinsics.areEqual(this.uid, that.uid)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.uidDescription, that.uidDescription);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Each field adds its hash, with null as 0, and the sum is then multiplied by 31 before
        // the next field; with only uidDescription set the result is just
        // uidDescription.hashCode().
        int result = this.description == null ? 0 : this.description.hashCode();
        result *= 31;
        // the end date adds nothing to the hash
        if (this.endDate != null) {
            this.endDate.getClass();
        }

        // The zero keeps endDate's slot in the chain, so each later field is still multiplied by
        // the same power of 31.
        result = (result + 0) * 31;
        int fieldHash = this.name == null ? 0 : this.name.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.order == null ? 0 : this.order.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.photo == null ? 0 : this.photo.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.price == null ? 0 : this.price.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.shortDescription == null ? 0 : this.shortDescription.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.tagList == null ? 0 : this.tagList.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.type == null ? 0 : this.type.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.uid == null ? 0 : this.uid.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.uidDescription == null ? 0 : this.uidDescription.hashCode();
        return result + fieldHash;
    }

    public final String getName() {
        return this.name;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }
}
