/*
 * Wraps a list of HomeSection values under the Gson key types and bases equality, hashing and the
 * string form on that list alone.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class GeneralCacheRequestObject {
    @SerializedName(value = "types")
    private final ArrayList<HomeSection> types;

    public GeneralCacheRequestObject(ArrayList<HomeSection> types) {
        // The caller's list is stored as passed, so later edits to it change this object's hash
        // and equality.
        this.types = types;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralCacheRequestObject) || !Intrinsics.areEqual(this.types, ((GeneralCacheRequestObject) obj).types)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // types must be non-null here, although equals accepts null.
        return this.types.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder().append("GeneralCacheRequestObject(types=");
        return androidx.appcompat.widget.y.g(sb, this.types, ')');
    }
}
