package app.model;

/**
 * Has no fields. Since hashCode always throws, an instance cannot serve as a HashMap key or
 * HashSet element.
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
        // the always-null result cannot be hashed
        throw new NullPointerException();
    }

    public final String toString() {
        return "RestorePasswordResult(result=null, users=null)";
    }
}
