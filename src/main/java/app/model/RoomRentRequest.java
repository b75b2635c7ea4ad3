/*
 * Immutable request body for renting a room, which identifies the target by a uid and a RoomType;
 * the constructor requires both to be non-null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class RoomRentRequest {
    @SerializedName("type")
    private final RoomType type;
    @SerializedName("uid")
    private final String uid;

    public RoomRentRequest(String uid, RoomType type) {
        // Both checks run before assignment, so hashCode can dereference both fields without null
        // checks.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(type, "type");
        this.uid = uid;
        this.type = type;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so requests that compare equal always hash alike.
        return (this.uid.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomRentRequest)) {
            return false;
        }
        RoomRentRequest other = (RoomRentRequest) obj;
        if (!Intrinsics.areEqual(this.uid, other.uid)) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // The label reads RoomRentRequestObject rather than the class name.
        return "RoomRentRequestObject(uid=" + this.uid + ", type=" + this.type + ")";
    }
}
