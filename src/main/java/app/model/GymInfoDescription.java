package app.model;

import androidx.appcompat.widget.y;

/**
 * Both fields start null from the no-argument constructor.
 */
public final class GymInfoDescription {

    @j9.b_2("name")
    private String name;
    @j9.b_2("description")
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
        if (!tf.i.c(this.name, o.name)) {
            return false;
        }
        return tf.i.c(this.description, o.description);
    }

    public final int hashCode() {
        // Requires name and description to be non-null. A null one throws NullPointerException
        // here, although equals accepts nulls.
        return this.description.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        // The printed label is GymAdditionalInfoDescription.
        StringBuilder sb2 = new StringBuilder("GymAdditionalInfoDescription(name=");
        sb2.append(this.name);
        sb2.append(", description=");
        return y.f(sb2, this.description, ')');
    }
}
