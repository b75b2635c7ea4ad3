/*
 * An entry with a name, a ServiceType, a quantity, a list of ServiceEntry items and an unlimited
 * flag. All five are read from JSON, may be null and are exposed through getters; equals and
 * hashCode check every field with null handling.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PackageService {
    @SerializedName("name")
    private String name;
    @SerializedName("serviceType")
    private ServiceType serviceType;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("entryList")
    private ArrayList<ServiceEntry> entryList;
    @SerializedName("unlimited")
    private Boolean unlimited;

    public final ArrayList<ServiceEntry> getEntryList() {
        return this.entryList;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * May return null, so callers must check before unboxing.
     */
    public final Integer getQuantity() {
        return this.quantity;
    }

    public final ServiceType getServiceType() {
        return this.serviceType;
    }

    /**
     * May also return null; in equals null is distinct from false, and in the hash it adds 0
     * rather than 1237.
     */
    public final Boolean getUnlimited() {
        return this.unlimited;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageService)) {
            return false;
        }
        PackageService that = (PackageService) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        // Reference comparison on the ServiceType constants, which also handles null on either
        // side.
        if (this.serviceType != that.serviceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, that.quantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryList, that.entryList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unlimited, that.unlimited)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String name = this.name;
        int result = 0;
        // The 0 set just above is overwritten, so the name hash seeds the result directly.
        // Example: name "a" (97) with every other field null gives 97 * 31^4 = 89581537.
        result = (name == null ? 0 : name.hashCode());
        ServiceType serviceType = this.serviceType;
        result = result * 31 + (serviceType == null ? 0 : serviceType.hashCode());
        Integer quantity = this.quantity;
        result = result * 31 + (quantity == null ? 0 : quantity.hashCode());
        result = result * 31 + (this.entryList == null ? 0 : this.entryList.hashCode());
        Boolean unlimited = this.unlimited;
        result = result * 31 + (unlimited == null ? 0 : unlimited.hashCode());
        return result;
    }

    public String toString() {
        return "PackageService(name=" + this.name + ", serviceType=" + this.serviceType + ", quantity=" + this.quantity + ", entryList=" + this.entryList + ", unlimited=" + this.unlimited + ')';
    }
}
