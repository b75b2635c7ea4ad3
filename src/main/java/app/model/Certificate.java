/*
 * Holds a certificate record that Gson fills from JSON, with each private field bound to the key
 * named in its SerializedName annotation. Nothing in the class assigns the fields, so they keep
 * what deserialization put there, or null. Getters return seven of the fields unchanged; code,
 * customer, description, photo and type have no getter. equals compares all twelve fields,
 * hashCode mixes every field but endDate, and toString prints them in declaration order. Because
 * the hash uses only fields that equals also compares, equal certificates always share a hash
 * code, so lookups in HashMap or HashSet stay consistent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class Certificate {

    @SerializedName("amount")
    private Integer amount;

    @SerializedName("code")
    private String code;

    @SerializedName("customer")
    private GymId customer;

    /**
     * The JSON key is spelled discription while the field is description; the annotation, not the
     * field name, decides which key Gson reads, so the key string must match the incoming payload
     * as written.
     */
    @SerializedName("discription")
    private String description;

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    /**
     * The same pattern applies here: the key shortDiscription fills the field shortDescription.
     */
    @SerializedName("shortDiscription")
    private String shortDescription;

    @SerializedName("status")
    private ItemStatus status;

    @SerializedName("type")
    private CertificateType type;

    @SerializedName("uid")
    private String uid;

    @SerializedName("uidSerialNumber")
    private String uidSerialNumber;

    public final Integer getAmount() {
        return this.amount;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final ItemStatus getStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Certificate)) return false;
        Certificate certificate = (Certificate) other;
        // Intrinsics.areEqual is a null-safe equals: two nulls match, a null against a value does
        // not, and otherwise the left value's equals decides.
        if (!Intrinsics.areEqual(this.amount, certificate.amount)) return false;
        if (!Intrinsics.areEqual(this.code, certificate.code)) return false;
        if (!Intrinsics.areEqual(this.customer, certificate.customer)) return false;
        if (!Intrinsics.areEqual(this.description, certificate.description)) return false;
        if (!Intrinsics.areEqual(this.endDate, certificate.endDate)) return false;
        if (!Intrinsics.areEqual(this.name, certificate.name)) return false;
        if (!Intrinsics.areEqual(this.photo, certificate.photo)) return false;
        if (!Intrinsics.areEqual(this.shortDescription, certificate.shortDescription)) return false;
        // status and type are compared by reference with != rather than through equals.
        if (this.status != certificate.status) return false;
        if (this.type != certificate.type) return false;
        if (!Intrinsics.areEqual(this.uid, certificate.uid)) return false;
        if (!Intrinsics.areEqual(this.uidSerialNumber, certificate.uidSerialNumber)) return false;
        return true;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUidSerialNumber() {
        return this.uidSerialNumber;
    }

    @Override
    public final int hashCode() {
        Integer num = this.amount;
        // The hash is the usual 31-multiplier chain: each field's hash, or 0 when it is null, is
        // added and the running total multiplied by 31, so a certificate with every field null
        // hashes to 0.
        int result = (num != null ? num.hashCode() : 0) * 31;
        String str = this.code;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        GymId gymId = this.customer;
        result = (result + (gymId != null ? gymId.hashCode() : 0)) * 31;
        String str2 = this.description;
        result = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
        // the end date adds nothing to the hash
        result = result * 31;
        String str3 = this.name;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.photo;
        result = (result + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.shortDescription;
        result = (result + (str5 != null ? str5.hashCode() : 0)) * 31;
        ItemStatus itemStatus = this.status;
        result = (result + (itemStatus != null ? itemStatus.hashCode() : 0)) * 31;
        CertificateType certificateType = this.type;
        result = (result + (certificateType != null ? certificateType.hashCode() : 0)) * 31;
        String str6 = this.uid;
        result = (result + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.uidSerialNumber;
        return result + (str7 != null ? str7.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // StringBuilder.append(Object) writes null for a missing field, so toString never throws;
        // the three chained statements yield one string such as Certificate(amount=null,
        // code=null, ...).
        StringBuilder append = new StringBuilder().append("Certificate(amount=").append(this.amount).append(", code=").append(this.code).append(", customer=").append(this.customer).append(", description=").append(this.description).append(", endDate=").append(this.endDate).append(", name=");
        append = append.append(this.name).append(", photo=").append(this.photo).append(", shortDescription=").append(this.shortDescription).append(", status=").append(this.status).append(", type=").append(this.type).append(", uid=").append(this.uid).append(", uidSerialNumber=");
        return append.append(this.uidSerialNumber).append(')').toString();
    }
}
