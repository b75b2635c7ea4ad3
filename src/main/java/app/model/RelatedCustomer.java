/*
 * Immutable record of a linked customer with a uid, a name, a relation type and a user code, each
 * under its Gson key, with equality, hashing and the string form using all four and tolerating
 * null in each.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RelatedCustomer {
    @SerializedName(value = "uid")
    private final String uid;
    @SerializedName(value = "name")
    private final String name;
    @SerializedName(value = "relateType")
    private final String relateType;
    @SerializedName(value = "userCode")
    private final String userCode;

    /**
     * The constructor takes no relation type and always sets it to null, so objects built here
     * report null from getRelateType.
     */
    public RelatedCustomer(String uid, String name, String userCode) {
        this.uid = uid;
        this.name = name;
        this.relateType = null;
        this.userCode = userCode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRelateType() {
        return this.relateType;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelatedCustomer(uid=").append(this.uid).append(", name=")
                .append(this.name).append(", relateType=").append(this.relateType).append(", userCode=");
        return androidx.appcompat.widget.y.f(sb, this.userCode, ')');
    }

    @Override
    public final int hashCode() {
        // All fields add 0 when null. Example: only uid set with hash 2 gives 2*31 = 62, then
        // 1922, then 59582, plus 0.
        int result = (this.uid == null ? 0 : this.uid.hashCode()) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.relateType == null ? 0 : this.relateType.hashCode())) * 31;
        return result + (this.userCode == null ? 0 : this.userCode.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedCustomer)) {
            return false;
        }
        RelatedCustomer relatedCustomer = (RelatedCustomer) obj;
        // Two customers with the same uid but different names are unequal, since every field is
        // compared.
        if (!Intrinsics.areEqual(this.uid, relatedCustomer.uid) || !Intrinsics.areEqual(this.name, relatedCustomer.name) || !Intrinsics.areEqual(this.relateType, relatedCustomer.relateType) || !Intrinsics.areEqual(this.userCode, relatedCustomer.userCode)) {
            return false;
        }
        return true;
    }
}
