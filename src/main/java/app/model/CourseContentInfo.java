/*
 * Gson-populated description of one piece of course content: uid, name, a url and its content
 * type, of which only type and url have getters. No constructor is declared, so the fields start
 * null and are filled by deserialization. equals and hashCode compare all four fields, nulls
 * included.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class CourseContentInfo {

    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private CourseContentType type;

    public final CourseContentType getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CourseContentInfo)) {
            return false;
        }
        CourseContentInfo o = (CourseContentInfo) other;
        if (!Intrinsics.areEqual(this.uid, o.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, o.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, o.url)) {
            return false;
        }
        // The enum type is compared by identity, and it is also the last field folded into
        // hashCode.
        return this.type == o.type;
    }

    public final int hashCode() {
        // With every field null the fold gives 0. Each present field's hash is multiplied by 31
        // once for every field after it, so uid contributes its hash times 31^3 and type its hash
        // times 1.
        String str = this.uid;
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.url;
        int result3 = (result2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        CourseContentType courseContentType = this.type;
        return result3 + (courseContentType != null ? courseContentType.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CourseContentInfo(uid=");
        sb2.append(this.uid);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", url=");
        sb2.append(this.url);
        sb2.append(", type=");
        sb2.append(this.type);
        sb2.append(")");
        return sb2.toString();
    }
}
