/*
 * Immutable request body that carries one gym uid, which Gson serializes under the key uid.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class GymRequest {
    @SerializedName("uid")
    private final String uid;

    @Override
    public final String toString() {
        // The label reads GymRequestObject rather than the class name.
        return androidx.appcompat.widget.y.f(new StringBuilder("GymRequestObject(uid="), this.uid, ')');
    }

    public GymRequest(String uid) {
        // Rejecting null up front lets hashCode call uid.hashCode() without a check.
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GymRequest)) {
            return false;
        } else {
            GymRequest other = (GymRequest)obj;
            return Intrinsics.areEqual(this.uid, other.uid);
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so two requests with the same uid string hash
        // alike.
        return this.uid.hashCode();
    }
}
