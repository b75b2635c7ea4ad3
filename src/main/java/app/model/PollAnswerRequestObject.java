/*
 * Immutable request body grouping a list of PollAnswerInfo answers under a poll id and a question
 * id, serialized as pollId, questionId and answerList. All three may be null; equals and hashCode
 * compare them with null checks, and the list comparison applies PollAnswerInfo.equals element by
 * element in order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PollAnswerRequestObject {


    @SerializedName("pollId")
    private final String pollId;
    @SerializedName("questionId")
    private final String questionId;
    @SerializedName("answerList")
    private final ArrayList<PollAnswerInfo> answerList;

    public final String toString() {
        return "PollAnswerRequestObject(pollId=" + this.pollId + ", questionId=" + this.questionId + ", answerList=" + this.answerList + ')';
    }
    public final int hashCode() {
        String value = this.pollId;
        int result = 0;
        result = (value == null ? 0 : value.hashCode());
        value = this.questionId;
        result = result * 31 + (value == null ? 0 : value.hashCode());
        // A null list adds 0; otherwise ArrayList.hashCode folds in each PollAnswerInfo hash in
        // order, so reordering the answers changes the result.
        result = result * 31 + (this.answerList == null ? 0 : this.answerList.hashCode());
        return result;
    }
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PollAnswerRequestObject)) {
            return false;
        }
        PollAnswerRequestObject that = (PollAnswerRequestObject) other;
        if (!Intrinsics.areEqual(this.pollId, that.pollId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.questionId, that.questionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answerList, that.answerList)) {
            return false;
        }
        return true;
    }


    /**
     * The list is kept by reference and not copied, so adding to it or changing it afterwards
     * changes equals, hashCode and what gets serialized.
     */
    public PollAnswerRequestObject(String pollId, String questionId, ArrayList<PollAnswerInfo> answerList) {
        this.pollId = pollId;
        this.questionId = questionId;
        this.answerList = answerList;
    }
}
