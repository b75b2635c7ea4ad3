/*
 * Holds one scheduled session as Gson deserializes it: timing, the service, employee, gym and
 * room, age and level limits, booking flags, a count of available places, a price and external
 * references. Getters return the stored values unchanged, including the externalRefs list itself,
 * so changing a returned list changes this schedule. equals compares every field, while hashCode
 * skips date, startDate and endDate, so equal schedules still hash alike. hashCode reads several
 * object fields without null checks, so a partly filled schedule can be compared but not always
 * hashed.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;
import java.util.ArrayList;

/**
 * Schedule has no setters. ageMin, ageMax, availablePlaces, duration and the primitive flags are 0
 * or false when never set. paymentDescription, serviceKindName and outdoor have no getters.
 */
public final class Schedule {

    @SerializedName("ageMax")
    private int ageMax;

    @SerializedName("ageMin")
    private int ageMin;

    @SerializedName("availablePlaces")
    private int availablePlaces;

    @SerializedName("canCancel")
    private boolean canCancel;

    @SerializedName("canRecord")
    private boolean canRecord;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("docId")
    private String docId;

    @SerializedName("duration")
    private int duration;

    @SerializedName("employee")
    private Employee employee;

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("externalRefs")
    private ArrayList<ExternalRef> externalRefs;

    @SerializedName("gym")
    private Gym gym;

    /**
     * The JSON keys isPreBooked and isPrePaid keep the is prefix, while their getters are named
     * getPreBooked and getPrePaid.
     */
    @SerializedName("isPreBooked")
    private boolean isPreBooked;

    @SerializedName("isPrePaid")
    private boolean isPrePaid;

    @SerializedName("onlyMembers")
    private boolean onlyMembers;

    @SerializedName("onlyWithParents")
    private boolean onlyWithParents;

    /**
     * outdoor is a boxed Boolean, so unlike the primitive flags it can be null; equals and
     * hashCode handle it null-safely.
     */
    @SerializedName("outdoor")
    private Boolean outdoor;

    @SerializedName("paymentDescription")
    private String paymentDescription;

    /**
     * price is a boxed Float, so getPrice returns null when the JSON gave no price.
     */
    @SerializedName("price")
    private Float price;

    @SerializedName("recorded")
    private boolean recorded;

    @SerializedName("room")
    private RoomData room;

    @SerializedName("roomName")
    private String roomName;

    @SerializedName("service")
    private ScheduleService service;

    @SerializedName("serviceKindName")
    private String serviceKindName;

    @SerializedName("startDate")
    private DateTime startDate;

    @SerializedName("studentLevel")
    private StudentLevel studentLevel;

    public final int getAgeMax() {
        return this.ageMax;
    }

    public final int getAgeMin() {
        return this.ageMin;
    }

    public final int getAvailablePlaces() {
        return this.availablePlaces;
    }

    public final boolean getCanCancel() {
        return this.canCancel;
    }

