/*
 * Describes one category of a game event parsed from JSON: identity (uid and name), sex and age
 * bounds, and two registration flags. Fields are only read here and are filled by reflective
 * parsing, so any of them may be null. toNamedUid turns a category into the same uid/name GymId
 * pair that ScheduleService.toNamedUid builds. equals and hashCode cover all seven fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class GameCategory {

    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    /**
     * ageMin and ageMax are boxed Integers, so an absent bound stays null instead of 0. Callers
     * must check for null before unboxing.
     */
    @SerializedName("ageMin")
    private Integer ageMin;
    @SerializedName("ageMax")
    private Integer ageMax;
    @SerializedName("registered")
    private Boolean registered;
    @SerializedName("registrationIsAvailable")
    private Boolean registrationIsAvailable;

    public final Integer getAgeMax() {
        return this.ageMax;
    }

    public final Integer getAgeMin() {
        return this.ageMin;
    }

    public final String getName() {
        return this.name;
    }

    public final Boolean getRegistrationIsAvailable() {
        return this.registrationIsAvailable;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameCategory)) {
            return false;
        }
        GameCategory gameCategory = (GameCategory) other;
        // Checks run in field order and stop at the first mismatch. Intrinsics.areEqual treats two
        // nulls as equal, so two categories parsed from empty objects compare equal.
        if (Intrinsics.areEqual(this.uid, gameCategory.uid)) {
            if (Intrinsics.areEqual(this.name, gameCategory.name)) {
                if (Intrinsics.areEqual(this.sex, gameCategory.sex)) {
                    if (Intrinsics.areEqual(this.ageMin, gameCategory.ageMin)) {
                        if (Intrinsics.areEqual(this.ageMax, gameCategory.ageMax)) {
                            if (Intrinsics.areEqual(this.registered, gameCategory.registered)) {
                                if (Intrinsics.areEqual(this.registrationIsAvailable, gameCategory.registrationIsAvailable)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null when uid is null, so callers must check the result. A null name becomes "": a
     * category with uid "u1" and no name yields GymId("u1", "").
     */
    public final GymId toNamedUid() {
        String str = this.uid;
        if (str != null) {
            String str2 = this.name;
            if (str2 == null) {
                str2 = "";
            }
            return new GymId(str, str2);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        String str = this.uid;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.name;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.sex;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        Integer num = this.ageMin;
        int hashCode4 = num == null ? 0 : num.hashCode();
        Integer num2 = this.ageMax;
        int hashCode5 = num2 == null ? 0 : num2.hashCode();
        Boolean bool = this.registered;
        int hashCode6 = bool == null ? 0 : bool.hashCode();
        Boolean bool2 = this.registrationIsAvailable;
        // Folds the seven fields with multiplier 31 in declaration order, counting null as 0. For
        // example, when only registered is true the result is 1231*31 = 38,161. Longer inputs wrap
        // silently on int overflow.
        return (((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + (bool2 != null ? bool2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "GameCategory(uid=" + this.uid + ", name=" + this.name + ", sex=" + this.sex + ", ageMin=" + this.ageMin
                + ", ageMax=" + this.ageMax + ", registered=" + this.registered + ", registrationIsAvailable="
                + this.registrationIsAvailable + ")";
    }
}
