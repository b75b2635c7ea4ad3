/*
 * Models one kind of service as parsed by Gson: a display name, a kind string with its id, and a
 * ServiceCategory type. Only the name and id have getters, but equality, hashing and toString use
 * all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ServiceKinds {

    @SerializedName("name")
    private String name;
    @SerializedName("serviceKind")
    private String serviceKind;
    /**
     * The identifier handed out by getServiceKindId. It is kept apart from the serviceKind text
     * and may differ from it.
     */
    @SerializedName("serviceKindId")
    private String serviceKindId;
    /**
     * JSON key "serviceType" maps to a ServiceCategory, and the value is null when the key is
     * absent.
     */
    @SerializedName("serviceType")
    private ServiceCategory serviceType;

    public final String getName() {
        return this.name;
    }

    public final String getServiceKindId() {
        return this.serviceKindId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceKinds)) {
            return false;
        }
        ServiceKinds serviceKinds = (ServiceKinds) obj;
        // Checks the string fields in declaration order through null-safe areEqual, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.name, serviceKinds.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceKind, serviceKinds.serviceKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceKindId, serviceKinds.serviceKindId)) {
            return false;
        }
        // serviceType is compared by reference with ==, so only the same instance, or null on both
        // sides, passes.
        return this.serviceType == serviceKinds.serviceType;
    }

    public final int hashCode() {
        String str = this.name;
        int typeHash = 0;
        // Follows the same 31-multiplier chain as the other fields, adding 0 for each null field.
        // Example: name "A" (hash 65) with everything else null gives ((65*31)*31)*31 = 1936335.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.serviceKind;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.serviceKindId;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        ServiceCategory serviceDirection = this.serviceType;
        if (serviceDirection != null) {
            typeHash = serviceDirection.hashCode();
        }
        return hashCode3 + typeHash;
    }

    public final String toString() {
        return "ServiceKinds(name=" + this.name + ", serviceKind=" + this.serviceKind + ", serviceKindId=" + this.serviceKindId + ", serviceType=" + this.serviceType + ")";
    }
}
