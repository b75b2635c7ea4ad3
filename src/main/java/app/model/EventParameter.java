/*
 * Mutable Gson model of event constraints: an optional student level, an optional age range and
 * four flags. It has getters only, and none for studentLevel, so any value other than the
 * constructor defaults comes from deserialization. equals, hashCode and toString cover all seven
 * fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class EventParameter {

    @SerializedName("studentLevel")
    private StudentLevel studentLevel;

    /**
     * ageMin and ageMax are boxed so that an absent bound stays null rather than 0; nothing here
     * checks that ageMin is at most ageMax.
     */
    @SerializedName("ageMin")
    private Integer ageMin;

    @SerializedName("ageMax")
    private Integer ageMax;

    @SerializedName("onlyMembers")
    private boolean onlyMembers;

    @SerializedName("onlyWithParents")
    private boolean onlyWithParents;

    /**
     * The JSON keys isPrePaid and isPreBooked differ from the field names, so renaming the fields
     * leaves the wire format unchanged, but editing the annotations changes it.
     */
    @SerializedName("isPrePaid")
    private boolean prePaid;

    @SerializedName("isPreBooked")
    private boolean preBooked;

    /**
     * These defaults stay in place when a key is missing from the JSON: null for the level and
     * ages, false for the flags.
     */
    public EventParameter() {
        this.studentLevel = null;
        this.ageMin = null;
        this.ageMax = null;
        this.onlyMembers = false;
        this.onlyWithParents = false;
        this.prePaid = false;
        this.preBooked = false;
    }

    public final Integer getAgeMax() {
        return this.ageMax;
    }

    public final Integer getAgeMin() {
        return this.ageMin;
    }

    public final boolean isOnlyMembers() {
        return this.onlyMembers;
    }

    public final boolean isOnlyWithParents() {
        return this.onlyWithParents;
    }

    public final boolean isPreBooked() {
        return this.preBooked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventParameter)) {
            return false;
        }
        EventParameter obj = (EventParameter) other;
        return this.studentLevel == obj.studentLevel && Intrinsics.areEqual(this.ageMin, obj.ageMin) && Intrinsics.areEqual(this.ageMax, obj.ageMax) && this.onlyMembers == obj.onlyMembers && this.onlyWithParents == obj.onlyWithParents && this.prePaid == obj.prePaid && this.preBooked == obj.preBooked;
    }

    public final boolean isPrePaid() {
        return this.prePaid;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.studentLevel == null ? 0 : this.studentLevel.hashCode();
        int hashCode2 = this.ageMin == null ? 0 : this.ageMin.hashCode();
        int hashCode3 = this.ageMax == null ? 0 : this.ageMax.hashCode();
        int i = 1;
        // Folds studentLevel, ageMin, ageMax, onlyMembers and onlyWithParents with multiplier 31,
        // counting null as 0 and true as 1.
        int i2 = (((((hashCode3 + ((hashCode2 + (hashCode * 31)) * 31)) * 31) + (this.onlyMembers ? 1 : 0)) * 31) + (this.onlyWithParents ? 1 : 0)) * 31;
        int i3 = this.prePaid ? 1 : 0;
        // After this branch i equals preBooked ? 1 : 0. For example, all defaults hash to 0, and
        // setting only preBooked to true gives 1.
        if (!this.preBooked) {
            i = this.preBooked ? 1 : 0;
        }
        return ((i2 + i3) * 31) + i;
    }

    @Override
    public final String toString() {
        return "EventParameter(studentLevel=" + this.studentLevel + ", ageMin=" + this.ageMin + ", ageMax=" + this.ageMax + ", onlyMembers=" + this.onlyMembers + ", onlyWithParents=" + this.onlyWithParents + ", isPrePaid=" + this.prePaid + ", isPreBooked=" + this.preBooked + ")";
    }
}
