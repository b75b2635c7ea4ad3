/*
 * Holds one service record read from JSON: uid, name, short description, EntryType, duration,
 * employee kind, photo and price. Equality, hashing and the text form cover all eight fields in
 * declaration order, so two entries match only when every field matches, with null equal to null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceEntry {

    /**
     * This is the only field that hashCode dereferences without a check, so it must be set once
     * the object is deserialized.
     */
    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("shortDescription")
    private String shortDescription;

    /**
     * Gson leaves this null when the JSON has no entryType or gives an unknown name, so null is
     * possible alongside none.
     */
    @SerializedName("entryType")
    private EntryType entryType;

    /**
     * This is a boxed Integer, so a missing duration stays null rather than becoming 0.
     */
    @SerializedName("duration")
    private Integer duration;

    @SerializedName("employeeKind")
    private String employeeKind;

    @SerializedName("photo")
    private String photo;

    @SerializedName("price")
    private Float price;

    public final Integer getDuration() {
        return this.duration;
    }

    public final String getEmployeeKind() {
        return this.employeeKind;
    }

    public final EntryType getEntryType() {
        return this.entryType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceEntry)) {
            return false;
        }
        ServiceEntry serviceEntry = (ServiceEntry) obj;
        if (!Intrinsics.areEqual(this.uid, serviceEntry.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, serviceEntry.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, serviceEntry.shortDescription)) {
            return false;
        }
        // Enum identity check; null equals only null.
        if (this.entryType != serviceEntry.entryType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.duration, serviceEntry.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employeeKind, serviceEntry.employeeKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, serviceEntry.photo)) {
            return false;
        }
        // Float.equals compares bit patterns, so prices of 0.0f and -0.0f are unequal.
        if (!Intrinsics.areEqual(this.price, serviceEntry.price)) {
            return false;
        }
        return true;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final int hashCode() {
        // By the end, uid's hash has been multiplied by 31 seven times (31^7) before price is
        // added. Int overflow wraps silently, which is acceptable for a hash.
        int hashCode = this.uid.hashCode() * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        int hashCode3 = (hashCode2 + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        EntryType entryType = this.entryType;
        int hashCode4 = (hashCode3 + (entryType == null ? 0 : entryType.hashCode())) * 31;
        Integer duration = this.duration;
        int hashCode5 = (hashCode4 + (duration == null ? 0 : duration.hashCode())) * 31;
        String employeeKind = this.employeeKind;
        int hashCode6 = (hashCode5 + (employeeKind == null ? 0 : employeeKind.hashCode())) * 31;
        String photo = this.photo;
        int hashCode7 = (hashCode6 + (photo == null ? 0 : photo.hashCode())) * 31;
        Float price = this.price;
        // An Integer hashes to its own value and a Float to its bit pattern. Price is added only
        // in this last step, so entries that differ only in price differ in hash by the difference
        // of their bit patterns.
        return hashCode7 + (price != null ? price.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ServiceEntry(uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", shortDescription=");
        sb.append(this.shortDescription);
        sb.append(", entryType=");
        sb.append(this.entryType);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", employeeKind=");
        sb.append(this.employeeKind);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(')');
        return sb.toString();
    }
}
