/*
 * Holds an error reply body read through its SerializedName keys, and compares, hashes and prints
 * both fields the way Kotlin data classes do.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error body with result and description. Only description has a getter.
 */
public final class ApiError {
    @SerializedName("result")
    private String result;
    @SerializedName("description")
    private String description;

    public final String getDescription() {
        return description;
    }

    @Override
    public final String toString() {
        return "ApiError(result=" + result + ", description=" + description + ')';
    }

    /**
     * The multiply sits inside the ternary, so a null result gives 0 and any other result gives
     * its hash times 31. With result "a" (hash 97) and a null description, the sum is 3007.
     */
    @Override
    public final int hashCode() {
        return (result == null ? 0 : result.hashCode() * 31) + (description == null ? 0 : description.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) other;
        if (!Intrinsics.areEqual(result, apiError.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, apiError.description)) {
            return false;
        }
        return true;
    }
}
