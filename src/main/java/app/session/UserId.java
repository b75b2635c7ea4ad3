/*
 * Wraps a user identifier string as a Report.Session.User, equal to any User whose getIdentifier
 * returns an equal string.
 */
package app.session;

public final class UserId extends Report.Session.User {
    public final String identifier;

    public UserId(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public final String getIdentifier() {
        return identifier;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Report.Session.User) {
            Report.Session.User that = (Report.Session.User) o;
            return identifier.equals(that.getIdentifier());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same as the single-field case of the multiply-and-XOR hash: starting from 1, multiply by
        // 1000003, then XOR the identifier's hash.
        return identifier.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "User{identifier=" + identifier + "}";
    }
}
