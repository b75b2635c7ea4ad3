/*
 * Gson-mapped rental offer for a room, made of the room data, a price, an availability status and
 * a service id, any of which may be null. Every field has a getter. equals, hashCode and toString
 * all use the order room, price, status, serviceId.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class RoomRentData {
    @SerializedName("price")
    private Float price;
    @SerializedName("room")
    private RoomData room;
    @SerializedName("serviceId")
    private String serviceId;
    @SerializedName("status")
    private AvailabilityStatus status;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RoomRentData(room=");
        sb.append(this.room);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", serviceId=");
        return androidx.appcompat.widget.y.f(sb, this.serviceId, ')');
    }

    public final Float getPrice() {
        return this.price;
    }

    public final RoomData getRoom() {
        return this.room;
    }

    public final String getServiceId() {
        return this.serviceId;
    }

    public final AvailabilityStatus getStatus() {
        return this.status;
    }

    @Override
    public final int hashCode() {
        RoomData roomData = this.room;
        // Starts at 0 and is set only when serviceId is non-null, so a missing id adds nothing at
        // the last step.
        int serviceIdHash = 0;
        // Every field is null-checked, and each step computes (previous + fieldHash) * 31.
        // Example: with only serviceId set to "a", every earlier step stays 0 and the result is
        // "a".hashCode(), which is 97.
        int roomHash = (roomData == null ? 0 : roomData.hashCode()) * 31;
        Float price = this.price;
        int priceHash = (roomHash + (price == null ? 0 : price.hashCode())) * 31;
        AvailabilityStatus availabilityStatus = this.status;
        int statusHash = (priceHash + (availabilityStatus == null ? 0 : availabilityStatus.hashCode())) * 31;
        String serviceId = this.serviceId;
        if (serviceId != null) {
            serviceIdHash = serviceId.hashCode();
        }
        return statusHash + serviceIdHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomRentData)) {
            return false;
        }
        RoomRentData other = (RoomRentData) obj;
        if (!Intrinsics.areEqual(this.room, other.room)) {
            return false;
        }
        // Prices compare through Float.equals, so NaN equals NaN and 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        // Statuses are enum constants, compared by identity; two nulls match.
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceId, other.serviceId)) {
            return false;
        }
        return true;
    }
}
