/*
 * Gson model of a tag with descriptive fields (uid, tag text, type, group), a numeric weight and
 * level, and an enabled flag, which setEnabled can change. The public constructor fills only uid
 * and tag and leaves the rest at zero, false or null. All seven fields take part in equals and
 * hashCode. Toggling enabled therefore changes both equality and the hash, so a Tag must not be
 * toggled while it sits in a hash-based set or serves as a map key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class Tag {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("tag")
    private final String tag;

    @SerializedName("weight")
    private final int weight;

    @SerializedName("level")
    private final int level;

    /**
     * The only non-final field. toString prints it under the label isSelected.
     */
    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("type")
    private final TagType type;

    @SerializedName("group")
    private final String group;

    public final String getGroup() {
        return this.group;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getTag() {
        return this.tag;
    }

    public final TagType getType() {
        return this.type;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Tag) {
                Tag other = (Tag) object;
                if (!Intrinsics.areEqual(this.uid, other.uid)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tag, other.tag)) {
                    return false;
                }
                // weight and level are primitives compared by value; type, further down, is
                // compared by reference.
                if (this.weight != other.weight) {
                    return false;
                }
                if (this.level != other.level) {
                    return false;
                }
                if (this.enabled != other.enabled) {
                    return false;
                }
                if (this.type != other.type) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.group, other.group)) {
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

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Tag(uid=");
        builder.append(this.uid);
        builder.append(", tag=");
        builder.append(this.tag);
        builder.append(", weight=");
        builder.append(this.weight);
        builder.append(", level=");
        builder.append(this.level);
        builder.append(", isSelected=");
        builder.append(this.enabled);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", group=");
        builder.append(this.group);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Null strings and a null type count as 0, so tags from the two-argument constructor hash
        // without error. For example, a uid hash of 1, a tag hash of 2 and defaults elsewhere give
        // 33, then 1023, 31713, 983103, 30476193 and finally 944761983.
        int hash = this.uid != null ? this.uid.hashCode() : 0;
        hash *= 31;
        hash += this.tag != null ? this.tag.hashCode() : 0;
        hash *= 31;
        hash += this.weight;
        hash *= 31;
        hash += this.level;
        hash *= 31;
        boolean selected = this.enabled;
        // enabled adds 1 when true and 0 when false. The if repeats what the cast already gives.
        byte enabledBit = (byte) (selected ? 1 : 0);
        if (selected) {
            enabledBit = 1;
        }

        hash += enabledBit;
        hash *= 31;
        hash += this.type != null ? this.type.hashCode() : 0;
        hash *= 31;
        hash += this.group != null ? this.group.hashCode() : 0;
        return hash;
    }

    /**
     * Leaves type as null, not TagType.Empty, so code that checks for Empty will not match tags
     * built here.
     */
    public Tag(String uid, String tag) {
        this.uid = uid;
        this.tag = tag;
        this.weight = 0;
        this.level = 0;
        this.enabled = false;
        this.type = null;
        this.group = null;
    }

    /**
     * Gson maps the JSON string "null" to Empty, while a real JSON null leaves the type field
     * null.
     */
    public enum TagType {
        @SerializedName("null")
        Empty,
        @SerializedName("ageGroup")
        AgeGroup,
        @SerializedName("other")
        Other;
    }
}
