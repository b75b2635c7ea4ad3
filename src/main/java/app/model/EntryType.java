/*
 * Enum of five entry kinds that Gson maps to and from their lower-case JSON names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum EntryType {
    @SerializedName("personal") personal,
    @SerializedName("group") group,
    @SerializedName("course") course,
    @SerializedName("lesson") lesson,
    @SerializedName("none") none;
}
