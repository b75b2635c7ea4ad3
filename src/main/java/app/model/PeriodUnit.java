/*
 * Period units, sent in JSON as month or day.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PeriodUnit {
    @SerializedName("month")
    month,
    @SerializedName("day")
    day;
}
