/*
 * Gson-mapped feedback category that pairs a department with a request type, each given by an id
 * and a display name. All four values are exposed through getters. equals and hashCode both use
 * the order departmentId, requestTypeId, departmentName, requestTypeName.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class Feedback {
    @SerializedName("departmentId")
    private String departmentId;
    @SerializedName("departmentName")
    private String departmentName;
    @SerializedName("requestTypeId")
    private String requestTypeId;
    @SerializedName("requestTypeName")
    private String requestTypeName;

    @Override
    public final String toString() {
        // toString prints the ids before the names, following the equality order rather than the
        // order in which the fields are declared.
        StringBuilder sb = new StringBuilder();
        sb.append("Feedback(departmentId=");
        sb.append(this.departmentId);
        sb.append(", requestTypeId=");
        sb.append(this.requestTypeId);
        sb.append(", departmentName=");
        sb.append(this.departmentName);
        sb.append(", requestTypeName=");
        return androidx.appcompat.widget.y.f(sb, this.requestTypeName, ')');
    }

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final String getDepartmentName() {
        return this.departmentName;
    }

    public final String getRequestTypeId() {
        return this.requestTypeId;
    }

    public final String getRequestTypeName() {
        return this.requestTypeName;
    }

    @Override
    public final int hashCode() {
        // Precondition: departmentId and requestTypeName are dereferenced directly, so hashCode
        // throws NullPointerException if either is null, while equals accepts nulls.
        int hash = this.departmentId.hashCode() * 31;
        int requestTypeIdHash = androidx.appcompat.widget.y.a(this.requestTypeId, hash, 31);
        int departmentNameHash = androidx.appcompat.widget.y.a(this.departmentName, requestTypeIdHash, 31);
        return this.requestTypeName.hashCode() + departmentNameHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Feedback)) {
            return false;
        } else {
            Feedback other = (Feedback)obj;
            if (!Intrinsics.areEqual(this.departmentId, other.departmentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.requestTypeId, other.requestTypeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.departmentName, other.departmentName)) {
                return false;
            } else {
                // The result of this last comparison is returned directly, so all four fields must
                // match for equality.
                return Intrinsics.areEqual(this.requestTypeName, other.requestTypeName);
            }
        }
    }
}
