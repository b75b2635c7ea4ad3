/*
 * A list of FinancialHistoryOperation entries with a nullable isLastPage Boolean, both read from
 * JSON and exposed through getters; equality and hashing cover both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialHistory {

    @SerializedName("isLastPage")
    private Boolean isLastPage;
    @SerializedName("operations")
    private ArrayList<FinancialHistoryOperation> operations;

    public final ArrayList<FinancialHistoryOperation> getOperations() {
        return this.operations;
    }

    /**
     * Returns a Boolean that may be null, and unboxing a null value throws.
     */
    public final Boolean getIsLastPage() {
        return this.isLastPage;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinancialHistory)) {
            return false;
        }
        FinancialHistory that = (FinancialHistory) other;
        if (!Intrinsics.areEqual(this.isLastPage, that.isLastPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operations, that.operations)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "FinancialHistory(isLastPage=" + this.isLastPage + ", operations=" + this.operations + ')';
    }

    public int hashCode() {
        Boolean isLastPage = this.isLastPage;
        int result = 0;
        // A null flag adds 0, true adds 1231 and false adds 1237 through Boolean.hashCode;
        // operations must be non-null on the next line.
        result = result * 31 + (isLastPage == null ? 0 : isLastPage.hashCode());
        result = result * 31 + this.operations.hashCode();
        return result;
    }
}
