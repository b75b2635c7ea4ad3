/*
 * Storage kinds serialized as "locker" and "safe"; TaldeNorRequest carries one of them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum StorageType {
    @SerializedName("locker")
    locker,
    @SerializedName("safe")
    safe
}
