/*
 * Holds one privilege entry read from JSON as a value and its description. Equality and hashing
 * compare both strings and tolerate nulls.
 */
package app.model;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Privileges {
    /**
     * The JSON keys val and desc map to the fields value and description.
     */
    @SerializedName("val")
    private String value;
    @SerializedName("desc")
    private String description;

    public final String getDescription() {
        return this.description;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Privileges)) {
            return false;
        }
        Privileges privileges = (Privileges) other;
        if (!Intrinsics.areEqual(this.value, privileges.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, privileges.description);
    }

    /**
     * Each null field contributes 0. For example, value "A" with a null description gives 65 * 31
     * + 0 = 2015.
     */
    @Override
    public final int hashCode() {
        String value = this.value;
        int result = (value == null ? 0 : value.hashCode()) * 31;
        String description = this.description;
        return result + (description != null ? description.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Privileges(value=");
        sb.append(this.value);
        sb.append(", description=");
        return y.f(sb, this.description, ')');
    }
}
