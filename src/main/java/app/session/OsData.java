/*
 * Immutable value holding an operating system's release string, code name and rooted flag,
 * readable both as public final fields and through the SessionData.OsInfo accessors it overrides.
 * The constructor rejects null strings, so equals, hashCode and toString can use the fields
 * without null checks.
 */
package app.session;

public final class OsData extends SessionData.OsInfo {
    public final String osRelease;
    public final String osCodeName;
    public final boolean isRooted;

    public OsData(String osRelease, String osCodeName, boolean isRooted) {
        // Each string is checked before its field is assigned, so a null argument throws
        // NullPointerException naming that argument and no object is produced.
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.isRooted = isRooted;
    }

    @Override
    public final boolean isRooted() {
        return isRooted;
    }

    @Override
    public final String osCodeName() {
        return osCodeName;
    }

    @Override
    public final String osRelease() {
        return osRelease;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any SessionData.OsInfo, not only OsData, and compares through the other object's
        // accessors.
        if (o instanceof SessionData.OsInfo) {
            SessionData.OsInfo that = (SessionData.OsInfo) o;
            return osRelease.equals(that.osRelease())
                    && osCodeName.equals(that.osCodeName())
                    && isRooted == that.isRooted();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in
        // the field's hash; the flag adds 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses.
        int h = 1;
        h *= 1000003;
        h ^= osRelease.hashCode();
        h *= 1000003;
        h ^= osCodeName.hashCode();
        h *= 1000003;
        h ^= isRooted ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + osRelease + ", osCodeName=" + osCodeName + ", isRooted=" + isRooted + "}";
    }
}
