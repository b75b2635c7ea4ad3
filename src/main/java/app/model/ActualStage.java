/*
 * Gson enum with a single constant, read from the JSON value firstActual.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum ActualStage {
    @SerializedName("firstActual")
    firstActual
}
