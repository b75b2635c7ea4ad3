/*
 * Room kinds, each serialized by Gson as the JSON string equal to its constant name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum RoomType {

    @SerializedName("lockerRoom")
    lockerRoom,
    @SerializedName("safeRoom")
    safeRoom,
    @SerializedName("forBooking")
    forBooking,
    @SerializedName("squashCourt")
  squashCourt
    ;
}
