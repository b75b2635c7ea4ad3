/*
 * Immutable uid, name and type triple for a room. The only constructor requires uid and name and
 * sets type to null, so a non-null type can only come from deserialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

public final class RoomData {

    @SerializedName("uid")
    private final String uid;
    @SerializedName("name")
    private final String name;
    @SerializedName("type")
    private final String type;

    public RoomData(String uid, String name) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.name = name;
        // Because of this, equals compares type with a null-safe check and hashCode guards it.
        this.type = null;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomData)) {
            return false;
        }
        RoomData o = (RoomData) other;
        if (!Intrinsics.areEqual(this.uid, o.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, o.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, o.type);
    }

    public final int hashCode() {
        int result = this.uid.hashCode() * 31;
        int a10 = y.a(this.name, result, 31);
        // The final step adds the type hash, or 0 while type is null, as it is after the
        // constructor.
        String str = this.type;
        return a10 + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        // The printed label differs from the class name, and type appears last.
        StringBuilder sb2 = new StringBuilder("Room(uid=");
        sb2.append(this.uid);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", type=");
        return y.f(sb2, this.type, ')');
    }
}
