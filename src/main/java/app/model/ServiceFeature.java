/*
 * Service features, each serialized by Gson as the JSON string equal to its constant name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum ServiceFeature {

    @SerializedName("freezing")
    freezing,
    @SerializedName("access")
    access,
    @SerializedName("customer")
    customer,
    @SerializedName("towel")
    towel;
}
