/*
 * Models one block of extra gym information parsed by Gson: a heading name and an ordered list of
 * description entries. Gym keeps a list of these, and equality and hashing cover both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class GymAdditionalInfo {

    @SerializedName("typeName")
    private String typeName;
    /**
     * The list order is kept from the JSON and matters for equality.
     */
    @SerializedName("typeDescription")
    private ArrayList<GymInfoDescription> typeDescription;

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("GymAdditionalInfo(typeName=");
        sb2.append(this.typeName);
        sb2.append(", typeDescription=");
        return androidx.appcompat.widget.y.g(sb2, this.typeDescription, ')');
    }

    public final ArrayList<GymInfoDescription> getTypeDescription() {
        return this.typeDescription;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GymAdditionalInfo)) {
            return false;
        }
        GymAdditionalInfo gymAdditionalInfo = (GymAdditionalInfo) obj;
        if (!Intrinsics.areEqual(this.typeName, gymAdditionalInfo.typeName)) {
            return false;
        }
        // Compares the lists element by element in order, so the same entries in a different order
        // do not match.
        return Intrinsics.areEqual(this.typeDescription, gymAdditionalInfo.typeDescription);
    }

    public final int hashCode() {
        // Both typeName and typeDescription are dereferenced, so hashing requires both to be
        // non-null. The list hash combines each entry's hash.
        return (this.typeName.hashCode() * 31) + this.typeDescription.hashCode();
    }
}
