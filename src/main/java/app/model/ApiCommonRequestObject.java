/*
 * Wraps a single uid as a request body whose JSON key is uid. Equality, hashing and printing all
 * rest on that one value.
 */
package app.model;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ApiCommonRequestObject {
    @SerializedName("uid")
    private final String uid;

    public ApiCommonRequestObject(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiCommonRequestObject)) {
            return false;
        }
        return Intrinsics.areEqual(this.uid, ((ApiCommonRequestObject) other).uid);
    }

    /**
     * hashCode calls uid.hashCode() directly, so hashing needs a non-null uid. equals accepts a
     * null uid through Intrinsics.areEqual, where null matches only null.
     */
    @Override
    public final int hashCode() {
        return this.uid.hashCode();
    }

    @Override
    public final String toString() {
        return y.f(new StringBuilder("ApiCommonRequestObject(uid="), this.uid, ')');
    }
}
