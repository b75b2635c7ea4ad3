/*
 * Immutable pair of a gym uid and name, both required, that can turn itself into JSON through
 * Gson; equality and hashing use both fields.
 */
package app.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

public final class GymId {

    @SerializedName("uid")
    private final String uid;
    @SerializedName("name")
    private final String name;

    public GymId(String uid, String name) {
        // Both values are checked non-null here, which lets hashCode call their hashCode methods
        // without null guards.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        this.uid = uid;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * This uid and name as JSON, the shape a Gym is read from (uid, name), for the
     * "gymJsonString" extra of the gym screen.
     */
    public final String getJsonString() {
        // Creates a fresh Gson on each call and serializes the two annotated fields under the keys
        // uid and name.
        return new Gson().toJson(this);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GymId)) {
            return false;
        }
        GymId o = (GymId) other;
        if (!Intrinsics.areEqual(this.uid, o.uid)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, o.name);
    }

    public final int hashCode() {
        // Combines as nameHash + 31 * uidHash; uid hash 1 and name hash 3 give 3 + 31 = 34.
        return this.name.hashCode() + (this.uid.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SimpleData(uid=");
        sb2.append(this.uid);
        sb2.append(", name=");
        return y.f(sb2, this.name, ')');
    }
}
