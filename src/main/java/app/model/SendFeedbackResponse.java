/*
 * Holds the three string fields of a feedback reply parsed by Gson: result, description and
 * requestToken. equals and hashCode cover all three null-safely, and toString prints them in that
 * order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SendFeedbackResponse {

    @SerializedName(value = "result")
    private String result;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "requestToken")
    private String requestToken;

    @Override
    public final String toString() {
        return new StringBuilder("SendFeedbackResponse(result=").append(this.result)
                .append(", description=").append(this.description)
                .append(", requestToken=").append(this.requestToken)
                .append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof SendFeedbackResponse))
            return false;

        SendFeedbackResponse otherSendFeedbackResponse = (SendFeedbackResponse) other;

        // Fields compare in the same order as the hash, result first, and comparison stops at the
        // first difference.
        if (!Intrinsics.areEqual(this.result, otherSendFeedbackResponse.result))
            return false;

        if (!Intrinsics.areEqual(this.description, otherSendFeedbackResponse.description))
            return false;

        if (!Intrinsics.areEqual(this.requestToken, otherSendFeedbackResponse.requestToken))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Each null adds 0, so a reply with every field null hashes to 0, and one with only
        // requestToken set hashes to requestToken.hashCode().
        return ((((this.result == null) ? 0 : result.hashCode()) * 31
                + ((this.description == null) ? 0 : description.hashCode())) * 31
                + ((requestToken == null) ? 0 : requestToken.hashCode()));
    }
}
