/*
 * Holds the parsed reply to an authentication call: a result string and an optional retryTime,
 * both exposed read-only. No constructor or setter in the class assigns them, so both stay null
 * unless reflective parsing such as Gson fills them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AuthResult {

    @SerializedName("result")
    private String result;
    @SerializedName("retryTime")
    private Integer retryTime;

    public final String getResult() {
        return this.result;
    }

    public final Integer getRetryTime() {
        return this.retryTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthResult)) {
            return false;
        }
        AuthResult auth = (AuthResult) other;
        if (Intrinsics.areEqual(this.result, auth.result)) {
            if (Intrinsics.areEqual(this.retryTime, auth.retryTime)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.result;
        int hashCode = str == null ? 0 : str.hashCode();
        Integer num = this.retryTime;
        // Null fields count as 0; for example, result null and retryTime 5 give 0*31+5 = 5.
        return (hashCode * 31) + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Auth(result=" + this.result + ", retryTime=" + this.retryTime + ")";
    }
}
