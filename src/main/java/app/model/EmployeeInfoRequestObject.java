/*
 * Wraps a single non-null uid as a request body serialized under the uid key, with equality, hash
 * and text all derived from that one value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class EmployeeInfoRequestObject {
    @SerializedName("uid")
    private final String uid;

    @Override
    public final String toString() {
        return "EmployeeInfoRequestObject(uid=" + uid + ')';
    }

    /**
     * checkNotNullParameter rejects a null uid with an exception before assignment, so hashCode
     * can call uid.hashCode() without a check.
     */
    public EmployeeInfoRequestObject(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
    }

    @Override
    public final int hashCode() {
        return uid.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeeInfoRequestObject)) {
            return false;
        }
        EmployeeInfoRequestObject employeeInfoRequestObject = (EmployeeInfoRequestObject) obj;
        if (!Intrinsics.areEqual(uid, employeeInfoRequestObject.uid)) {
            return false;
        }
        return true;
    }
}
