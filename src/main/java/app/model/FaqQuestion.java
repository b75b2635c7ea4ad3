/*
 * One FAQ entry from Gson holding a question and its answer, plus a mutable public flag named
 * expanded.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

public final class FaqQuestion {

    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    /**
     * Left out of equals, hashCode and toString, so flipping it on an entry stored in a hash set
     * or map keeps the entry findable.
     */
    public boolean expanded;

    public final String getAnswer() {
        return this.answer;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FaqQuestion)) {
            return false;
        }
        FaqQuestion o = (FaqQuestion) other;
        if (!Intrinsics.areEqual(this.question, o.question)) {
            return false;
        }
        return Intrinsics.areEqual(this.answer, o.answer);
    }

    public final int hashCode() {
        // Combines as answerHash + 31 * questionHash; for example, answer hash 2 and question hash
        // 5 give 2 + 155 = 157.
        return this.answer.hashCode() + (this.question.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("FaqQuestion(question=");
        sb2.append(this.question);
        sb2.append(", answer=");
        return y.f(sb2, this.answer, ')');
    }
}
