/*
 * Immutable request body naming a storage unit: a gym id, a room id, a StorageType of locker or
 * safe, and a locker id, each written under its @SerializedName key. The constructor accepts any
 * argument, null included. equals and hashCode treat nulls as equal and as 0.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TaldeNorRequest {

    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("roomId")
    private final String roomId;
    @SerializedName("type")
    private final StorageType type;
    @SerializedName("lockerId")
    private final String lockerId;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaldeNorRequest)) {
            return false;
        }
        TaldeNorRequest storageRentRequest = (TaldeNorRequest) other;
        if (Intrinsics.areEqual(this.gymId, storageRentRequest.gymId)) {
            if (Intrinsics.areEqual(this.roomId, storageRentRequest.roomId)) {
                // StorageType is an enum, so == compares constants correctly and also treats two
                // nulls as equal.
                if (this.type == storageRentRequest.type) {
                    if (Intrinsics.areEqual(this.lockerId, storageRentRequest.lockerId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.gymId;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.roomId;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        StorageType storageType = this.type;
        // Enum hashCode is the identity hash, so this value, and the total, stays consistent
        // within one process but can change between runs.
        int hashCode3 = storageType == null ? 0 : storageType.hashCode();
        String str3 = this.lockerId;
        // For example, gymId "a" with all other fields null gives ((97*31)*31)*31 = 2,889,727.
        return ((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return y.f(new StringBuilder("TaldeNorRequestObject(gymId=").append(this.gymId)
                .append(", roomId=").append(this.roomId).append(", type=").append(this.type).append(", lockerId="),
                this.lockerId, ')');
    }

    public TaldeNorRequest(String gymId, String roomId, StorageType type, String lockerId) {
        this.gymId = gymId;
        this.roomId = roomId;
        this.type = type;
        this.lockerId = lockerId;
    }
}
