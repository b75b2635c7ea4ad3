/*
 * Gson model of a notification: an id, a date, a title, text, a referenced object id and type, a
 * read flag, an action and link data. The constructor only sets defaults and there are no setters,
 * so the content comes from deserialization. Three getters expose noteId, action and link, and
 * equals, hashCode and toString cover all nine fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class RemoteNotification {

    @SerializedName("noteId")
    private String noteId;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("title")
    private String title;

    @SerializedName("text")
    private String text;

    @SerializedName("objectId")
    private String objectId;

    @SerializedName("objectType")
    private String objectType;

    /**
     * read is a primitive, so a missing key leaves it false.
     */
    @SerializedName("read")
    private boolean read;

    @SerializedName("action")
    private DeviceAction action;

    /**
     * link is final yet assigned null in the constructor; Gson sets final instance fields
     * reflectively when it reads JSON.
     */
    @SerializedName("link")
    private final RemoteNotificationData link;

    public RemoteNotification() {
        this.noteId = null;
        this.date = null;
        this.title = null;
        this.text = null;
        this.objectId = null;
        this.objectType = null;
        this.read = false;
        this.action = null;
        this.link = null;
    }

    public final DeviceAction getAction() {
        return this.action;
    }

    public final RemoteNotificationData getLink() {
        return this.link;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteNotification)) {
            return false;
        }
        RemoteNotification obj = (RemoteNotification) other;
        // date is compared with DateTime's own equals, and action is an enum compared by
        // reference.
        return Intrinsics.areEqual(this.noteId, obj.noteId) && Intrinsics.areEqual(this.date, obj.date) && Intrinsics.areEqual(this.title, obj.title) && Intrinsics.areEqual(this.text, obj.text) && Intrinsics.areEqual(this.objectId, obj.objectId) && Intrinsics.areEqual(this.objectType, obj.objectType) && this.read == obj.read && this.action == obj.action && Intrinsics.areEqual(this.link, obj.link);
    }

    @Override
    public final int hashCode() {
        String str = this.noteId;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        // date only gets a getClass call and adds 0, so the running value is noteId's hash * 31 *
        // 31 before title is added; equal objects still hash alike because equals also checks
        // date.
        DateTime dateTime = this.date;
        if (dateTime != null) {
            dateTime.getClass();
        }
        int i2 = hashCode * 31;
        String str2 = this.title;
        int hashCode2 = (i2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.text;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.objectId;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.objectType;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        // The if below leaves i3 unchanged, so the read flag adds 1 when true and 0 when false.
        int i3 = this.read ? 1 : 0;
        if (!this.read) {
            i3 = this.read ? 1 : 0;
        }
        int i4 = (hashCode5 + i3) * 31;
        DeviceAction deviceAction = this.action;
        int hashCode6 = (i4 + (deviceAction == null ? 0 : deviceAction.hashCode())) * 31;
        RemoteNotificationData remoteNotificationData = this.link;
        // A null link adds 0; otherwise link's own hashCode is folded in last.
        if (remoteNotificationData != null) {
            i = remoteNotificationData.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        return "RemoteNotification(noteId=" + this.noteId + ", date=" + this.date + ", title=" + this.title + ", text=" + this.text + ", objectId=" + this.objectId + ", objectType=" + this.objectType + ", read=" + this.read + ", action=" + this.action + ", link=" + this.link + ")";
    }
}
