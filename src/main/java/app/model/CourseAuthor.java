/*
 * Models a course author as parsed by Gson: first name, last name and uid, any of which may be
 * absent. Equality, hashing and toString combine all three fields in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CourseAuthor {

    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("uid")
    private String uid;

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CourseAuthor(firstName=");
        sb2.append(this.firstName);
        sb2.append(", lastName=");
        sb2.append(this.lastName);
        sb2.append(", uid=");
        return androidx.appcompat.widget.y.f(sb2, this.uid, ')');
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseAuthor)) {
            return false;
        }
        CourseAuthor courseAuthor = (CourseAuthor) obj;
        // Fields are checked in order and the first mismatch returns false. Nulls are matched only
        // by nulls.
        if (!Intrinsics.areEqual(this.firstName, courseAuthor.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, courseAuthor.lastName)) {
            return false;
        }
        return Intrinsics.areEqual(this.uid, courseAuthor.uid);
    }

    public final int hashCode() {
        String str = this.firstName;
        int uidHash = 0;
        // Uses the same 31-multiplier chain as the other models, with 0 for any null field. So
        // firstName "A" (hash 65) with the other two fields null gives (65*31+0)*31+0 = 62465.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.lastName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.uid;
        if (str3 != null) {
            uidHash = str3.hashCode();
        }
        return hashCode2 + uidHash;
    }
}
