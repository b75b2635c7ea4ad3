/*
 * Holds a poll as Gson reads it: title, section, intro and outro text and a list of PollQuestion
 * entries. Getters exist only for content, intro and outro, and content is returned as the stored
 * list itself. equals, hashCode and toString all use every field, in the order title, intro,
 * outro, section, content, and each accepts null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class PollInfo {

    @SerializedName("content")
    private ArrayList<PollQuestion> content;

    @SerializedName("intro")
    private String intro;

    @SerializedName("outro")
    private String outro;

    @SerializedName("section")
    private String section;

    @SerializedName("title")
    private String title;

    public final ArrayList<PollQuestion> getContent() {
        return this.content;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final String getOutro() {
        return this.outro;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PollInfo)) return false;
        PollInfo pollInfo = (PollInfo) other;
        if (!Intrinsics.areEqual(this.title, pollInfo.title)) return false;
        if (!Intrinsics.areEqual(this.intro, pollInfo.intro)) return false;
        if (!Intrinsics.areEqual(this.outro, pollInfo.outro)) return false;
        if (!Intrinsics.areEqual(this.section, pollInfo.section)) return false;
        // ArrayList equality compares PollQuestion elements pairwise in order through their
        // equals, so two polls with the same questions in a different order are unequal.
        if (!Intrinsics.areEqual(this.content, pollInfo.content)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        result = (result + (this.intro != null ? this.intro.hashCode() : 0)) * 31;
        result = (result + (this.outro != null ? this.outro.hashCode() : 0)) * 31;
        result = (result + (this.section != null ? this.section.hashCode() : 0)) * 31;
        // Example: a title of "a" with every other field null gives 97 × 31^4 = 89581537.
        return result + (this.content != null ? this.content.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PollInfo(title=" + this.title + ", intro=" + this.intro + ", outro=" + this.outro + ", section=" + this.section + ", content=" + this.content + ')';
    }
}
