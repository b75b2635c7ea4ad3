package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one token string read from JSON key token, with equality based on its value.
 */
public final class Token {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "Token(token=" + this.token + ')';
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if token is null, although equals compares nulls safely.
        return this.token.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Token)) {
            return false;
        }
        Token that = (Token) other;
        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }
        return true;
    }
}
