/*
 * Immutable Gson request body with a gym id, a required direction of type ServiceCategory and a
 * list of EntryType values; equals and hashCode fold in all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;
import java.util.ArrayList;

public final class ServiceListRequest {

    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("direction")
    private final ServiceCategory direction;
    @SerializedName("entryType")
    private final ArrayList<EntryType> entryType;

    public ServiceListRequest(String gymId, ServiceCategory direction, ArrayList<EntryType> entryType) {
        // Only direction is checked, so gymId and entryType may be null, and hashCode guards both.
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.gymId = gymId;
        this.direction = direction;
        // The list is stored as given, not copied.
        this.entryType = entryType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceListRequest)) {
            return false;
        }
        ServiceListRequest o = (ServiceListRequest) other;
        if (!Intrinsics.areEqual(this.gymId, o.gymId)) {
            return false;
        }
        // Direction is an enum, so identity comparison is exact.
        if (this.direction != o.direction) {
            return false;
        }
        return Intrinsics.areEqual(this.entryType, o.entryType);
    }

    public final int hashCode() {
        String str = this.gymId;
        // With gymId and entryType both null the hash reduces to 31 * directionHash; each field
        // that is present adds its hash at its own position.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        int result2 = (this.direction.hashCode() + result) * 31;
        ArrayList<EntryType> arrayList = this.entryType;
        if (arrayList != null) {
            return result2 + arrayList.hashCode();
        }
        return result2 + 0;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ServiceListRequestObject(gymId=");
        sb2.append(this.gymId);
        sb2.append(", direction=");
        sb2.append(this.direction);
        sb2.append(", entryType=");
        return y.g(sb2, this.entryType, ')');
    }
}
