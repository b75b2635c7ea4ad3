/*
 * Two item kinds that Gson maps from the JSON strings "product" and "membership".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ItemType {
   @SerializedName("product")
   product,
   @SerializedName("membership")
   membership
}
