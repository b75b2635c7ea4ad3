/*
 * Read-only model of one scheduled event: its services, start and end times, gym, room, employee,
 * extra parameters, linked billing document, duration, cancel flag and external references. The
 * fields are private and non-final but have no setters, so values arrive through their Gson keys
 * and leave through the getters. equals compares every field while hashCode leaves out the two
 * dates, which keeps them consistent because equal objects still hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import app.ui.common.DateTime;
import com.google.gson.annotations.SerializedName;

public final class Event {
    @SerializedName(value = "serviceList")
    private ArrayList<EventService> serviceList;
    @SerializedName(value = "startDate")
    private DateTime startDate;
    @SerializedName(value = "endDate")
    private DateTime endDate;
    @SerializedName(value = "gym")
    private GymId gym;
    @SerializedName(value = "room")
    private RoomData room;
    @SerializedName(value = "employee")
    private Employee employee;
    @SerializedName(value = "additionalParameter")
    private EventParameter additionalParameter;
    @SerializedName(value = "docId")
    private String docId;
    @SerializedName(value = "docType")
    private BillingType docType;
    @SerializedName(value = "duration")
    private int duration;
    @SerializedName(value = "canCancel")
    private boolean canCancel;
    @SerializedName(value = "externalRefs")
    private ArrayList<ExternalRef> externalRefs;

    public final EventParameter getAdditionalParameter() {
        return this.additionalParameter;
    }

    public final boolean getCanCancel() {
        return this.canCancel;
    }

    public final Employee getEmployee() {
        return this.employee;
    }

    public final GymId getGym() {
        return this.gym;
    }

    public final RoomData getRoom() {
        return this.room;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who edits it also changes this
     * Event's equality and hash.
     */
    public final ArrayList<EventService> getServiceList() {
        return this.serviceList;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    @Override
    public final int hashCode() {
        int result = (this.serviceList == null ? 0 : this.serviceList.hashCode()) * 31;
        // both dates must be set, but they add nothing to the hash
        this.startDate.getClass();
        this.endDate.getClass();
        // The two zero terms hold the places of the dates in field order; gym is dereferenced
        // directly here, and docType a few steps below, so a null in either throws
        // NullPointerException.
        result = (this.gym.hashCode() + ((result + 0) * 31 + 0) * 31) * 31;
        result = (result + (this.room == null ? 0 : this.room.hashCode())) * 31;
        result = (result + (this.employee == null ? 0 : this.employee.hashCode())) * 31;
        result = (result + (this.additionalParameter == null ? 0 : this.additionalParameter.hashCode())) * 31;
        result = androidx.appcompat.widget.y.a(this.docId, result, 31);
        // duration is added as its raw int value before the multiply by 31, so duration 45 adds
        // 45; canCancel adds 1 or 0 on the next step.
        result = ((this.docType.hashCode() + result) * 31 + this.duration) * 31;
        result = (result + (this.canCancel ? 1 : 0)) * 31;
        return result + (this.externalRefs == null ? 0 : this.externalRefs.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Event)) {
            return false;
        }
        Event event = (Event) obj;
        // The dates use null-safe equality here even though hashCode throws on a null date;
        // docType is an enum, so identity comparison is enough.
        if (!Intrinsics.areEqual(this.serviceList, event.serviceList) || !Intrinsics.areEqual(this.startDate, event.startDate) || !Intrinsics.areEqual(this.endDate, event.endDate) || !Intrinsics.areEqual(this.gym, event.gym) || !Intrinsics.areEqual(this.room, event.room) || !Intrinsics.areEqual(this.employee, event.employee) || !Intrinsics.areEqual(this.additionalParameter, event.additionalParameter) || !Intrinsics.areEqual(this.docId, event.docId) || this.docType != event.docType || this.duration != event.duration || this.canCancel != event.canCancel || !Intrinsics.areEqual(this.externalRefs, event.externalRefs)) {
            return false;
        }
        return true;
    }

    public final String getDocId() {
        return this.docId;
    }

    public final BillingType getDocType() {
        return this.docType;
    }

    /**
     * Being a primitive int, duration can never be null and defaults to 0.
     */
    public final int getDuration() {
        return this.duration;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, each as name=value.
        StringBuilder sb = new StringBuilder().append("Event(serviceList=");
        sb.append(this.serviceList);
        sb.append(", startDate=").append(this.startDate);
        sb.append(", endDate=").append(this.endDate);
        sb.append(", gym=").append(this.gym);
        sb.append(", room=").append(this.room);
        sb.append(", employee=").append(this.employee);
        sb.append(", additionalParameter=").append(this.additionalParameter);
        sb.append(", docId=").append(this.docId);
        sb.append(", docType=").append(this.docType);
        sb.append(", duration=").append(this.duration);
        sb.append(", canCancel=").append(this.canCancel);
        sb.append(", externalRefs=");
        return androidx.appcompat.widget.y.g(sb, this.externalRefs, ')');
    }
}
