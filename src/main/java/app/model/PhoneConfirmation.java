/*
 * Gson-mapped response holding a token, a user profile and a list of GymId entries, each read
 * through a getter. equals and hashCode combine the profile, the list and the token in that order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class PhoneConfirmation {
    @SerializedName("token")
    private String token;
    @SerializedName("userList")
    private ArrayList<GymId> userList;
    @SerializedName("userProfile")
    private Profile userProfile;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PhoneConfirmation(userProfile=");
        sb.append(this.userProfile);
        sb.append(", userList=");
        sb.append(this.userList);
        sb.append(", token=");
        // toString prints the profile first and the token last, in the same order used by
        // equality.
        return androidx.appcompat.widget.y.f(sb, this.token, ')');
    }

    public final String getToken() {
        return this.token;
    }

    public final ArrayList<GymId> getUserList() {
        return this.userList;
    }

    public final Profile getUserProfile() {
        return this.userProfile;
    }

    @Override
    public final int hashCode() {
        // Precondition: userProfile and token are dereferenced directly, so hashCode throws
        // NullPointerException if either is null; only userList is null-checked.
        int hashCode = this.userProfile.hashCode() * 31;
        ArrayList<GymId> arrayList = this.userList;
        // Folds as ((profileHash * 31 + listHash) * 31) + tokenHash, where a null list counts as
        // 0.
        return this.token.hashCode() + ((hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneConfirmation)) {
            return false;
        }
        PhoneConfirmation other = (PhoneConfirmation) obj;
        // Profiles compare through Profile.equals, and two null profiles count as equal.
        if (!Intrinsics.areEqual(this.userProfile, other.userProfile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userList, other.userList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, other.token)) {
            return false;
        }
        return true;
    }
}
