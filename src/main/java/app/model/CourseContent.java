/*
 * Gson-populated entry of course material made of group, uid, name, content type, size text,
 * download flag, photo and order, all nullable. The no-arg constructor assigns nothing, so every
 * value comes from deserialization. Getters expose every field except type and
 * availableForDownload. equals, hashCode and toString cover all eight fields in declaration order,
 * so two entries are equal only when every field matches, nulls included.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class CourseContent {

    @SerializedName("groupName")
    private String groupName;
    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private CourseContentType type;
    @SerializedName("size")
    private String size;
    /**
     * Boxed Boolean, so a missing key leaves it null rather than false; equals and hashCode treat
     * null as a value of its own.
     */
    @SerializedName("availableForDownload")
    private Boolean availableForDownload;
    @SerializedName("photo")
    private String photo;
    /**
     * Boxed Integer for the same reason: a missing order stays distinct from 0.
     */
    @SerializedName("order")
    private Integer order;

    public CourseContent() {
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final String getSize() {
        return this.size;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CourseContent)) {
            return false;
        }
        CourseContent o = (CourseContent) other;
        if (!Intrinsics.areEqual(this.groupName, o.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, o.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, o.name)) {
            return false;
        }
        // The type is an enum, so identity comparison is enough and also handles two nulls.
        if (this.type != o.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, o.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableForDownload, o.availableForDownload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, o.photo)) {
            return false;
        }
        return Intrinsics.areEqual(this.order, o.order);
    }

    public final String getUid() {
        return this.uid;
    }

    public final int hashCode() {
        // Folds each field's hash (0 for null) into the running total, multiplying by 31 between
        // fields. With only name set, to a value of hash h, the result is h*31^5, because name is
        // third of the eight fields and five more multiplications follow it.
        String str = this.groupName;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.uid;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.name;
        int result3 = (result2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        CourseContentType courseContentType = this.type;
        int result4 = (result3 + (courseContentType == null ? 0 : courseContentType.hashCode())) * 31;
        String str4 = this.size;
        int result5 = (result4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Boolean bool = this.availableForDownload;
        int result6 = (result5 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str5 = this.photo;
        int result7 = (result6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num = this.order;
        return result7 + (num != null ? num.hashCode() : 0);
    }

    /**
     * Appends each field in turn after its label; a null field prints as the word null.
     */
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CourseContent(groupName=");
        sb2.append(this.groupName);
        sb2.append(", uid=");
        sb2.append(this.uid);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", type=");
        sb2.append(this.type);
        sb2.append(", size=");
        sb2.append(this.size);
        sb2.append(", availableForDownload=");
        sb2.append(this.availableForDownload);
        sb2.append(", photo=");
        sb2.append(this.photo);
        sb2.append(", order=");
        sb2.append(this.order);
        sb2.append(")");
        return sb2.toString();
    }
}
