/*
 * Pairs a code string with a mask string, defaulting to "+7" and "(###)###-##-##" when built with
 * no arguments, and compares, hashes and prints both.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCode {

    @SerializedName("code")
    private final String code;

    @SerializedName("mask")
    private final String mask;

    public final String getCode() {
        return this.code;
    }

    public final String getMask() {
        return this.mask;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryCode)) {
            return false;
        }
        CountryCode countryCode = (CountryCode) obj;
        if (!Intrinsics.areEqual(this.code, countryCode.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mask, countryCode.mask)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so it requires code and mask to be non-null; the constructor's
        // defaults satisfy this.
        return this.mask.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CountryCode(code=");
        sb.append(this.code);
        sb.append(", mask=");
        return y.f(sb, this.mask, ')');
    }

    /**
     * Gson calls a no-argument constructor before filling fields, so a JSON object without code or
     * mask keeps these defaults. The default mask has ten '#' positions.
     */
    public CountryCode() {
        this.code = "+7";
        this.mask = "(###)###-##-##";
    }
}
