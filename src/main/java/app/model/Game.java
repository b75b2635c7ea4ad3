package app.model;

import app.ui.common.DateTime;
import java.util.ArrayList;

/**
 * Event record with dates, a registration window, flags and categories. Every field may be null,
 * and cityId, the flags and the counts have no getter.
 */
public final class Game {
    @j9.b_2("uid")
    private String uid;
    @j9.b_2("name")
    private String name;
    @j9.b_2("urlPhoto")
    private String urlPhoto;
    @j9.b_2("eventDate")
    private DateTime eventDate;
    @j9.b_2("eventStartTime")
    private DateTime eventStartTime;
    @j9.b_2("eventEndTime")
    private DateTime eventEndTime;
    @j9.b_2("regStartTime")
    private DateTime regStartTime;
    @j9.b_2("regEndTime")
    private DateTime regEndTime;
    @j9.b_2("cityId")
    private String cityId;
    @j9.b_2("eventPlace")
    private String eventPlace;
    @j9.b_2("isActive")
    private Boolean isActive;
    @j9.b_2("isTeam")
    private Boolean isTeam;
    @j9.b_2("isOnline")
    private Boolean isOnline;
    @j9.b_2("multiplyRegistration")
    private Boolean multiplyRegistration;
    @j9.b_2("description")
    private String description;
    @j9.b_2("totalCount")
    private String totalCount;
    @j9.b_2("availableCount")
    private String availableCount;
    @j9.b_2("participationRules")
    private String participationRules;
    @j9.b_2("registered")
    private Boolean registered;
    @j9.b_2("registrationIsAvailable")
    private Boolean registrationIsAvailable;
    @j9.b_2("categories")
    private ArrayList<GameCategory> categories;

    /**
     * Returns the stored list itself. Changes made through it alter this Game's hashCode and
     * equals.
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
     * A null Boolean means the value is absent, which is different from false. Unboxing a null
     * value throws NullPointerException.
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
     * Equal games always hash equally, because equals also checks every hashed field. Games
     * differing only in dates collide. Each step multiplies the sum so far by 31 and adds the
     * field's hash, e.g. uid then name gives uidHash * 31 + nameHash. The categories hash depends
     * on element order.
     */
    @Override
    public final int hashCode() {
        // the five date fields contribute 0 to the hash
        return ((((((((((((((((((((uid == null ? 0 : uid.hashCode()) * 31 + (name == null ? 0 : name.hashCode())) * 31 + (urlPhoto == null ? 0 : urlPhoto.hashCode())) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (cityId == null ? 0 : cityId.hashCode())) * 31 + (eventPlace == null ? 0 : eventPlace.hashCode())) * 31 + (isActive == null ? 0 : isActive.hashCode())) * 31 + (isTeam == null ? 0 : isTeam.hashCode())) * 31 + (isOnline == null ? 0 : isOnline.hashCode())) * 31 + (multiplyRegistration == null ? 0 : multiplyRegistration.hashCode())) * 31 + (description == null ? 0 : description.hashCode())) * 31 + (totalCount == null ? 0 : totalCount.hashCode())) * 31 + (availableCount == null ? 0 : availableCount.hashCode())) * 31 + (participationRules == null ? 0 : participationRules.hashCode())) * 31 + (registered == null ? 0 : registered.hashCode())) * 31 + (registrationIsAvailable == null ? 0 : registrationIsAvailable.hashCode())) * 31 + (categories == null ? 0 : categories.hashCode());
    }

    /**
     * Compares all 21 fields in declaration order and returns at the first mismatch. The five
     * dates count here, even though hashCode gives them 0.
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
        // uid gets no special weight. Two games with the same uid but any other differing field
        // are not equal.
        if (!tf.i.c(uid, game.uid)) {
            return false;
        }
        if (!tf.i.c(name, game.name)) {
            return false;
        }
        if (!tf.i.c(urlPhoto, game.urlPhoto)) {
            return false;
        }
        if (!tf.i.c(eventDate, game.eventDate)) {
            return false;
        }
        if (!tf.i.c(eventStartTime, game.eventStartTime)) {
            return false;
        }
        if (!tf.i.c(eventEndTime, game.eventEndTime)) {
            return false;
        }
        if (!tf.i.c(regStartTime, game.regStartTime)) {
            return false;
        }
        if (!tf.i.c(regEndTime, game.regEndTime)) {
            return false;
        }
        if (!tf.i.c(cityId, game.cityId)) {
            return false;
        }
        if (!tf.i.c(eventPlace, game.eventPlace)) {
            return false;
        }
        if (!tf.i.c(isActive, game.isActive)) {
            return false;
        }
        if (!tf.i.c(isTeam, game.isTeam)) {
            return false;
        }
        if (!tf.i.c(isOnline, game.isOnline)) {
            return false;
        }
        if (!tf.i.c(multiplyRegistration, game.multiplyRegistration)) {
            return false;
        }
        if (!tf.i.c(description, game.description)) {
            return false;
        }
        if (!tf.i.c(totalCount, game.totalCount)) {
            return false;
        }
        if (!tf.i.c(availableCount, game.availableCount)) {
            return false;
        }
        if (!tf.i.c(participationRules, game.participationRules)) {
            return false;
        }
        if (!tf.i.c(registered, game.registered)) {
            return false;
        }
        if (!tf.i.c(registrationIsAvailable, game.registrationIsAvailable)) {
            return false;
        }
        if (!tf.i.c(categories, game.categories)) {
            return false;
        }
        return true;
    }
}
