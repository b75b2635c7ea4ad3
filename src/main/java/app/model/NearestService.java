/*
 * Gson-populated record that links a document id and billing type to a start and end time, a gym,
 * an employee, a service and a room, with gym and room both typed as GymId. The no-arg constructor
 * sets nothing, so every field stays null until deserialization. Getters cover every field except
 * room. equals compares all eight fields, while hashCode leaves out the two dates, so equal
 * objects still share a hash but objects that differ only in their dates collide.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class NearestService {

    @SerializedName("docId")
    private String docId;
    /**
     * An enum, so equals compares it by identity.
     */
    @SerializedName("docType")
    private BillingType docType;
    @SerializedName("startDate")
    private DateTime startDate;
    @SerializedName("endDate")
    private DateTime endDate;
    /**
     * The room field further down reuses GymId, so both carry the same uid and name shape.
     */
    @SerializedName("gym")
    private GymId gym;
    @SerializedName("employee")
    private Employee employee;
    @SerializedName("service")
    private Service2 service;
    @SerializedName("room")
    private GymId room;

    public NearestService() {
    }

    public final String getDocId() {
        return this.docId;
    }

    public final BillingType getDocType() {
        return this.docType;
    }

    public final Employee getEmployee() {
        return this.employee;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final GymId getGym() {
        return this.gym;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NearestService)) {
            return false;
        }
        NearestService o = (NearestService) other;
        if (!Intrinsics.areEqual(this.docId, o.docId)) {
            return false;
        }
        if (this.docType != o.docType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, o.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, o.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gym, o.gym)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employee, o.employee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, o.service)) {
            return false;
        }
        return Intrinsics.areEqual(this.room, o.room);
    }

    public final Service2 getService() {
        return this.service;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    public final int hashCode() {
        // Each null field counts as 0, and keeping the two date slots at 0 still preserves eight
        // positions in the fold, so docId ends up weighted by 31^7, gym by 31^3 and room by 1.
        String str = this.docId;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        BillingType billingType = this.docType;
        int result2 = (result + (billingType == null ? 0 : billingType.hashCode())) * 31;
        // Start and end dates add nothing to the hash.
        int result3 = (result2 + 0) * 31;
        int result4 = (result3 + 0) * 31;
        GymId gymId = this.gym;
        int result5 = (result4 + (gymId == null ? 0 : gymId.hashCode())) * 31;
        Employee employee = this.employee;
        int result6 = (result5 + (employee == null ? 0 : employee.hashCode())) * 31;
        Service2 serviceItem = this.service;
        int result7 = (result6 + (serviceItem == null ? 0 : serviceItem.hashCode())) * 31;
        GymId gymId2 = this.room;
        return result7 + (gymId2 != null ? gymId2.hashCode() : 0);
    }

    /**
     * Appends all eight fields in declaration order; nested values print through their own
     * toString, and nulls print as null.
     */
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("NearestService(docId=");
        sb2.append(this.docId);
        sb2.append(", docType=");
        sb2.append(this.docType);
        sb2.append(", startDate=");
        sb2.append(this.startDate);
        sb2.append(", endDate=");
        sb2.append(this.endDate);
        sb2.append(", gym=");
        sb2.append(this.gym);
        sb2.append(", employee=");
        sb2.append(this.employee);
        sb2.append(", service=");
        sb2.append(this.service);
        sb2.append(", room=");
        sb2.append(this.room);
        sb2.append(")");
        return sb2.toString();
    }
}
