/*
 * Immutable answer record holding variantId, answer and comment strings, each nullable and
 * serialized under JSON keys of the same names; equals and hashCode compare all three with null
 * checks.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PollAnswerInfo {

    @SerializedName("variantId")
    private final String variantId;
    @SerializedName("answer")
    private final String answer;
    @SerializedName("comment")
    private final String comment;

    public String toString() {
        return "PollAnswerInfo(variantId=" + this.variantId + ", answer=" + this.answer + ", comment=" + this.comment + ')';
    }

    public int hashCode() {
        String variantId = this.variantId;
        int result = 0;
        // The 0 set just above is replaced by the variantId hash, and each null field adds 0.
        // Example: variantId null, answer "a" (97) and comment null give (0*31+97)*31+0 = 3007.
        result = (variantId == null ? 0 : variantId.hashCode());
        String  answer = this.answer;
        result = result * 31 + (answer == null ? 0 : answer.hashCode());
        String comment = this.comment;
        result = result * 31 + (comment != null ? comment.hashCode() : 0);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollAnswerInfo)) {
            return false;
        }
        PollAnswerInfo that = (PollAnswerInfo) other;
        if (!Intrinsics.areEqual(this.variantId, that.variantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, that.answer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, that.comment)) {
            return false;
        }
        return true;
    }

    /**
     * Nothing is null-checked, so any of the three may be null; the final fields are set only
     * here.
     */
    public PollAnswerInfo(String variantId, String answer, String comment) {
        this.variantId = variantId;
        this.answer = answer;
        this.comment = comment;
    }
}
