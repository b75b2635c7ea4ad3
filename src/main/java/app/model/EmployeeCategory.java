package app.model;

import j9.b_2;
import tf.i;

/**
 * All three fields may be null. hashCode maps each null field to 0 and combines the fields in the
 * order equals checks them.
 */
public final class EmployeeCategory {
    @b_2("name")
    private String name;
    @b_2("serviceKind")
    private String serviceKind;
    @b_2("serviceType")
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
        if (!i.c(this.name, employeeCategory.name)) {
            return false;
        }
        if (!i.c(this.serviceKind, employeeCategory.serviceKind)) {
            return false;
        }
        // serviceType is an enum, so an identity check is enough.
        return this.serviceType == employeeCategory.serviceType;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String serviceKind = this.serviceKind;
        VenueType serviceType = this.serviceType;
        // hash = (31 * h(name) + h(serviceKind)) * 31 + h(serviceType), where each null counts as
        // 0.
        return ((result + (serviceKind == null ? 0 : serviceKind.hashCode())) * 31) + (serviceType != null ? serviceType.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EmployeeCategory(name=" + this.name + ", serviceKind=" + this.serviceKind + ", serviceType=" + this.serviceType + ')';
    }
}
