/*
 * Immutable Gson request body that wraps a list of uid strings, with equality and hash delegated
 * to that list. ArrayList equality compares elements in order, so the same uids in a different
 * order give unequal objects.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class PackageRequestObject {

    @SerializedName("uidList")
    private final ArrayList<String> uidList;

    public PackageRequestObject(ArrayList<String> uidList) {
        // Stores the caller's list by reference, so any later change to that list also changes
        // this object's equality and hash.
        this.uidList = uidList;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PackageRequestObject) {
                PackageRequestObject other = (PackageRequestObject) object;
                if (!Intrinsics.areEqual(this.uidList, other.uidList)) {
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
        builder.append("PackageRequestObject(uidList=");
        builder.append(this.uidList);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Requires a non-null uidList, while equals and the constructor accept null.
        return this.uidList.hashCode();
    }
}
