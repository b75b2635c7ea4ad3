/*
 * Pairs an optional DeepLinkType route with an optional data string, both read from JSON, with
 * value equality, hashing and a text form.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteNotificationData {

    @SerializedName("route")
    private DeepLinkType route;

    @SerializedName("data")
    private String data;

    public final String getData() {
        return this.data;
    }

    public final DeepLinkType getRoute() {
        return this.route;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteNotificationData)) {
            return false;
        }
        RemoteNotificationData remoteNotificationData = (RemoteNotificationData) obj;
        // route is an enum, so identity comparison is enough, and null routes match each other.
        if (this.route != remoteNotificationData.route) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, remoteNotificationData.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        DeepLinkType deepLinkType = this.route;
        int dataHash = 0;
        // Enum hashCode is identity-based, so the result varies across process runs. A null route
        // or null data adds 0, so both null gives 0.
        int hashCode = (deepLinkType == null ? 0 : deepLinkType.hashCode()) * 31;
        String data = this.data;
        if (data != null) {
            dataHash = data.hashCode();
        }
        return hashCode + dataHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteNotificationData(route=");
        sb.append(this.route);
        sb.append(", data=");
        return y.f(sb, this.data, ')');
    }
}
