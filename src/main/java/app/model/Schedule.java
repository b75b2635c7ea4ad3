package app.model;

import j9.b_2;
import tf.i;
import app.ui.common.DateTime;
import java.util.ArrayList;

/**
 * Schedule has no setters. ageMin, ageMax, availablePlaces, duration and the primitive flags are 0
 * or false when never set. externalRefs, paymentDescription, serviceKindName and outdoor have no
 * getters.
 */
public final class Schedule {

    @b_2("ageMax")
    private int ageMax;

    @b_2("ageMin")
    private int ageMin;

    @b_2("availablePlaces")
    private int availablePlaces;

    @b_2("canCancel")
    private boolean canCancel;

    @b_2("canRecord")
    private boolean canRecord;

    @b_2("date")
    private DateTime date;

    @b_2("docId")
    private String docId;

    @b_2("duration")
    private int duration;

    @b_2("employee")
    private Employee employee;

    @b_2("endDate")
    private DateTime endDate;

    @b_2("externalRefs")
    private ArrayList<ExternalRef> externalRefs;

    @b_2("gym")
    private GymModel gym;

    /**
     * The getters for isPreBooked and isPrePaid are named getPreBooked and getPrePaid, without the
     * "is".
     */
    @b_2("isPreBooked")
    private boolean isPreBooked;

    @b_2("isPrePaid")
    private boolean isPrePaid;

    @b_2("onlyMembers")
    private boolean onlyMembers;

    @b_2("onlyWithParents")
    private boolean onlyWithParents;

    /**
     * outdoor is a boxed Boolean and may be null, unlike the primitive flags, which are always
     * true or false.
     */
    @b_2("outdoor")
    private Boolean outdoor;

    @b_2("paymentDescription")
    private String paymentDescription;

    /**
     * price is a boxed Float and may be null; hashCode then counts it as 0.
     */
    @b_2("price")
    private Float price;

    @b_2("recorded")
    private boolean recorded;

    @b_2("room")
    private RoomData room;

    @b_2("roomName")
    private String roomName;

    @b_2("service")
    private ScheduleService service;

    @b_2("serviceKindName")
    private String serviceKindName;

    @b_2("startDate")
    private DateTime startDate;

    @b_2("studentLevel")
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
        // equals checks all 26 fields, including date, startDate and endDate, which hashCode
        // skips. Skipping them is allowed because equal objects still hash alike.
        if (!i.c(this.docId, schedule.docId)) return false;
        if (!i.c(this.date, schedule.date)) return false;
        if (!i.c(this.startDate, schedule.startDate)) return false;
        if (!i.c(this.endDate, schedule.endDate)) return false;
        if (!i.c(this.service, schedule.service)) return false;
        if (!i.c(this.serviceKindName, schedule.serviceKindName)) return false;
        if (this.isPreBooked != schedule.isPreBooked) return false;
        if (this.isPrePaid != schedule.isPrePaid) return false;
        if (this.onlyWithParents != schedule.onlyWithParents) return false;
        if (this.onlyMembers != schedule.onlyMembers) return false;
        if (this.duration != schedule.duration) return false;
        if (!i.c(this.employee, schedule.employee)) return false;
        if (!i.c(this.roomName, schedule.roomName)) return false;
        if (this.ageMin != schedule.ageMin) return false;
        if (this.ageMax != schedule.ageMax) return false;
        // studentLevel is compared by identity with !=, unlike the other reference fields, which
        // go through i.c.
        if (this.studentLevel != schedule.studentLevel) return false;
        if (!i.c(this.outdoor, schedule.outdoor)) return false;
        if (!i.c(this.gym, schedule.gym)) return false;
        if (!i.c(this.room, schedule.room)) return false;
        if (this.recorded != schedule.recorded) return false;
        if (this.canRecord != schedule.canRecord) return false;
        if (this.canCancel != schedule.canCancel) return false;
        if (this.availablePlaces != schedule.availablePlaces) return false;
        if (!i.c(this.price, schedule.price)) return false;
        if (!i.c(this.externalRefs, schedule.externalRefs)) return false;
        if (!i.c(this.paymentDescription, schedule.paymentDescription)) return false;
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

    public final GymModel getGym() {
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

    public final boolean getPreBooked() {
        return this.isPreBooked;
    }

    public final boolean getPrePaid() {
        return this.isPrePaid;
    }

    /**
     * docId, service, employee, studentLevel and gym are dereferenced directly, so a null in any
     * of them makes hashing throw NullPointerException. The other reference fields may be null and
     * add 0.
     */
    @Override
    public final int hashCode() {
        int result = this.docId.hashCode() * 31;
        // date, startDate and endDate add nothing to the hash
        result = (this.service.hashCode() + result * 31 * 31 * 31) * 31;
        result = (result + (this.serviceKindName != null ? this.serviceKindName.hashCode() : 0)) * 31;
        // Each boolean adds 1 when true and 0 when false before the next factor of 31.
        result = (result + (this.isPreBooked ? 1 : 0)) * 31;
        result = (result + (this.isPrePaid ? 1 : 0)) * 31;
        result = (result + (this.onlyWithParents ? 1 : 0)) * 31;
        // duration, ageMin, ageMax and availablePlaces are added as their raw int values. All of
        // these int products wrap on overflow without error.
        result = ((result + (this.onlyMembers ? 1 : 0)) * 31 + this.duration) * 31;
        result = (this.employee.hashCode() + result) * 31;
        result = (((result + (this.roomName != null ? this.roomName.hashCode() : 0)) * 31 + this.ageMin) * 31 + this.ageMax) * 31;
        result = (this.studentLevel.hashCode() + result) * 31;
        result = (result + (this.outdoor != null ? this.outdoor.hashCode() : 0)) * 31;
        result = (this.gym.hashCode() + result) * 31;
        result = (result + (this.room != null ? this.room.hashCode() : 0)) * 31;
        result = (result + (this.recorded ? 1 : 0)) * 31;
        result = (result + (this.canRecord ? 1 : 0)) * 31;
        result = ((result + (this.canCancel ? 1 : 0)) * 31 + this.availablePlaces) * 31;
        result = (result + (this.price != null ? this.price.hashCode() : 0)) * 31;
        result = (result + (this.externalRefs != null ? this.externalRefs.hashCode() : 0)) * 31;
        return result + (this.paymentDescription != null ? this.paymentDescription.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Schedule(docId=" + this.docId + ", date=" + this.date + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", service=" + this.service + ", serviceKindName=" + this.serviceKindName + ", isPreBooked=" + this.isPreBooked + ", isPrePaid=" + this.isPrePaid + ", onlyWithParents=" + this.onlyWithParents + ", onlyMembers=" + this.onlyMembers + ", duration=" + this.duration + ", employee=" + this.employee + ", roomName=" + this.roomName + ", ageMin=" + this.ageMin + ", ageMax=" + this.ageMax + ", studentLevel=" + this.studentLevel + ", outdoor=" + this.outdoor + ", gym=" + this.gym + ", room=" + this.room + ", recorded=" + this.recorded + ", canRecord=" + this.canRecord + ", canCancel=" + this.canCancel + ", availablePlaces=" + this.availablePlaces + ", price=" + this.price + ", externalRefs=" + this.externalRefs + ", paymentDescription=" + this.paymentDescription + ')';
    }
}
