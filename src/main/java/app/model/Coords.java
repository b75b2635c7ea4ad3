/*
 * Holds an optional latitude and longitude from JSON and turns them into a Google Maps LatLng when
 * both are present. Equality, hashing and the text form cover both Doubles, and equals treats null
 * as a value of its own.
 */
package app.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Coords {

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    /**
     * Returns null unless both coordinates are set, so callers must check the result before using
     * it. LatLng clamps latitude to -90..90 and wraps longitude, so out-of-range input is changed,
     * not rejected.
     */
    public final LatLng toLatLng() {
        if (this.latitude != null && this.longitude != null) {
            return new LatLng(this.latitude.doubleValue(), this.longitude.doubleValue());
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Coords)) {
            return false;
        }
        Coords coords = (Coords) obj;
        if (!Intrinsics.areEqual(this.latitude, coords.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, coords.longitude)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double latitude = this.latitude;
        int longitudeHash = 0;
        // Follows the order of equals: latitude's hash is weighted by 31 and longitude's hash is
        // added, with a null side adding 0.
        int hashCode = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        if (longitude != null) {
            longitudeHash = longitude.hashCode();
        }
        return hashCode + longitudeHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Coords(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(')');
        return sb.toString();
    }
}
