package app.model;

import androidx.appcompat.widget.y;
import java.util.ArrayList;
import j9.b_2;
import tf.i;

public final class EmployeePresentation {

    @b_2("section")
    private String section;
    @b_2("description")
    private ArrayList<String> description;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EmployeePresentation(section=");
        sb.append(this.section);
        sb.append(", description=");
        return y.g(sb, this.description, ')');
    }

    /**
     * Returns the stored list. Changing it changes equals and hashCode.
     */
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
        if (i.c(this.section, employeePresentation.section)) {
            if (i.c(this.description, employeePresentation.description)) {
                return true;
            }
        }
        return false;
    }

    /**
     * section and description must both be non-null here. The hash is description's hash plus
     * section's hash times 31.
     */
    @Override
    public final int hashCode() {
        return this.description.hashCode() + (this.section.hashCode() * 31);
    }
}
