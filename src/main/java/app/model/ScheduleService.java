/*
 * Describes a schedule service parsed from JSON: a name, a uid, a short description, a photo and a
 * list of Tag items, all read-only and filled by reflective parsing. toNamedUid reduces the
 * service to a GymId of uid and name, the same pair type GameCategory.toNamedUid builds. equals
 * and hashCode cover all five fields.
 */
package app.model;

import androidx.appcompat.widget.y;
import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleService {

    @SerializedName("name")
    private String name;
    @SerializedName("uid")
    private String uid;
    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("photo")
    private String photo;
    @SerializedName("tagList")
    private ArrayList<Tag> tagList;

    @Override
    public final int hashCode() {
        int hash = y.a(this.uid, this.name.hashCode() * 31, 31);
        int hash2 = y.a(this.shortDescription, hash, 31);
        String str = this.photo;
        // photo contributes 0 when null. The running hash is multiplied by 31 before the tag list
        // hash is added, keeping the field order name, uid, shortDescription, photo, tagList.
        return this.tagList.hashCode() + (hash2 + (str == null ? 0 : str.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScheduleService(name=");
        sb.append(this.name);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", shortDescription=");
        sb.append(this.shortDescription);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", tagList=");
        return y.g(sb, this.tagList, ')');
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final ArrayList<Tag> getTagList() {
        return this.tagList;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleService)) {
            return false;
        }
        ScheduleService scheduleService = (ScheduleService) other;
        if (Intrinsics.areEqual(this.name, scheduleService.name)) {
            if (Intrinsics.areEqual(this.uid, scheduleService.uid)) {
                if (Intrinsics.areEqual(this.shortDescription, scheduleService.shortDescription)) {
                    if (Intrinsics.areEqual(this.photo, scheduleService.photo)) {
                        if (Intrinsics.areEqual(this.tagList, scheduleService.tagList)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Unlike GameCategory.toNamedUid, this passes uid and name straight through, with no null
     * check and no "" substitute, so a null in either reaches GymId unchanged.
     */
    public final GymId toNamedUid() {
        return new GymId(this.uid, this.name);
    }
}
