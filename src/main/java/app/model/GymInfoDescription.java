/*
 * Gson-filled name and description pair for a gym, created empty by the no-arg constructor and
 * read through two getters; equality compares both fields, nulls included.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

public final class GymInfoDescription {

    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;

    public GymInfoDescription() {
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GymInfoDescription)) {
            return false;
        }
        GymInfoDescription o = (GymInfoDescription) other;
        // Name is checked first; two pairs with equal names are still unequal when one description
        // is null and the other is set.
        if (!Intrinsics.areEqual(this.name, o.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, o.description);
    }

    public final int hashCode() {
        // A null name or description counts as 0, consistent with equals, which accepts nulls.
        return (this.description == null ? 0 : this.description.hashCode()) + ((this.name == null ? 0 : this.name.hashCode()) * 31);
    }

    public final String toString() {
        // The text starts with a label that differs from the class name, which matters when
        // searching logs for it.
        StringBuilder sb2 = new StringBuilder("GymAdditionalInfoDescription(name=");
        sb2.append(this.name);
        sb2.append(", description=");
        return y.f(sb2, this.description, ')');
    }
}
