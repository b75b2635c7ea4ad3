/*
 * Immutable Gson request body that names a room by uid and RoomType. The constructor rejects null
 * for both. hashCode relies on this when it calls their hashCode methods without null checks.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class RoomRequestObject {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("type")
    private final RoomType type;

    public RoomRequestObject(String uid, RoomType type) {
        // Each check throws on null and names the rejected parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(type, "type");
        this.uid = uid;
        this.type = type;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof RoomRequestObject) {
                RoomRequestObject other = (RoomRequestObject) object;
                if (!Intrinsics.areEqual(this.uid, other.uid)) {
                    return false;
                }
                // type is compared by identity with !=.
                if (this.type != other.type) {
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
        return "RoomRequestObject(uid=" + this.uid + ", type=" + this.type + ')';
    }

    @Override
    public final int hashCode() {
        // Result is the uid hash times 31 plus the type hash. For example, 4 and 9 give 4*31+9 =
        // 133.
        int hash = this.uid.hashCode() * 31;
        hash += this.type.hashCode();
        return hash;
    }
}
