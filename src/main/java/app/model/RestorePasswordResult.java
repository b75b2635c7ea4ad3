/*
 * Wraps the single "result" string from a password restore reply. Equality, hashing and toString
 * depend only on that value, which may be null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * The restore answer: result is "active" once the server found the phone's customers.
 */
public final class RestorePasswordResult {
    @SerializedName("result")
    private String result;

    public final String getResult() {
        return result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestorePasswordResult)) {
            return false;
        }
        return Intrinsics.areEqual(result, ((RestorePasswordResult) obj).result);
    }

    public final int hashCode() {
        // A null result hashes to 0, matching the null-safe comparison in equals.
        return result == null ? 0 : result.hashCode();
    }

    public final String toString() {
        // users is fixed text in the output, not a field.
        return "RestorePasswordResult(result=" + result + ", users=null)";
    }
}
