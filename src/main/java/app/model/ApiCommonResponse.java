/*
 * Holds a two-field reply body that Gson fills through the SerializedName keys. toString, hashCode
 * and equals all use both fields, and only result is exposed by a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class ApiCommonResponse {
    @SerializedName("result")
    private String result;
    @SerializedName("description")
    private String description;

    public final String getResult() {
        return result;
    }

    @Override
    public final String toString() {
        return "ApiCommonResponse(result=" + result + ", description=" + description + ')';
    }

    @Override
    public final int hashCode() {
        // A null result hashes as 0 before the multiply. A null
        // description adds 0.
        return ((result == null ? 0 : result.hashCode()) * 31) + (description == null ? 0 : description.hashCode());
    }

    /**
     * Equal when the other object is an ApiCommonResponse whose result and description match by
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiCommonResponse)) {
            return false;
        }
        ApiCommonResponse apiCommonResponse = (ApiCommonResponse) other;
        if (!Intrinsics.areEqual(result, apiCommonResponse.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, apiCommonResponse.description)) {
            return false;
        }
        return true;
    }
}
