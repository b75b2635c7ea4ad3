/*
 * Models one FAQ section parsed by Gson: a section title and its ordered list of questions.
 * Equality and hashing compare both the title and the whole list.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class Faq {

    @SerializedName("section")
    private String section;
    @SerializedName("questions")
    private ArrayList<FaqQuestion> questions;

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Faq(section=");
        sb2.append(this.section);
        sb2.append(", questions=");
        return androidx.appcompat.widget.y.g(sb2, this.questions, ')');
    }

    public final ArrayList<FaqQuestion> getQuestions() {
        return this.questions;
    }

    public final String getSection() {
        return this.section;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Faq)) {
            return false;
        }
        Faq faq = (Faq) obj;
        if (!Intrinsics.areEqual(this.section, faq.section)) {
            return false;
        }
        // ArrayList equality is element by element in order, so the same questions in a different
        // order do not match.
        return Intrinsics.areEqual(this.questions, faq.questions);
    }

    public final int hashCode() {
        // Both section and questions are dereferenced, so hashing requires both to be non-null.
        // The list hash is built from the hash of each question.
        return (this.section.hashCode() * 31) + this.questions.hashCode();
    }
}
