/*
 * Payment methods and card networks that Gson reads and writes under the string in each
 * SerializedName, identical to the constant name. The constant none is a real value, distinct from
 * the null a field gets when the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum PaymentSystem {
    @SerializedName("qr")
    qr,
    @SerializedName("bankCard")
    bankCard,
    @SerializedName("googlePay")
    googlePay,
    @SerializedName("mir")
    mir,
    @SerializedName("americanExpress")
    americanExpress,
    @SerializedName("jcb")
    jcb,
    @SerializedName("international")
    international,
    @SerializedName("dinersClub")
    dinersClub,
    @SerializedName("visa")
    visa,
    @SerializedName("masterCard")
    masterCard,
    @SerializedName("maestro")
    maestro,
    @SerializedName("chinaUnionPay")
    chinaUnionPay,
    @SerializedName("discover")
    discover,
    @SerializedName("universalElectronicCard")
    universalElectronicCard,
    @SerializedName("sbp")
    sbp,
    @SerializedName("none")
    none
}
