/*
 * Gathers app, device and system strings, two int codes and a list of ChainSection values under
 * JSON keys that match the field names. Only appVersion and availableSections have getters. equals
 * compares every field with null checks, but hashCode needs the five strings to be non-null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TokenInfo {

    @SerializedName("appType")
    private String appType;
    @SerializedName("appVersion")
    private int appVersion;
    @SerializedName("chainCode")
    private int chainCode;
    @SerializedName("deviceModel")
    private String deviceModel;
    @SerializedName("deviceToken")
    private String deviceToken;
    @SerializedName("systemType")
    private String systemType;
    @SerializedName("systemVersion")
    private String systemVersion;
    @SerializedName("availableSections")
    private ArrayList<ChainSection> availableSections;



    public int hashCode() {
        // The appType hash is multiplied up front, so appVersion is added directly; after that
        // each field follows result*31 + hash. Example: appType "a" (97), appVersion 2 and
        // chainCode 3 give 97*31+2 = 3009, then 3009*31+3 = 93282.
        int result = this.appType.hashCode() * 31;
        // The int fields hash as their own values.
        result += this.appVersion;
        result = result * 31 + this.chainCode;
        // appType and these four strings must be non-null or a NullPointerException is thrown;
        // only availableSections is null-checked.
        result = result * 31 + this.deviceModel.hashCode();
        result = result * 31 + this.deviceToken.hashCode();
        result = result * 31 + this.systemType.hashCode();
        result = result * 31 + this.systemVersion.hashCode();
        result = result * 31 + (this.availableSections != null ? this.availableSections.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "TokenInfo(appType=" + this.appType + ", appVersion=" + this.appVersion + ", chainCode=" + this.chainCode + ", deviceModel=" + this.deviceModel + ", deviceToken=" + this.deviceToken + ", systemType=" + this.systemType + ", systemVersion=" + this.systemVersion + ", availableSections=" + this.availableSections + ')';
    }

    public int getAppVersion() {
        return this.appVersion;
    }

    /**
     * May return null; a null list hashes to 0 while an empty list hashes to 1, and equals treats
     * null and empty as different.
     */
    public final ArrayList<ChainSection> getAvailableSections() {
        return this.availableSections;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenInfo)) {
            return false;
        }
        TokenInfo that = (TokenInfo) other;
        if (!Intrinsics.areEqual(this.appType, that.appType)) {
            return false;
        }
        if (this.appVersion != that.appVersion) {
            return false;
        }
        if (this.chainCode != that.chainCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceToken, that.deviceToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemType, that.systemType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.systemVersion, that.systemVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableSections, that.availableSections)) {
            return false;
        }
        return true;
    }


}
