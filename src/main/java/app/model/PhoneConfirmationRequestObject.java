/*
 * Immutable Gson request body carrying one password string, with equality, hash and string form
 * all based on that single field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class PhoneConfirmationRequestObject {

    @SerializedName("password")
    private final String password;

    public PhoneConfirmationRequestObject(String password) {
        this.password = password;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PhoneConfirmationRequestObject) {
                PhoneConfirmationRequestObject other = (PhoneConfirmationRequestObject) object;
                if (!Intrinsics.areEqual(this.password, other.password)) {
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
        builder.append("PhoneConfirmationRequestObject(password=");
        builder.append(this.password);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Requires a non-null password, whereas the constructor and equals accept null.
        return this.password.hashCode();
    }
}
