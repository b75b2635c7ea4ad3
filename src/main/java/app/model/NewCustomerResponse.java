/*
 * Gson-populated reply to a customer registration, holding an error value, a user code and a uid,
 * each readable only through a getter. All three fields may be null: equals compares them
 * null-safely, and hashCode counts a null as 0. The error field is compared by reference with !=
 * instead of through equals.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class NewCustomerResponse {

    @SerializedName("error")
    private CustomerRegistrationError error;

    @SerializedName("userCode")
    private String userCode;

    @SerializedName("uid")
    private String uid;

    public final CustomerRegistrationError getError() {
        return this.error;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof NewCustomerResponse) {
                NewCustomerResponse other = (NewCustomerResponse) object;
                if (this.error != other.error) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.userCode, other.userCode)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.uid, other.uid)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is NewCustomerRequestResponse rather than the class name, so a search
        // of logs must look for that text.
        builder.append("NewCustomerRequestResponse(error=");
        builder.append(this.error);
        builder.append(", userCode=");
        builder.append(this.userCode);
        builder.append(", uid=");
        builder.append(this.uid);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Null fields add 0 at their step. For example, all three null gives 0, and a uid hashing
        // to 7 with the other two null gives (0*31+0)*31+7 = 7.
        int hash = this.error != null ? this.error.hashCode() : 0;
        hash *= 31;
        hash += this.userCode != null ? this.userCode.hashCode() : 0;
        hash *= 31;
        hash += this.uid != null ? this.uid.hashCode() : 0;
        return hash;
    }
}
