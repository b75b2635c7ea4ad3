/*
 * Wraps a single note id, set once through the constructor and bound to the JSON key noteId, as an
 * immutable value with equals, hashCode and toString based on that id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationReadRequestObject {

    @SerializedName("noteId")
    private final String noteId;

    public NotificationReadRequestObject(String noteId) {
        this.noteId = noteId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationReadRequestObject)) return false;
        if (!Intrinsics.areEqual(this.noteId, ((NotificationReadRequestObject) other).noteId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null noteId hashes to 0 and equals only another null noteId, so objects built with
        // null still behave consistently in hash-based collections.
        if (this.noteId != null) {
            return this.noteId.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "NotificationReadRequestObject(noteId=" + this.noteId + ')';
    }
}
