/*
 * One input field read from JSON, made of a name, a header, an int valueLength, a prefix, a
 * postfix and a current value. Only value can change, through setValue. Because value takes part
 * in equals and hashCode, setting it changes both results, so a field held in a hash-based
 * collection must not be updated in place.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class InputField {

    @SerializedName("name")
    private String name;
    @SerializedName("header")
    private String header;
    /**
     * This is a primitive int, so it defaults to 0 rather than null and is compared with != in
     * equals.
     */
    @SerializedName("valueLength")
    private int valueLength;
    @SerializedName("prefix")
    private String prefix;
    @SerializedName("postfix")
    private String postfix;
    @SerializedName("value")
    private String value;

    public final String getHeader() {
        return this.header;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPostfix() {
        return this.postfix;
    }

    public final String getPrefix() {
        return this.prefix;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getValueLength() {
        return this.valueLength;
    }

    /**
     * Accepts null, and equals and hashCode both handle a null value.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputField)) {
            return false;
        }
        InputField that = (InputField) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header, that.header)) {
            return false;
        }
        if (this.valueLength != that.valueLength) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefix, that.prefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postfix, that.postfix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // name, header, prefix and postfix must be non-null here or a NullPointerException is
        // thrown; only value is null-checked, and a null value counts as 0.
        int result = this.name.hashCode();
        result = result * 31 + this.header.hashCode();
        // Integer.hashCode returns the int itself, so a valueLength of 10 adds exactly 10 after
        // the multiply.
        result = result * 31 + Integer.hashCode(this.valueLength);
        result = result * 31 + this.prefix.hashCode();
        result = result * 31 + this.postfix.hashCode();
        String value = this.value;
        result = result * 31 + (value == null ? 0 : value.hashCode());
        return result;
    }

    public String toString() {
        return "InputField(name=" + this.name + ", header=" + this.header + ", valueLength=" + this.valueLength + ", prefix=" + this.prefix + ", postfix=" + this.postfix + ", value=" + this.value + ')';
    }
}
