/*
 * Immutable Gson request body carrying a single uid. equals compares the uid with null-safe
 * equality, and hashCode uses the uid's own hash, so the two agree whenever uid is set.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class MembershipGiftRequestObject {

    @SerializedName("uid")
    private final String uid;

    public MembershipGiftRequestObject(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MembershipGiftRequestObject) {
                MembershipGiftRequestObject other = (MembershipGiftRequestObject) object;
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
        builder.append("MembershipGiftRequestObject(uid=");
        builder.append(this.uid);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Requires a non-null uid, whereas the constructor and equals both accept null.
        return this.uid.hashCode();
    }
}
