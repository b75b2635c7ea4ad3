/*
 * Describes a locker rental order: gym, service, locker, duration and start date. Gson serializes
 * it under the @SerializedName keys. Fields are final and set only by the constructor, with no
 * getters. equals compares all five fields. hashCode uses only the first four.
 */
package app.model;

import app.ui.common.DateTime;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Параметры заказа шкафчика
 */
public final class LockerOrder {

    /**
     * Идентификатор клуба
     */
    @SerializedName("gymId")
    private final String gymId;

    /**
     * Идентификатор услуги
     */
    @SerializedName("serviceId")
    private final String serviceId;

    /**
     * Длительность аренды шкафчика
     */
    @SerializedName("duration")
    private final Integer duration;

    /**
     * Идентификатор шкафчика
     */
    @SerializedName("lockerId")
    private final String lockerId;

    /**
     * Дата начала аренды
     */
    @SerializedName("startDate")
    private final DateTime startDate;

    /**
     * Accepts null for every argument. equals and hashCode both handle null fields.
     */
    public LockerOrder(String gymId, String serviceId, Integer duration, String lockerId, DateTime startDate) {
        this.gymId = gymId;
        this.serviceId = serviceId;
        this.duration = duration;
        this.lockerId = lockerId;
        this.startDate = startDate;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LockerOrder))
            return false;
        LockerOrder object = (LockerOrder) other;
        if (!Intrinsics.areEqual(gymId, object.gymId))
            return false;
        if (!Intrinsics.areEqual(serviceId, object.serviceId))
            return false;
        if (!Intrinsics.areEqual(duration, object.duration))
            return false;
        if (!Intrinsics.areEqual(lockerId, object.lockerId))
            return false;
        if (!Intrinsics.areEqual(startDate, object.startDate))
            return false;
        return true;
    }

    /**
     * Because startDate is left out, orders that differ only by start date share a hash but are
     * still unequal under equals. The final × 31 keeps the position startDate would have taken, so
     * the result is always a multiple of 31 in int arithmetic.
     */
    @Override
    public final int hashCode() {
        int result = gymId == null ? 0 : gymId.hashCode();
        result = (result * 31) + (serviceId == null ? 0 : serviceId.hashCode());
        result = (result * 31) + (duration == null ? 0 : duration.hashCode());
        result = (result * 31) + (lockerId == null ? 0 : lockerId.hashCode());
        // startDate не влияет на хэш
        return result * 31;
    }

    /**
     * The printed label is OrderLocker, not the class name.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderLocker(gymId=");
        builder.append(gymId);
        builder.append(", serviceId=");
        builder.append(serviceId);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(", lockerId=");
        builder.append(lockerId);
        builder.append(", startDate=");
        builder.append(startDate);
        builder.append(')');
        return builder.toString();
    }
}
