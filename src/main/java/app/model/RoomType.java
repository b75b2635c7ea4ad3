package app.model;

/**
 * Each constant maps to a wire name identical to its Java name.
 */
public enum RoomType {

    @json.ApiField("lockerRoom")
    lockerRoom,
    @json.ApiField("safeRoom")
    safeRoom,
    @json.ApiField("forBooking")
    forBooking,
    @json.ApiField("squashCourt")
  squashCourt
    ;
}
