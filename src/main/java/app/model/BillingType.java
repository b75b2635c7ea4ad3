package app.model;

import json.ApiField;

/**
 * Each constant's ApiField name has the same spelling as the constant itself, for example
 * guestVisit.
 */
public enum BillingType {
    @ApiField("invoice") invoice,
    @ApiField("personal") personal,
    @ApiField("group") group,
    @ApiField("visit") visit,
    @ApiField("guestVisit") guestVisit,
}
