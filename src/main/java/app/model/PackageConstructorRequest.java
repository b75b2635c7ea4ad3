/*
 * Immutable Gson request body that pairs a required gym id with a uid that is not null-checked and
 * a package list of untyped elements; equals and hashCode combine all three.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;
import java.util.ArrayList;

public final class PackageConstructorRequest {

    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("uid")
    private final String uid;
    /**
     * The element type is Object, so Gson serializes whatever runtime objects the caller puts in
     * the list.
     */
    @SerializedName("packageList")
    private final ArrayList<Object> packageList;

    public PackageConstructorRequest(String gymId, String uid, ArrayList<Object> packageList) {
        // Only gymId is checked; uid and packageList are stored as passed, and the list is not
        // copied, so later changes by the caller show up here.
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.gymId = gymId;
        this.uid = uid;
        this.packageList = packageList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageConstructorRequest)) {
            return false;
        }
        PackageConstructorRequest o = (PackageConstructorRequest) other;
        if (!Intrinsics.areEqual(this.gymId, o.gymId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, o.uid)) {
            return false;
        }
        // Lists compare element by element in order, following ArrayList's equals.
        return Intrinsics.areEqual(this.packageList, o.packageList);
    }

    public int hashCode() {
        return this.packageList.hashCode() + y.a(this.uid, this.gymId.hashCode() * 31, 31);
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("PackageConstructorRequestObject(gymId=");
        sb2.append(this.gymId);
        sb2.append(", uid=");
        sb2.append(this.uid);
        sb2.append(", packageList=");
        return y.g(sb2, this.packageList, ')');
    }
}
