/*
 * Service kinds; the JSON value "package" maps to the constant pack, since package is reserved in
 * Java.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum ServiceType {

    @SerializedName("service")
    service,
    @SerializedName("package")
    pack;
}
