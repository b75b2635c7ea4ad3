/*
 * Request body that asks for a gym's services by gym id; the only constructor always leaves the
 * employee type and service filters null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class GymServicesRequest {
    @SerializedName("employeeTypeList")
    private final ArrayList<String> employeeTypeList;
    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("serviceList")
    private final ArrayList<String> serviceList;

    public GymServicesRequest(String gymId) {
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.gymId = gymId;
        // By default Gson omits null fields, so these two keys are left out of the serialized
        // JSON.
        this.employeeTypeList = null;
        this.serviceList = null;
    }
}
