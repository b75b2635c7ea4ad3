/*
 * Gson-mapped load reading that holds a single integer, with equality and hashing based on that
 * value alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public final class GymLoad {
    @SerializedName("number")
    private int number;

    public final int getNumber() {
        return this.number;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GymLoad)) {
            return false;
        } else {
            GymLoad other = (GymLoad)obj;
            return this.number == other.number;
        }
    }

    @Override
    public final int hashCode() {
        // The int itself serves as the hash, so equal numbers always hash equal; for example,
        // number 42 hashes to 42.
        return this.number;
    }

    @Override
    public final String toString() {
        return "GymLoad(number=" + this.number + ")";
    }
}
