/*
 * Read-only value parsed from JSON: a section title and a list of description strings. The class
 * assigns neither field, so both come from reflective population during parsing. The getters
 * return the stored list itself, so changes made through it alter this object.
 */
package app.model;

import androidx.appcompat.widget.y;
import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeePresentation {

    @SerializedName("section")
    private String section;
    @SerializedName("description")
    private ArrayList<String> description;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmployeePresentation(section=");
        sb.append(this.section);
        sb.append(", description=");
        return y.g(sb, this.description, ')');
    }

    public final ArrayList<String> getDescription() {
        return this.description;
    }

    public final String getSection() {
        return this.section;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmployeePresentation)) {
            return false;
        }
        EmployeePresentation employeePresentation = (EmployeePresentation) other;
        // Equality treats two nulls as equal and compares the lists element by element in order,
        // through ArrayList.equals.
        if (Intrinsics.areEqual(this.section, employeePresentation.section)) {
            if (Intrinsics.areEqual(this.description, employeePresentation.description)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the section hash times 31 with the list hash, following the order in which
        // equals checks the fields.
        return this.description.hashCode() + (this.section.hashCode() * 31);
    }
}
