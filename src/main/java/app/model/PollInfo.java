package app.model;

import j9.b_2;
import tf.i;
import java.util.ArrayList;

/**
 * section and title have no getters and are read only by equals, hashCode and toString.
 */
public final class PollInfo {

    @b_2("content")
    private ArrayList<PollQuestion> content;

    @b_2("intro")
    private String intro;

    @b_2("outro")
    private String outro;

    @b_2("section")
    private String section;

    @b_2("title")
    private String title;

    /**
     * This returns the stored list, not a copy, so changes to it alter what equals and hashCode
     * return.
     */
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
        if (!i.c(this.title, pollInfo.title)) return false;
        if (!i.c(this.intro, pollInfo.intro)) return false;
        if (!i.c(this.outro, pollInfo.outro)) return false;
        if (!i.c(this.section, pollInfo.section)) return false;
        if (!i.c(this.content, pollInfo.content)) return false;
        return true;
    }

    /**
     * All fields are null-checked, so a PollInfo with every field null hashes to 0. The hash of
     * content depends on the order of its questions: the same questions in another order give
     * another hash.
     */
    @Override
    public final int hashCode() {
        int result = (this.title != null ? this.title.hashCode() : 0) * 31;
        result = (result + (this.intro != null ? this.intro.hashCode() : 0)) * 31;
        result = (result + (this.outro != null ? this.outro.hashCode() : 0)) * 31;
        result = (result + (this.section != null ? this.section.hashCode() : 0)) * 31;
        return result + (this.content != null ? this.content.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PollInfo(title=" + this.title + ", intro=" + this.intro + ", outro=" + this.outro + ", section=" + this.section + ", content=" + this.content + ')';
    }
}
