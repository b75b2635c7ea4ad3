/*
 * Immutable bank-loan block made of a uid, an Integer count of parts and a list of input fields,
 * each nullable and written under its Gson key, with equality, hashing and the string form using
 * all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class OrderPackageBankLoan {
    @SerializedName(value = "uid")
    private final String uid;
    @SerializedName(value = "partsCount")
    private final Integer partsCount;
    @SerializedName(value = "inputFields")
    private final ArrayList<InputField> inputFields;

    public OrderPackageBankLoan(String uid, Integer partsCount, ArrayList<InputField> inputFields) {
        this.uid = uid;
        this.partsCount = partsCount;
        // The list is stored as passed.
        this.inputFields = inputFields;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder().append("OrderPackageBankLoan(uid=");
        sb.append(this.uid);
        sb.append(", partsCount=").append(this.partsCount);
        sb.append(", inputFields=");
        return androidx.appcompat.widget.y.g(sb, this.inputFields, ')');
    }

    @Override
    public final int hashCode() {
        // Example: uid null, partsCount 3 and inputFields null give 0, then (0+3)*31 = 93, then
        // 93+0 = 93.
        int result = (this.uid == null ? 0 : this.uid.hashCode()) * 31;
        result = (result + (this.partsCount == null ? 0 : this.partsCount.hashCode())) * 31;
        return result + (this.inputFields == null ? 0 : this.inputFields.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPackageBankLoan)) {
            return false;
        }
        OrderPackageBankLoan orderPackageBankLoan = (OrderPackageBankLoan) obj;
        if (!Intrinsics.areEqual(this.uid, orderPackageBankLoan.uid) || !Intrinsics.areEqual(this.partsCount, orderPackageBankLoan.partsCount) || !Intrinsics.areEqual(this.inputFields, orderPackageBankLoan.inputFields)) {
            return false;
        }
        return true;
    }
}
