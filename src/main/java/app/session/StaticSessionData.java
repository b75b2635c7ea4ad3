/*
 * Bundles a session's app, OS and device descriptions into one immutable value, returned through
 * the SessionData accessors. equals compares part by part with any SessionData, and hashCode
 * combines the three part hashes with OsData's multiply-by-1000003 and XOR scheme.
 */
package app.session;

public final class StaticSessionData extends SessionData {
    public final SessionData.AppInfo appData;
    public final SessionData.OsInfo osData;
    public final SessionData.DeviceInfo deviceData;

    /**
     * Takes the concrete AppData, OsData and DeviceData types but stores them in fields of the
     * broader SessionData interface types.
     */
    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final SessionData.AppInfo appData() {
        return appData;
    }

    @Override
    public final SessionData.DeviceInfo deviceData() {
        return deviceData;
    }

    @Override
    public final SessionData.OsInfo osData() {
        return osData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SessionData counts as equal if its three accessors return equal parts, whatever its
        // class.
        if (o instanceof SessionData) {
            SessionData that = (SessionData) o;
            return appData.equals(that.appData())
                    && osData.equals(that.osData())
                    && deviceData.equals(that.deviceData());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= appData.hashCode();
        h *= 1000003;
        h ^= osData.hashCode();
        h *= 1000003;
        h ^= deviceData.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + appData + ", osData=" + osData + ", deviceData=" + deviceData + "}";
    }
}
