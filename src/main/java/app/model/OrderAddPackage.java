/*
 * Builds a request body naming a package, a service and a ServiceFeature, plus a data field that
 * the only constructor always leaves null. Equality, hashing and toString cover all four fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class OrderAddPackage {
    @SerializedName("packageId")
    private final String packageId;
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("packageType")
    private final ServiceFeature packageType;
    @SerializedName("data")
    private final String data;

    /**
     * Dereferences packageId, serviceId and packageType without checks, relying on the
     * constructor's null checks; only data is tested for null.
     */
    @Override
    public final int hashCode() {
        return (((((packageId.hashCode() * 31) + serviceId.hashCode()) * 31) + packageType.hashCode()) * 31) + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderAddPackage)) {
            return false;
        }
        OrderAddPackage orderAddPackage = (OrderAddPackage) obj;
        if (!Intrinsics.areEqual(packageId, orderAddPackage.packageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceId, orderAddPackage.serviceId)) {
            return false;
        }
        // packageType is compared by reference, not through equals.
        if (packageType != orderAddPackage.packageType) {
            return false;
        }
        if (!Intrinsics.areEqual(data, orderAddPackage.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "OrderAddPackage(packageId=" + packageId + ", serviceId=" + serviceId + ", packageType=" + packageType + ", data=" + data + ')';
    }

    /**
     * The third check reports the name packageType, the field it fills, though the parameter is
     * called serviceFeature. Each null argument is rejected with an exception before any field is
     * set.
     */
    public OrderAddPackage(String packageId, String serviceId, ServiceFeature serviceFeature) {
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(serviceFeature, "packageType");
        this.packageId = packageId;
        this.serviceId = serviceId;
        packageType = serviceFeature;
        data = null;
    }
}
