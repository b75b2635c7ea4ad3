/*
 * Venue kinds, serialized by Gson as "fitness" and "spa".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum VenueType {
    @SerializedName("fitness")
    fitness,
    @SerializedName("spa")
    spa
}
