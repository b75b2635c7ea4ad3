/*
 * Builds a schedule query body from a list of gym ids, a start and an end date string, and three
 * optional ids. A mask-driven constructor nulls chosen optional ids, and the no-argument
 * constructor uses it to produce an empty query. Equality, hashing and toString cover all six
 * fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class ScheduleRequestObject {
    @SerializedName("gymList")
    private final ArrayList<String> gymList;
    @SerializedName("startDate")
    private final String startDate;
    @SerializedName("endDate")
    private final String endDate;
    @SerializedName("serviceDescriptionId")
    private final String serviceDescriptionId;
    @SerializedName("employeeId")
    private final String employeeId;
    @SerializedName("docId")
    private final String docId;

    // bits 8, 16 and 32 of defaultsMask null the last three arguments
    public ScheduleRequestObject(ArrayList gymList, String startDate, String endDate, String serviceDescriptionId, String employeeId, String docId, int defaultsMask) {
        // The mask is applied to the parameters before any field is set, so a set bit discards
        // whatever value was passed. Bits 1, 2 and 4 are never tested, so the first three
        // arguments are always kept.
        serviceDescriptionId = (defaultsMask & 8) != 0 ? null : serviceDescriptionId;
        employeeId = (defaultsMask & 16) != 0 ? null : employeeId;
        docId = (defaultsMask & 32) != 0 ? null : docId;
        this.gymList = gymList;
        this.startDate = startDate;
        this.endDate = endDate;
        this.serviceDescriptionId = serviceDescriptionId;
        this.employeeId = employeeId;
        this.docId = docId;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on gymList, startDate and endDate with no null check, so those three must
        // be non-null. The last three count as 0 when null.
        return (((((((((gymList.hashCode() * 31) + startDate.hashCode()) * 31) + endDate.hashCode()) * 31) + (serviceDescriptionId == null ? 0 : serviceDescriptionId.hashCode())) * 31) + (employeeId == null ? 0 : employeeId.hashCode())) * 31) + (docId == null ? 0 : docId.hashCode());
    }

    @Override
    public final String toString() {
        return "ScheduleRequestObject(gymList=" + gymList + ", startDate=" + startDate + ", endDate=" + endDate + ", serviceDescriptionId=" + serviceDescriptionId + ", employeeId=" + employeeId + ", docId=" + docId + ')';
    }

    /**
     * The empty request Gson starts from before it reads the fields a link or notification sends.
     */
    public ScheduleRequestObject() {
        // 56 is 8 + 16 + 32, so all three optional ids end up null. gymList starts as a new empty
        // list and both dates as empty strings, which keeps hashCode's non-null needs met.
        this(new ArrayList(), "", "", null, null, null, 56);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleRequestObject)) {
            return false;
        }
        ScheduleRequestObject scheduleRequestObject = (ScheduleRequestObject) obj;
        if (!Intrinsics.areEqual(gymList, scheduleRequestObject.gymList)) {
            return false;
        }
        if (!Intrinsics.areEqual(startDate, scheduleRequestObject.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(endDate, scheduleRequestObject.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceDescriptionId, scheduleRequestObject.serviceDescriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(employeeId, scheduleRequestObject.employeeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(docId, scheduleRequestObject.docId)) {
            return false;
        }
        return true;
    }
}
