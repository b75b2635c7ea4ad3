package app.model;

import app.json.ApiField;

public enum FilterValueType {

    @ApiField("string") string,
    @ApiField("date") date,
    @ApiField("number") number,
    @ApiField("gyms") gyms

}