    public final boolean getCanRecord() {
        return this.canRecord;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Schedule)) return false;
        Schedule schedule = (Schedule) other;
        if (!Intrinsics.areEqual(this.docId, schedule.docId)) return false;
        if (!Intrinsics.areEqual(this.date, schedule.date)) return false;
        if (!Intrinsics.areEqual(this.startDate, schedule.startDate)) return false;
        if (!Intrinsics.areEqual(this.endDate, schedule.endDate)) return false;
        if (!Intrinsics.areEqual(this.service, schedule.service)) return false;
        if (!Intrinsics.areEqual(this.serviceKindName, schedule.serviceKindName)) return false;
        // The primitive flags and ints are compared directly with !=, which compares their values.
        if (this.isPreBooked != schedule.isPreBooked) return false;
        if (this.isPrePaid != schedule.isPrePaid) return false;
        if (this.onlyWithParents != schedule.onlyWithParents) return false;
        if (this.onlyMembers != schedule.onlyMembers) return false;
        if (this.duration != schedule.duration) return false;
        if (!Intrinsics.areEqual(this.employee, schedule.employee)) return false;
        if (!Intrinsics.areEqual(this.roomName, schedule.roomName)) return false;
        if (this.ageMin != schedule.ageMin) return false;
        if (this.ageMax != schedule.ageMax) return false;
        // studentLevel is compared by reference, although hashCode uses its hashCode.
        if (this.studentLevel != schedule.studentLevel) return false;
        if (!Intrinsics.areEqual(this.outdoor, schedule.outdoor)) return false;
        if (!Intrinsics.areEqual(this.gym, schedule.gym)) return false;
        if (!Intrinsics.areEqual(this.room, schedule.room)) return false;
        if (this.recorded != schedule.recorded) return false;
        if (this.canRecord != schedule.canRecord) return false;
        if (this.canCancel != schedule.canCancel) return false;
        if (this.availablePlaces != schedule.availablePlaces) return false;
        if (!Intrinsics.areEqual(this.price, schedule.price)) return false;
        // externalRefs is compared as a list, element by element in order; two null lists count as
        // equal.
        if (!Intrinsics.areEqual(this.externalRefs, schedule.externalRefs)) return false;
        if (!Intrinsics.areEqual(this.paymentDescription, schedule.paymentDescription)) return false;
        return true;
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final String getDocId() {
        return this.docId;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final Employee getEmployee() {
        return this.employee;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    /**
     * The returned list is the stored one, not a copy.
     */
    public final ArrayList<ExternalRef> getExternalRefs() {
        return this.externalRefs;
    }

    public final Gym getGym() {
        return this.gym;
    }

    public final boolean getOnlyMembers() {
        return this.onlyMembers;
    }

    public final boolean getOnlyWithParents() {
        return this.onlyWithParents;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final boolean getRecorded() {
        return this.recorded;
    }

    public final RoomData getRoom() {
        return this.room;
    }

    public final String getRoomName() {
        return this.roomName;
    }

    public final ScheduleService getService() {
        return this.service;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    public final StudentLevel getStudentLevel() {
        return this.studentLevel;
    }

    /**
     * getPreBooked reads the isPreBooked field; Gson binds that field by its SerializedName
     * annotation and does not go through this getter.
     */
    public final boolean getPreBooked() {
        return this.isPreBooked;
    }

    public final boolean getPrePaid() {
        return this.isPrePaid;
    }

    @Override
    public final int hashCode() {
        // docId, service, employee, studentLevel and gym are dereferenced without null checks, so
        // hashCode throws NullPointerException when any of them is null; the other object fields
        // add 0 when null.
        int result = this.docId.hashCode() * 31;
        // date, startDate and endDate add nothing to the hash
        result = (this.service.hashCode() + result * 31 * 31 * 31) * 31;
        result = (result + (this.serviceKindName != null ? this.serviceKindName.hashCode() : 0)) * 31;
        // A true flag adds 1 and a false flag adds 0 before the next multiply.
        result = (result + (this.isPreBooked ? 1 : 0)) * 31;
        result = (result + (this.isPrePaid ? 1 : 0)) * 31;
        result = (result + (this.onlyWithParents ? 1 : 0)) * 31;
        // duration, like ageMin, ageMax and availablePlaces, is added directly as an int, so a
        // duration of 60 adds 60 at this position.
        result = ((result + (this.onlyMembers ? 1 : 0)) * 31 + this.duration) * 31;
        result = (this.employee.hashCode() + result) * 31;
        // roomName adds 0 when null; then the raw ages follow, so ageMin 6 and ageMax 12 add 6 and
        // then 12, each at its own power of 31.
        result = (((result + (this.roomName != null ? this.roomName.hashCode() : 0)) * 31 + this.ageMin) * 31 + this.ageMax) * 31;
        result = (this.studentLevel.hashCode() + result) * 31;
        result = (result + (this.outdoor != null ? this.outdoor.hashCode() : 0)) * 31;
        result = (this.gym.hashCode() + result) * 31;
        result = (result + (this.room != null ? this.room.hashCode() : 0)) * 31;
        result = (result + (this.recorded ? 1 : 0)) * 31;
        result = (result + (this.canRecord ? 1 : 0)) * 31;
        // availablePlaces is added as a raw count after the canCancel flag, so zero places adds
        // nothing at that position.
        result = ((result + (this.canCancel ? 1 : 0)) * 31 + this.availablePlaces) * 31;
        result = (result + (this.price != null ? this.price.hashCode() : 0)) * 31;
        result = (result + (this.externalRefs != null ? this.externalRefs.hashCode() : 0)) * 31;
        return result + (this.paymentDescription != null ? this.paymentDescription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Fields are listed in the order equals checks them, with null objects printed as null and
        // flags as true or false.
        return "Schedule(docId=" + this.docId + ", date=" + this.date + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", service=" + this.service + ", serviceKindName=" + this.serviceKindName + ", isPreBooked=" + this.isPreBooked + ", isPrePaid=" + this.isPrePaid + ", onlyWithParents=" + this.onlyWithParents + ", onlyMembers=" + this.onlyMembers + ", duration=" + this.duration + ", employee=" + this.employee + ", roomName=" + this.roomName + ", ageMin=" + this.ageMin + ", ageMax=" + this.ageMax + ", studentLevel=" + this.studentLevel + ", outdoor=" + this.outdoor + ", gym=" + this.gym + ", room=" + this.room + ", recorded=" + this.recorded + ", canRecord=" + this.canRecord + ", canCancel=" + this.canCancel + ", availablePlaces=" + this.availablePlaces + ", price=" + this.price + ", externalRefs=" + this.externalRefs + ", paymentDescription=" + this.paymentDescription + ')';
    }
}
