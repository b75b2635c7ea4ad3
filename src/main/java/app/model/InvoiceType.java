/*
 * Invoice kinds; pack is written to and read from JSON as package.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum InvoiceType {
    @SerializedName("package")
    pack,
    @SerializedName("invoice")
    invoice;
}
