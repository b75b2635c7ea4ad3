/*
 * Describes one activity record: a document id and BillingType, start and end dates, a gym, a
 * room, a list of services and an employee, all filled by Gson. Getters cover the id, type, dates,
 * gym and services. The room and employee are read only by equals, hashCode and toString. equals
 * compares all eight fields, but the hash takes its value from six of them, so records that differ
 * only in their dates collide in hash while staying unequal.
 */
package app.model;

import app.ui.common.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class UserActivity {
    @SerializedName("docId") private String docId;
    @SerializedName("docType") private BillingType docType;
    @SerializedName("startDate") private DateTime startDate;
    @SerializedName("endDate") private DateTime endDate;
    @SerializedName("gym") private GymId gym;
    @SerializedName("room") private RoomData room;
    @SerializedName("serviceList") private ArrayList<UserActivityService> serviceList;
    @SerializedName("employee") private Employee employee;

    public final String getDocId() {
        return this.docId;
    }

    public final BillingType getDocType() {
        return this.docType;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final GymId getGym() {
        return this.gym;
    }

    /**
     * Returns the stored list, so a caller that changes it also changes this record's equality and
     * hash.
     */
    public final ArrayList<UserActivityService> getServiceList() {
        return this.serviceList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof UserActivity)) {
                return false;
            } else {
                UserActivity that = (UserActivity)other;
                if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gym, that.gym)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.room, that.room)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.serviceList, that.serviceList)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.employee, that.employee)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.docId, that.docId)) {
                    return false;
                } else {
                    return this.docType == that.docType;
                }
            }
        }
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    public int hashCode() {
        // the dates are only null-checked and add nothing to the hash
        this.startDate.getClass();
        this.endDate.getClass();
        GymId gym = this.gym;
        // The chain starts from gym and folds in room, serviceList, employee, docId and docType in
        // that order, each step multiplying by 31. Null gym, room, list or employee each add 0.
        int result = gym != null ? gym.hashCode() : 0;
        RoomData room = this.room;
        result = result * 31 + (room != null ? room.hashCode() : 0);
        ArrayList<UserActivityService> serviceList = this.serviceList;
        result = result * 31 + (serviceList != null ? serviceList.hashCode() : 0);
        Employee employee = this.employee;
        result = result * 31 + (employee != null ? employee.hashCode() : 0);
        // docId and docType are dereferenced directly, so both must be non-null here, as must the
        // two dates above.
        result = result * 31 + this.docId.hashCode();
        return result * 31 + this.docType.hashCode();
    }

    public String toString() {
        // Lists the fields in the same order that equals checks them.
        var text = "UserActivity(startDate=" + this.startDate + ", endDate=" + this.endDate + ", gym=" + this.gym + ", room=" + this.room + ", serviceList=" + this.serviceList + ", employee=" + this.employee + ", docId=" + this.docId + ", docType=" + this.docType + ')';
        return text;
    }
}
