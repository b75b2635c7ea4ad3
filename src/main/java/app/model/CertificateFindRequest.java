/*
 * Wraps a single certificate serial number as a request body under the JSON key serialNumber. Two
 * requests are equal exactly when their serial numbers are equal.
 */
package app.model;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateFindRequest {
    @SerializedName("serialNumber")
    private final String serialNumber;

    public CertificateFindRequest(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CertificateFindRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.serialNumber, ((CertificateFindRequest) o).serialNumber);
    }

    /**
     * The serial number is dereferenced here, so hashing needs it non-null. equals tolerates null,
     * where null matches only null.
     */
    @Override
    public final int hashCode() {
        return this.serialNumber.hashCode();
    }

    @Override
    public final String toString() {
        return y.f(new StringBuilder("CertificateFindRequest(serialNumber="), this.serialNumber, ')');
    }
}
