/*
 * One named money amount filled by Gson from JSON, with value equality over name and amount.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class FinancialService {
    @SerializedName("name")
    private String name;

    @SerializedName("amount")
    private float amount;

    public final String getName() {
        return this.name;
    }

    public final float getAmount() {
        return this.amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FinancialService)) {
            return false;
        } else {
            FinancialService that = (FinancialService)obj;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches floatToIntBits in hashCode, so equal objects hash alike.
                return (Float.compare(this.amount, that.amount) == 0);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The name's hash is multiplied by 31 and the amount's bit pattern is added; for example,
        // an amount of 1.0f adds 1065353216.
        int result = this.name.hashCode();
        result *= 31;
        return Float.floatToIntBits(this.amount) + result;
    }

    @Override
    public final String toString() {
        return "FinancialService(" +
                "name=" + this.name +
                ", amount=" + this.amount +
                ")";
    }
}
