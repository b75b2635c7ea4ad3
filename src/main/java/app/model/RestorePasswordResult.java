package app.model;

/**
 * Has no fields. All instances are equal and share a constant hash code.
 */
public final class RestorePasswordResult {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestorePasswordResult)) {
            return false;
        }
        // result and users are always null, so any two instances are equal
        return true;
    }

    public final int hashCode() {
        // all instances are equal, so they share one hash code
        return 0;
    }

    public final String toString() {
        return "RestorePasswordResult(result=null, users=null)";
    }
}
