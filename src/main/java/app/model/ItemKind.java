/*
 * Enum whose constant segment is written as "package" in JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ItemKind {
    @SerializedName("service") service,
    @SerializedName("package") segment;
}
