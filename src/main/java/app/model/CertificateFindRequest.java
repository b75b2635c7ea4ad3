package app.model;

import androidx.appcompat.widget.y;

import j9.b_2;
import tf.i;

/**
 * Immutable request body holding one serial number. Equality and hash use only that field.
 */
public final class CertificateFindRequest {
    @b_2("serialNumber")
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
        return i.c(this.serialNumber, ((CertificateFindRequest) o).serialNumber);
    }

    @Override
    public final int hashCode() {
        // A null serialNumber throws here, so construct with a non-null value.
        return this.serialNumber.hashCode();
    }

    @Override
    public final String toString() {
        return y.f(new StringBuilder("CertificateFindRequest(serialNumber="), this.serialNumber, ')');
    }
}
