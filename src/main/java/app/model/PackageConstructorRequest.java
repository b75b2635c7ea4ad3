package app.model;

import androidx.appcompat.widget.y;
import java.util.ArrayList;

/**
 * gymId passes through tf.i.h before it is assigned, while uid and packageList are stored as
 * given. The list is kept by reference, not copied, so later changes by the caller show in equals,
 * hashCode and toString.
 */
public final class PackageConstructorRequest {

    @j9.b_2("gymId")
    private final String gymId;
    @j9.b_2("uid")
    private final String uid;
    @j9.b_2("packageList")
    private final ArrayList<Object> packageList;

    public PackageConstructorRequest(String gymId, String uid, ArrayList<Object> packageList) {
        tf.i.h(gymId, "gymId");
        this.gymId = gymId;
        this.uid = uid;
        this.packageList = packageList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageConstructorRequest)) {
            return false;
        }
        PackageConstructorRequest o = (PackageConstructorRequest) other;
        if (!tf.i.c(this.gymId, o.gymId)) {
            return false;
        }
        if (!tf.i.c(this.uid, o.uid)) {
            return false;
        }
        return tf.i.c(this.packageList, o.packageList);
    }

    public int hashCode() {
        return this.packageList.hashCode() + y.a(this.uid, this.gymId.hashCode() * 31, 31);
    }

    public String toString() {
        // The printed label is PackageConstructorRequestObject.
        StringBuilder sb2 = new StringBuilder("PackageConstructorRequestObject(gymId=");
        sb2.append(this.gymId);
        sb2.append(", uid=");
        sb2.append(this.uid);
        sb2.append(", packageList=");
        return y.g(sb2, this.packageList, ')');
    }
}
