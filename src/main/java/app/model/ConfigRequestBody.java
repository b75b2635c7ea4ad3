/*
 * Fixed request body whose no-arg constructor always sets the two fields to Customer and Android.
 * Every instance therefore serializes to the same JSON object, and all instances are equal.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class ConfigRequestBody {

    @SerializedName("appType")
    private final String appType;

    @SerializedName("systemType")
    private final String systemType;

    public ConfigRequestBody() {
        this.appType = "Customer";
        this.systemType = "Android";
    }

    public final String toString() {
        return "ConfigRequestBody(appType=" + this.appType + ", systemType=" + this.systemType + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigRequestBody)) {
            return false;
        }
        ConfigRequestBody obj = (ConfigRequestBody) other;
        return Intrinsics.areEqual(this.appType, obj.appType) && Intrinsics.areEqual(this.systemType, obj.systemType);
    }

    @Override
    public final int hashCode() {
        // Same as appType.hashCode() * 31 + systemType.hashCode(); both values are constant, so
        // every instance gets the same hash.
        return this.systemType.hashCode() + (this.appType.hashCode() * 31);
    }

    /**
     * The int argument is ignored; this overload only runs the no-arg constructor.
     */
    public ConfigRequestBody(int i) {
        this();
    }
}
