/*
 * Holds an employee category read from JSON: a name, a service kind and a VenueType. The fields
 * have no constructor arguments or setters, so their values come from deserialization. Equality,
 * hashing and printing cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeCategory {
    @SerializedName("name")
    private String name;
    @SerializedName("serviceKind")
    private String serviceKind;
    @SerializedName("serviceType")
    private VenueType serviceType;

    public final String getName() {
        return this.name;
    }

    public final String getServiceKind() {
        return this.serviceKind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmployeeCategory)) {
            return false;
        }
        EmployeeCategory employeeCategory = (EmployeeCategory) other;
        if (!Intrinsics.areEqual(this.name, employeeCategory.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceKind, employeeCategory.serviceKind)) {
            return false;
        }
        // VenueType is an enum, so identity comparison is enough, and two null service types count
        // as equal.
        return this.serviceType == employeeCategory.serviceType;
    }

    /**
     * Every field is checked for null. With all three null, each step is (0 + 0) * 31, so the
     * result is 0.
     */
    @Override
    public final int hashCode() {
        String name = this.name;
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String serviceKind = this.serviceKind;
        VenueType serviceType = this.serviceType;
        return ((result + (serviceKind == null ? 0 : serviceKind.hashCode())) * 31) + (serviceType != null ? serviceType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmployeeCategory(name=" + this.name + ", serviceKind=" + this.serviceKind + ", serviceType=" + this.serviceType + ')';
    }
}
