/*
 * Carries settings read from JSON: an int minimum version, a TokenInfo and a URL string. Value
 * equality and hashing cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Config {

    @SerializedName(value = "minVersion")
    private int minVersion;
    @SerializedName(value = "tokenInfo")
    private TokenInfo tokenInfo;
    @SerializedName(value = "url")
    private String url;

    @Override
    public final String toString() {
        // Prints url under the label updateLink, so log output shows a different name from the
        // JSON key and the getter.
        return new StringBuilder("Config(minVersion=").append(this.minVersion)
                .append(", tokenInfo=").append(this.tokenInfo)
                .append(", updateLink=").append(this.url)
                .append(')').toString();
    }

    public final int getMinVersion() {
        return this.minVersion;
    }

    public final TokenInfo getTokenInfo() {
        return this.tokenInfo;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof Config))
            return false;

        Config config = (Config) obj;

        // The primitive int is compared first, before the two null-safe object comparisons.
        if (this.minVersion != config.minVersion)
            return false;

        if (!Intrinsics.areEqual(this.tokenInfo, config.tokenInfo))
            return false;

        if (!Intrinsics.areEqual(this.url, config.url))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // For minVersion 5 with tokenInfo and url null: (5*31 + 0)*31 + 0 = 4805. A null field
        // adds 0 instead of throwing.
        return ((minVersion * 31 +
                ((this.tokenInfo == null) ? 0 : tokenInfo.hashCode())) * 31 +
                ((this.url == null) ? 0 : url.hashCode()));
    }
}
