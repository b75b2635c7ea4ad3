/*
 * Four training formats; Gson maps each to and from the JSON string that matches its constant
 * name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum TrainingFormat {
    @SerializedName("gym")
    gym,
    @SerializedName("online")
    online,
    @SerializedName("studio")
    studio,
    @SerializedName("outdoor")
    outdoor;
}
