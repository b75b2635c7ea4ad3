/*
 * Immutable single-field request body carrying a search substring. Gson writes it under the JSON
 * key "subStr" rather than the field's Java name.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCustomerRequest {

    @SerializedName("subStr")
    private final String subString;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchCustomerRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.subString, ((SearchCustomerRequest) other).subString);
    }

    @Override
    public final int hashCode() {
        return this.subString.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SearchCustomerRequestBody(subStr=");
        return y.f(sb, this.subString, ')');
    }

    /**
     * Stores the text as given, without trimming or null checks; equals compares it null-safely.
     */
    public SearchCustomerRequest(String subString) {
        this.subString = subString;
    }
}
