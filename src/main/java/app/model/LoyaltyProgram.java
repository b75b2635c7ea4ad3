package app.model;

import app.json.ApiField;

/**
 * Each annotation, not the Java constant name, fixes the wire string sent by the API.
 */
public enum LoyaltyProgram {
    @ApiField("Rating")
    Rating,

    @ApiField("Bonus")
    Bonus,

    @ApiField("RatingBonus")
    RatingBonus,

    @ApiField("None")
    None
}
