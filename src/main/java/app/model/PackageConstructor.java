/*
 * Holds a list of photo strings and a list of PackageItem, both read from JSON and possibly null.
 * The getters return the stored lists themselves, so a caller's changes alter this object's
 * equality and hash.
 */
package app.model;

import java.util.ArrayList;
import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PackageConstructor {

    @SerializedName("photoList")
    private ArrayList<String> photoList;

    @SerializedName("packageList")
    private ArrayList<PackageItem> packageList;

    public final ArrayList<PackageItem> getPackageList() {
        return this.packageList;
    }

    public final ArrayList<String> getPhotoList() {
        return this.photoList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageConstructor)) {
            return false;
        }
        PackageConstructor packageConstructor = (PackageConstructor) obj;
        // ArrayList equality is ordered and element by element, so the same photos in another
        // order make two objects unequal.
        if (!Intrinsics.areEqual(this.photoList, packageConstructor.photoList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageList, packageConstructor.packageList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayList<String> photoList = this.photoList;
        int packageListHash = 0;
        // A null list hashes to 0, while an empty ArrayList hashes to 1. Null and empty are
        // therefore told apart by both equals and hashCode.
        int hashCode = (photoList == null ? 0 : photoList.hashCode()) * 31;
        ArrayList<PackageItem> packageList = this.packageList;
        if (packageList != null) {
            packageListHash = packageList.hashCode();
        }
        return hashCode + packageListHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PackageConstructor(photoList=");
        sb.append(this.photoList);
        sb.append(", packageList=");
        return y.g(sb, this.packageList, ')');
    }
}
