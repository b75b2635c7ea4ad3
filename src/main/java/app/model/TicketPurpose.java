package app.model;

import app.json.ApiField;

/**
 * Each annotation fixes the wire string sent by the API.
 */
public enum TicketPurpose {
    @ApiField("forUse")
    forUse,

    @ApiField("forTransfer")
    forTransfer
}
