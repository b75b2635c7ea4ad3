/*
 * Read-only Gson model of a poll: its id, an end DateTime, a title and a completion flag. equals
 * and hashCode cover all four fields and accept null in each, so a poll parsed from JSON with some
 * fields missing can still be compared and hashed.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class Poll {

    @SerializedName("pollId")
    private String pollId;

    @SerializedName("endDate")
    private DateTime endDate;

    @SerializedName("title")
    private String title;

    @SerializedName("isCompleted")
    private Boolean isCompleted;

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final String getPollId() {
        return this.pollId;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Returns a boxed Boolean that may be null, so callers must check it before unboxing it in a
     * condition.
     */
    public final Boolean isCompleted() {
        return this.isCompleted;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Poll) {
                Poll other = (Poll) object;
                if (!Intrinsics.areEqual(this.pollId, other.pollId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.endDate, other.endDate)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.isCompleted, other.isCompleted)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        return "Poll(pollId=" + this.pollId + ", endDate=" + this.endDate + ", title=" + this.title + ", isCompleted=" + this.isCompleted + ')';
    }

    @Override
    public final int hashCode() {
        // A null field adds 0 at its step. For example, only isCompleted set to true gives
        // ((0*31+0)*31+0)*31 + Boolean.TRUE.hashCode(), which is 1231.
        int hash = this.pollId != null ? this.pollId.hashCode() : 0;
        hash *= 31;
        hash += this.endDate != null ? this.endDate.hashCode() : 0;
        hash *= 31;
        hash += this.title != null ? this.title.hashCode() : 0;
        hash *= 31;
        hash += this.isCompleted != null ? this.isCompleted.hashCode() : 0;
        return hash;
    }
}
