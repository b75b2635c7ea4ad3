package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * What a certificate holds: a money amount (Certificate.amount) or services. No screen reads the
 * type; it only takes part in equals, hashCode and toString of Certificate and CertificateBuyItem.
 */
public enum CertificateType {
    @SerializedName("amount")
    amount,
    @SerializedName("service")
    service
}
