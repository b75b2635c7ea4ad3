/*
 * Read-only record of a uid, a name and an object type, taken from JSON keys uid, name and
 * objectType, with a getter for each; equality covers all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialDocument {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("objectType")
    private String objectType;

    @Override
    public int hashCode() {
        // Hashes uid, name and objectType in that order with multiplier 31, and all three must be
        // non-null here even though equals tolerates nulls. Example: "a", "b", "c" (97, 98, 99)
        // give (97*31+98)*31+99 = 96354.
        return ((this.uid.hashCode() * 31) + this.name.hashCode()) * 31 + this.objectType.hashCode();
    }

    public String getName() {
        return name;
    }

    public String getObjectType() {
        return objectType;
    }

    @Override
    public String toString() {
        return "FinancialDocument(uid=" + this.uid + ", name=" + this.name + ", objectType=" + this.objectType + ')';
    }

    public String getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FinancialDocument)) {
            return false;
        }
        FinancialDocument that = (FinancialDocument) other;
        if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectType, that.objectType)) {
            return false;
        }
        return true;
    }
}
