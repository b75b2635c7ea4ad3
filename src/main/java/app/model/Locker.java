/*
 * Locker assignment read from JSON. It holds the gym and room as GymId references, a uid, a name,
 * a StorageType and start and end DateTime values. Getters expose every field except startDate,
 * and equality, hashing and toString cover all seven fields.
 */
package app.model;

import app.ui.common.DateTime;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Locker {

    @SerializedName("gym") private GymId gym;
    @SerializedName("room") private GymId room;
    @SerializedName("uid") private String uid;
    @SerializedName("name") private String name;
    @SerializedName("type") private StorageType type;
    @SerializedName("startDate") private DateTime startDate;
    @SerializedName("endDate") private DateTime endDate;

    @Override
    public int hashCode() {
        // Folds all seven fields with factor 31 in declaration order, calling hashCode on each
        // directly, so every field must be set. Changing the order changes the value.
        return (((((((((((this.gym.hashCode() * 31) + this.room.hashCode()) * 31)
                + this.uid.hashCode()) * 31) + this.name.hashCode()) * 31)
                + this.type.hashCode()) * 31) + this.startDate.hashCode()) * 31)
                + this.endDate.hashCode();
    }

    public final DateTime getEndDate() { return this.endDate; }

    public final GymId getGym() { return this.gym; }

    public final String getName() { return this.name; }

    public final GymId getRoom() { return this.room; }

    public final StorageType getType() { return this.type; }

    public final String getUid() { return this.uid; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // type is compared with == because enum constants are singletons. The other fields go
        // through Intrinsics.areEqual, which accepts null on both sides.
        if ((obj instanceof Locker) && Intrinsics.areEqual(
                this.gym, ((Locker) obj).gym)
                && Intrinsics.areEqual(this.room, ((Locker) obj).room)
                && Intrinsics.areEqual(this.uid, ((Locker) obj).uid)
                && Intrinsics.areEqual(this.name, ((Locker) obj).name)
                && this.type == ((Locker) obj).type
                && Intrinsics.areEqual(this.startDate, ((Locker) obj).startDate)
                && Intrinsics.areEqual(this.endDate, ((Locker) obj).endDate)) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Locker(gym=" + this.gym + ", room=" + this.room + ", uid=" + this.uid +
                ", name=" + this.name + ", type=" + this.type + ", startDate=" + this.startDate +
                ", endDate=" + this.endDate + ')';
    }
}
