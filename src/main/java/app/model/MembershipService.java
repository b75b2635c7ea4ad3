/*
 * Gson model of a service within a membership: uid, name, kind, quantity, photo and a list of
 * entries. Fields are set only by deserialization and read through four getters, while equals and
 * hashCode compare all six fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class MembershipService {

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("serviceType")
    private ItemKind serviceType;

    /**
     * quantity is a primitive, so a missing JSON key leaves it at 0 rather than null.
     */
    @SerializedName("quantity")
    private int quantity;

    @SerializedName("photo")
    private String photo;

    @SerializedName("entryList")
    private ArrayList<ServiceEntry> entryList;

    public final int hashCode() {
        String str = this.uid;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        int a = androidx.appcompat.widget.y.a(this.name, hashCode, 31);
        // serviceType is dereferenced without a null check, so hashCode throws
        // NullPointerException when the JSON has no serviceType.
        int i = ((this.serviceType.hashCode() + a) * 31 + this.quantity) * 31;
        String str2 = this.photo;
        int i2 = (i + (str2 != null ? str2.hashCode() : 0)) * 31;
        // entryList is dereferenced directly as well: an empty list hashes as 1 under the List
        // contract, while a missing one throws.
        return this.entryList.hashCode() + i2;
    }

    public final String toString() {
        return "MembershipService(uid=" + this.uid + ", name=" + this.name + ", serviceType=" + this.serviceType + ", quantity=" + this.quantity + ", photo=" + this.photo + ", entryList=" + this.entryList + ')';
    }

    /**
     * Returns the internal list itself, so any change the caller makes alters this object and its
     * hash.
     */
    public final ArrayList<ServiceEntry> getEntryList() {
        return this.entryList;
    }

    public final String getName() {
        return this.name;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final ItemKind getServiceType() {
        return this.serviceType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipService)) {
            return false;
        }
        MembershipService obj = (MembershipService) other;
        return Intrinsics.areEqual(this.uid, obj.uid) && Intrinsics.areEqual(this.name, obj.name) && this.serviceType == obj.serviceType && this.quantity == obj.quantity && Intrinsics.areEqual(this.photo, obj.photo) && Intrinsics.areEqual(this.entryList, obj.entryList);
    }
}
