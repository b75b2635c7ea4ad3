/*
 * Gson-mapped record of one course file: name, URL, content type, description and a download flag,
 * each of which may be null. Callers read it through getters, and availableForDownload has no
 * getter here. equals and hashCode both walk all five fields in the order name, url, type,
 * description, availableForDownload, so equal objects always hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class CourseFile {
    @SerializedName("availableForDownload")
    private Boolean availableForDownload;
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private CourseContentType type;
    @SerializedName("url")
    private String url;

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final CourseContentType getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String toString() {
        // The label reads CourseFileInfo rather than the class name, and it lists the fields in
        // the same order as equals and hashCode.
        return "CourseFileInfo(name=" + this.name + ", url=" + this.url + ", type=" + this.type + ", description=" + this.description + ", availableForDownload=" + this.availableForDownload + ')';
    }

    @Override
    public final int hashCode() {
        int nameHash;
        int urlHash;
        int typeHash;
        int descriptionHash;
        String name = this.name;
        // Starts at zero and is set only inside the null check below, so a null
        // availableForDownload adds nothing at the last step.
        int availableHash = 0;
        if (name == null) {
            nameHash = 0;
        } else {
            nameHash = name.hashCode();
        }
        // Each step computes (previous + fieldHash) * 31, and a null field contributes 0. Example:
        // with only name set to a string whose hash is h, the result is h * 31^4.
        int afterName = nameHash * 31;
        String url = this.url;
        if (url == null) {
            urlHash = 0;
        } else {
            urlHash = url.hashCode();
        }
        int afterUrl = (afterName + urlHash) * 31;
        CourseContentType courseContentType = this.type;
        if (courseContentType == null) {
            typeHash = 0;
        } else {
            typeHash = courseContentType.hashCode();
        }
        int afterType = (afterUrl + typeHash) * 31;
        String description = this.description;
        if (description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = description.hashCode();
        }
        int afterDescription = (afterType + descriptionHash) * 31;
        Boolean available = this.availableForDownload;
        if (available != null) {
            availableHash = available.hashCode();
        }
        // The last field is added after the final multiply, so it carries weight 1 in the sum.
        return afterDescription + availableHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseFile)) {
            return false;
        }
        CourseFile other = (CourseFile) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        // Content types are enum constants, so identity comparison works here and two nulls match.
        if (this.type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        // Boolean values compare through equals, so null matches only null, and true never matches
        // false.
        if (!Intrinsics.areEqual(this.availableForDownload, other.availableForDownload)) {
            return false;
        }
        return true;
    }
}
