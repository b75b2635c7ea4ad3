/*
 * Gson-mapped gift attached to a membership, made of a uid, name, description, quantity, photo and
 * product type. Getters expose only the description, name and type. equals and hashCode cover all
 * six fields in the order uid, name, description, quantity, photo, type.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class MembershipGift {
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;
    /**
     * Being a primitive int, quantity reads as 0 when the JSON omits it.
     */
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("type")
    private ProductType type;
    @SerializedName("uid")
    private String uid;

    @Override
    public final int hashCode() {
        // Precondition: uid and type are dereferenced directly, so hashCode throws
        // NullPointerException if either is null, even though equals tolerates nulls.
        int hash = this.uid.hashCode() * 31;
        int nameHash = androidx.appcompat.widget.y.a(this.name, hash, 31);
        // The int quantity is added to the chain as its raw value, so it needs no null check.
        int quantityHash = (androidx.appcompat.widget.y.a(this.description, nameHash, 31) + this.quantity) * 31;
        int photoHash = androidx.appcompat.widget.y.a(this.photo, quantityHash, 31);
        return this.type.hashCode() + photoHash;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final ProductType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MembershipGift)) {
            return false;
        } else {
            MembershipGift other = (MembershipGift)obj;
            if (!Intrinsics.areEqual(this.uid, other.uid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else if (this.quantity != other.quantity) {
                return false;
            } else if (!Intrinsics.areEqual(this.photo, other.photo)) {
                return false;
            } else {
                return this.type == other.type;
            }
        }
    }

    @Override
    public final String toString() {
        return "MembershipGift(uid=" + this.uid + ", name=" + this.name + ", description=" + this.description + ", quantity=" + this.quantity + ", photo=" + this.photo + ", type=" + this.type + ")";
    }
}
