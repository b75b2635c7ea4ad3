/*
 * One poll question filled by Gson, with a uid, a title, a selection mode and its answers.
 * getHasGyms scans the answers, and setAnswerList replaces the list reference. equals and hashCode
 * cover all four fields, so replacing the answers changes both results.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class PollQuestion {
    public final ArrayList<Answer> getAnswerList() {
        return this.answerList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final SelectionMode getType() {
        return this.type;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * Returns true at the first answer whose type is gyms; a null list, null entries and an empty
     * list all give false.
     */
    public final boolean getHasGyms() {
        if (this.answerList == null) {
            return false;
        }

        for (Answer it : this.answerList) {
            if (it != null && it.getType() == FilterValueType.gyms) {
                return true;
            }
        }

        return false;
    }

    @SerializedName("answerList")
    private ArrayList<Answer> answerList;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private SelectionMode type;

    @SerializedName("uid")
    private String uid;

    /**
     * The list is stored as given, so later changes made through either reference show in both
     * places, as well as in equals and hashCode.
     */
    public final void setAnswerList(ArrayList<Answer> answerList) {
        this.answerList = answerList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PollQuestion)) return false;
        PollQuestion that = (PollQuestion) other;
        // Checks uid first, then title, then type by reference, then the answers; toString and
        // hashCode use the same order.
        if (!Intrinsics.areEqual(this.uid, that.uid)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.answerList, that.answerList)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.uid.hashCode() * 31;
        result = y.a(this.title, result, 31);
        result = (this.type.hashCode() + result) * 31;
        result += this.answerList == null ? 0 : this.answerList.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return y.g(new StringBuilder("PollQuestion(uid=").append(this.uid).append(", title=")
                .append(this.title).append(", type=").append(this.type).append(", answerList="), this.answerList, ')');
    }
}
