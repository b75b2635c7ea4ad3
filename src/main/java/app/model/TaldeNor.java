/*
 * Holds a priced record that Gson fills from SerializedName keys: uid, name, StorageType, Float
 * price, PeriodUnit priceType, start and end DateTime, and a serviceId. Getters expose every field
 * except type. equals, hashCode and toString cover all eight fields, except that the hash skips
 * the two dates.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class TaldeNor {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private StorageType type;
    /**
     * price is a boxed Float and may be null; unboxing it for arithmetic throws
     * NullPointerException when it is.
     */
    @SerializedName("price")
    private Float price;
    @SerializedName("priceType")
    private PeriodUnit priceType;
    @SerializedName("startDate")
    private DateTime startDate;
    @SerializedName("endDate")
    private DateTime endDate;
    @SerializedName("serviceId")
    private String serviceId;

    public final DateTime getEndDate() {
        return endDate;
    }

    public final String getName() {
        return name;
    }

    public final Float getPrice() {
        return price;
    }

    public final PeriodUnit getPriceType() {
        return priceType;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final DateTime getStartDate() {
        return startDate;
    }

    public final String getUid() {
        return uid;
    }

    @Override
    public final String toString() {
        return "TaldeNor(uid=" + uid + ", name=" + name + ", type=" + type + ", price=" + price + ", priceType=" + priceType + ", startDate=" + startDate + ", endDate=" + endDate + ", serviceId=" + serviceId + ')';
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, with nulls counting as 0, so an
     * instance whose every field is null hashes to 0. Instances that differ only in their dates
     * get the same hash.
     */
    @Override
    public final int hashCode() {
        // startDate and endDate contribute 0 to the hash
        return (((((((uid == null ? 0 : uid.hashCode()) * 31 + (name == null ? 0 : name.hashCode())) * 31 + (type == null ? 0 : type.hashCode())) * 31 + (price == null ? 0 : price.hashCode())) * 31 + (priceType == null ? 0 : priceType.hashCode())) * 31 + 0) * 31 + 0) * 31 + (serviceId == null ? 0 : serviceId.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaldeNor)) {
            return false;
        }
        TaldeNor taldeNor = (TaldeNor) obj;
        if (!Intrinsics.areEqual(uid, taldeNor.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, taldeNor.name)) {
            return false;
        }
        // type and priceType are compared by reference rather than through equals.
        if (type != taldeNor.type) {
            return false;
        }
        // Float.equals compares bit patterns, so a NaN price equals another NaN price, while 0.0f
        // and -0.0f differ.
        if (!Intrinsics.areEqual(price, taldeNor.price)) {
            return false;
        }
        if (priceType != taldeNor.priceType) {
            return false;
        }
        // The dates take part in equality even though they add nothing to the hash, so equal
        // instances still hash alike.
        if (!Intrinsics.areEqual(startDate, taldeNor.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, taldeNor.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceId, taldeNor.serviceId)) {
            return false;
        }
        return true;
    }
}
