/*
 * Models an event record that Gson fills from its SerializedName keys: names, place, five DateTime
 * values, flags, counts, rules text and a list of GameCategory. Callers read a subset of the
 * fields through getters, and the rest are reached only by toString, hashCode and equals. All
 * fields are mutable and nullable. Equality is value-based over every field, while the hash skips
 * the five dates.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;
import java.util.ArrayList;

public final class Game {
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("urlPhoto")
    private String urlPhoto;
    @SerializedName("eventDate")
    private DateTime eventDate;
    @SerializedName("eventStartTime")
    private DateTime eventStartTime;
    @SerializedName("eventEndTime")
    private DateTime eventEndTime;
    /**
     * regStartTime and regEndTime sit beside registrationIsAvailable and registered, but this
     * class does not relate them, so any check that registration is open must be made by the
     * caller.
     */
    @SerializedName("regStartTime")
    private DateTime regStartTime;
    @SerializedName("regEndTime")
    private DateTime regEndTime;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("eventPlace")
    private String eventPlace;
    /**
     * isActive, isTeam, isOnline and multiplyRegistration have no getters, so within this class
     * they only feed toString, hashCode and equals.
     */
    @SerializedName("isActive")
    private Boolean isActive;
    @SerializedName("isTeam")
    private Boolean isTeam;
    @SerializedName("isOnline")
    private Boolean isOnline;
    @SerializedName("multiplyRegistration")
    private Boolean multiplyRegistration;
    @SerializedName("description")
    private String description;
    /**
     * totalCount and availableCount are held as String, not numbers, so any comparison or
     * arithmetic on them needs parsing first. Like cityId and participationRules, they have no
     * getters.
     */
    @SerializedName("totalCount")
    private String totalCount;
    @SerializedName("availableCount")
    private String availableCount;
    @SerializedName("participationRules")
    private String participationRules;
    @SerializedName("registered")
    private Boolean registered;
    @SerializedName("registrationIsAvailable")
    private Boolean registrationIsAvailable;
    /**
     * Compared in equals through ArrayList.equals, which matches element by element in order using
     * GameCategory.equals, so the same categories in another order make two games unequal.
     */
    @SerializedName("categories")
    private ArrayList<GameCategory> categories;

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this Game,
     * including its hashCode.
     */
    public final ArrayList<GameCategory> getCategories() {
        return categories;
    }

    public final String getDescription() {
        return description;
    }

    public final DateTime getEventDate() {
        return eventDate;
    }

    public final DateTime getEventEndTime() {
        return eventEndTime;
    }

    public final String getEventPlace() {
        return eventPlace;
    }

    public final DateTime getEventStartTime() {
        return eventStartTime;
    }

    public final String getName() {
        return name;
    }

    public final DateTime getRegEndTime() {
        return regEndTime;
    }

    public final DateTime getRegStartTime() {
        return regStartTime;
    }

    /**
     * May return null. Compare with Boolean.TRUE.equals(...), since unboxing a null throws
     * NullPointerException. The same holds for getRegistrationIsAvailable.
     */
    public final Boolean getRegistered() {
        return registered;
    }

    public final Boolean getRegistrationIsAvailable() {
        return registrationIsAvailable;
    }

    public final String getUid() {
        return uid;
    }

    public final String getUrlPhoto() {
        return urlPhoto;
    }

    @Override
    public final String toString() {
        return "Game(uid=" + uid + ", name=" + name + ", urlPhoto=" + urlPhoto + ", eventDate=" + eventDate + ", eventStartTime=" + eventStartTime + ", eventEndTime=" + eventEndTime + ", regStartTime=" + regStartTime + ", regEndTime=" + regEndTime + ", cityId=" + cityId + ", eventPlace=" + eventPlace + ", isActive=" + isActive + ", isTeam=" + isTeam + ", isOnline=" + isOnline + ", multiplyRegistration=" + multiplyRegistration + ", description=" + description + ", totalCount=" + totalCount + ", availableCount=" + availableCount + ", participationRules=" + participationRules + ", registered=" + registered + ", registrationIsAvailable=" + registrationIsAvailable + ", categories=" + categories + ')';
    }

    /**
     * Folds each field's hash with multiplier 31 in declaration order, with nulls counting as 0,
     * so a Game whose every field is null hashes to 0. Because the dates are left out, games that
     * differ only in dates collide, yet equal games still get equal hashes.
     */
    @Override
    public final int hashCode() {
        // the five date fields contribute 0 to the hash
        return ((((((((((((((((((((uid == null ? 0 : uid.hashCode()) * 31 + (name == null ? 0 : name.hashCode())) * 31 + (urlPhoto == null ? 0 : urlPhoto.hashCode())) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (cityId == null ? 0 : cityId.hashCode())) * 31 + (eventPlace == null ? 0 : eventPlace.hashCode())) * 31 + (isActive == null ? 0 : isActive.hashCode())) * 31 + (isTeam == null ? 0 : isTeam.hashCode())) * 31 + (isOnline == null ? 0 : isOnline.hashCode())) * 31 + (multiplyRegistration == null ? 0 : multiplyRegistration.hashCode())) * 31 + (description == null ? 0 : description.hashCode())) * 31 + (totalCount == null ? 0 : totalCount.hashCode())) * 31 + (availableCount == null ? 0 : availableCount.hashCode())) * 31 + (participationRules == null ? 0 : participationRules.hashCode())) * 31 + (registered == null ? 0 : registered.hashCode())) * 31 + (registrationIsAvailable == null ? 0 : registrationIsAvailable.hashCode())) * 31 + (categories == null ? 0 : categories.hashCode());
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch, using
     * Intrinsics.areEqual so that two nulls count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Game)) {
            return false;
        }
        Game game = (Game) other;
        if (!Intrinsics.areEqual(uid, game.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, game.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(urlPhoto, game.urlPhoto)) {
            return false;
        }
        // Unlike hashCode, equals does compare all five dates, so they decide equality even though
        // they never change the hash.
        if (!Intrinsics.areEqual(eventDate, game.eventDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventStartTime, game.eventStartTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventEndTime, game.eventEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(regStartTime, game.regStartTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(regEndTime, game.regEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(cityId, game.cityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(eventPlace, game.eventPlace)) {
            return false;
        }
        if (!Intrinsics.areEqual(isActive, game.isActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(isTeam, game.isTeam)) {
            return false;
        }
        if (!Intrinsics.areEqual(isOnline, game.isOnline)) {
            return false;
        }
        if (!Intrinsics.areEqual(multiplyRegistration, game.multiplyRegistration)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, game.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalCount, game.totalCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(availableCount, game.availableCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(participationRules, game.participationRules)) {
            return false;
        }
        if (!Intrinsics.areEqual(registered, game.registered)) {
            return false;
        }
        if (!Intrinsics.areEqual(registrationIsAvailable, game.registrationIsAvailable)) {
            return false;
        }
        if (!Intrinsics.areEqual(categories, game.categories)) {
            return false;
        }
        return true;
    }
}
