/*
 * Immutable request body that Gson serializes under the gymId, organizationId and connectionType
 * keys. The fields are set once in the constructor, and equals, hashCode and toString cover the
 * same three fields in that order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PaymentBindCardRequest {
    /**
     * Gson writes each constant by its name, so renaming main or qr changes the value sent.
     */
    public enum ConnectionType {
        main,
        qr,
    }

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("organizationId")
    private final String organizationId;

    @SerializedName("connectionType")
    private final ConnectionType connectionType;

    /**
     * Nulls are accepted and kept, and equals and hashCode treat them as values.
     */
    public PaymentBindCardRequest(String gymId, String organizationId, ConnectionType connectionType) {
        this.gymId = gymId;
        this.organizationId = organizationId;
        this.connectionType = connectionType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaymentBindCardRequest)) return false;
        PaymentBindCardRequest that = (PaymentBindCardRequest) other;
        if (!Intrinsics.areEqual(gymId, that.gymId)) return false;
        if (!Intrinsics.areEqual(organizationId, that.organizationId)) return false;
        return connectionType == that.connectionType;
    }

    @Override
    public int hashCode() {
        // Nulls hash as 0, so three null fields give 0; each earlier field is multiplied by 31
        // once per later field.
        int result = gymId == null ? 0 : gymId.hashCode();
        result = result * 31 + (organizationId == null ? 0 : organizationId.hashCode());
        result = result * 31 + (connectionType == null ? 0 : connectionType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PaymentBindCardRequest(gymId=" + gymId + ", organizationId=" + organizationId + ", connectionType=" + connectionType + ")";
    }
}
