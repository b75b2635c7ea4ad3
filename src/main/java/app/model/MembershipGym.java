/*
 * A gym entry from JSON with a uid, a name and a main flag. toSummary turns it into a GymId
 * carrying just the uid and name, while equality covers all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipGym {

    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("main")
    private boolean main;

    @Override
    public int hashCode() {
        int result = uid.hashCode();
        result = 31 * result + name.hashCode();
        // main adds 1 or 0 rather than Boolean.hashCode's 1231 or 1237; uid and name above must be
        // non-null.
        result = 31 * result + (main ? 1 : 0);
        return result;
    }

    public boolean getMain() {
        return main;
    }

    public String getName() {
        return name;
    }


    public String getUid() {
       return uid;
    }

    /**
     * Drops main, so a main gym and a non-main gym with the same uid and name produce GymId
     * objects built from the same arguments.
     */
    public GymId toSummary() {
        return new GymId(uid, name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MembershipGym)) {
            return false;
        }
        MembershipGym that = (MembershipGym) other;
        if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        return this.main == that.main;
    }

    @Override
    public String toString() {
        return "MembershipGym(uid=" + this.uid + ", name=" + this.name + ", main=" + this.main + ')';
    }
}
