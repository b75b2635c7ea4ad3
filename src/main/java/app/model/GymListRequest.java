/*
 * Mutable Gson request body that filters gyms by chain, training format and room type. The
 * constructor takes a chain, an optional format and a bitmask of defaulted arguments, and always
 * starts with no room type. setType and setRoomType can change the filter afterwards, and equals
 * and hashCode reflect the current values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class GymListRequest {

    @SerializedName("chain")
    private Integer chain;
    @SerializedName("type")
    private TrainingFormat type;
    @SerializedName("roomType")
    private RoomType roomType;

    public GymListRequest(Integer chain, TrainingFormat type, int i) {
        // Bit 2 of the defaults mask means no type was passed.
        TrainingFormat trainingFormat = (i & 2) != 0 ? null : type;
        this.chain = chain;
        this.type = trainingFormat;
        this.roomType = null;
    }

    public final void setRoomType(RoomType roomType) {
        this.roomType = roomType;
    }

    public final void setType(TrainingFormat type) {
        this.type = type;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GymListRequest)) {
            return false;
        }
        GymListRequest o = (GymListRequest) other;
        if (!Intrinsics.areEqual(this.chain, o.chain)) {
            return false;
        }
        // Type and room type are enums, so comparing by identity is enough and treats two nulls as
        // equal.
        if (this.type != o.type) {
            return false;
        }
        return this.roomType == o.roomType;
    }

    public final int hashCode() {
        Integer num = this.chain;
        int result = (num == null ? 0 : num.hashCode()) * 31;
        TrainingFormat trainingFormat = this.type;
        int result2 = (result + (trainingFormat == null ? 0 : trainingFormat.hashCode())) * 31;
        RoomType roomType = this.roomType;
        return result2 + (roomType != null ? roomType.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("GymListRequestObject(chain=");
        sb2.append(this.chain);
        sb2.append(", type=");
        sb2.append(this.type);
        sb2.append(", roomType=");
        sb2.append(this.roomType);
        sb2.append(")");
        return sb2.toString();
    }
}
