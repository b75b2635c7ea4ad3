/*
 * Wraps a notification id as a request body under the JSON key noteId. Equality and hashing both
 * tolerate a null id.
 */
package app.model;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OpenNotificationRequestObject {
    @SerializedName("noteId")
    private final String noteId;

    public OpenNotificationRequestObject(String noteId) {
        this.noteId = noteId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenNotificationRequestObject)) {
            return false;
        }
        return Intrinsics.areEqual(this.noteId, ((OpenNotificationRequestObject) o).noteId);
    }

    @Override
    public final int hashCode() {
        // A null noteId hashes to 0. This agrees with equals, where two null ids compare equal.
        String noteId = this.noteId;
        if (noteId == null) {
            return 0;
        }
        return noteId.hashCode();
    }

    @Override
    public final String toString() {
        return y.f(new StringBuilder("OpenNotificationRequestObject(noteId="), this.noteId, ')');
    }
}
