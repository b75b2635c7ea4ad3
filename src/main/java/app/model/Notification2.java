/*
 * Holds one notification as parsed by Gson: its id, a DateTime, title and text, a read flag, the
 * id and type of the object it refers to, and optional link data. Only read can change after
 * creation, through markRead, which sets it to true; nothing sets it back to false. read takes
 * part in both equals and hashCode. Calling markRead on an instance already stored in a hash-based
 * set, or used as a map key, therefore changes its hash, and the lookup no longer finds it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class Notification2 {

    @SerializedName("noteId")
    private String noteId;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    @SerializedName("read")
    private boolean read;

    @SerializedName("objectId")
    private String objectId;

    @SerializedName("objectType")
    private String objectType;

    @SerializedName("linkData")
    private RemoteNotificationData linkData;

    public final DateTime getDate() {
        return this.date;
    }

    public final RemoteNotificationData getLinkData() {
        return this.linkData;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Notification2) {
                Notification2 other = (Notification2) object;
                if (!Intrinsics.areEqual(this.noteId, other.noteId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.date, other.date)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.text, other.text)) {
                    return false;
                }
                // read is a primitive boolean and is compared directly; every other field goes
                // through null-safe Intrinsics.areEqual.
                if (this.read != other.read) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.objectId, other.objectId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.objectType, other.objectType)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.linkData, other.linkData)) {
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

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String toString() {
        // The label prints as Notification, without the 2 in the class name.
        return "Notification(noteId=" + this.noteId + ", date=" + this.date + ", title=" + this.title + ", text=" + this.text + ", read=" + this.read + ", objectId=" + this.objectId + ", objectType=" + this.objectType + ", linkData=" + this.linkData + ')';
    }

    @Override
    public final int hashCode() {
        // Calls hashCode directly on noteId, date, title, text, objectId and objectType, so all
        // six must be non-null. Only linkData may be null, and then it adds 0.
        int hash = this.noteId.hashCode() * 31;
        hash = (hash + this.date.hashCode()) * 31;
        hash = (hash + this.title.hashCode()) * 31;
        hash = (hash + this.text.hashCode()) * 31;
        // The flag adds 1 when true and 0 when false. The if below assigns the same 1 that the
        // cast already produced.
        byte readBit = (byte) (this.read ? 1 : 0);
        if (this.read) {
            readBit = 1;
        }

        hash = (hash + readBit) * 31;
        hash = (hash + this.objectId.hashCode()) * 31;
        hash = (hash + this.objectType.hashCode()) * 31;
        hash += this.linkData != null ? this.linkData.hashCode() : 0;
        return hash;
    }

    public final void markRead() {
        this.read = true;
    }
}
