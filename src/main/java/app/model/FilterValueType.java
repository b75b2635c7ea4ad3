package app.model;

import com.google.gson.annotations.SerializedName;

public enum FilterValueType {

    @SerializedName("string") string,
    @SerializedName("date") date,
    @SerializedName("number") number,
    @SerializedName("gyms") gyms

}
