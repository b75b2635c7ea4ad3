/*
 * Builds the request body for a service information query: an optional uid plus a list of service
 * entries, both final and serialized by Gson under "uid" and "entryList". Equality and hashing
 * cover both fields, and either may be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class ServiceInfoRequestObject {

    @SerializedName("uid")
    private final String uid;
    @SerializedName("entryList")
    private final ArrayList<ServiceEntry> entryList;

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ServiceInfoRequestObject(uid=");
        sb2.append(this.uid);
        sb2.append(", entryList=");
        return androidx.appcompat.widget.y.g(sb2, this.entryList, ')');
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * change this request and its hash.
     */
    public ServiceInfoRequestObject(String str, ArrayList<ServiceEntry> arrayList) {
        this.uid = str;
        this.entryList = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceInfoRequestObject)) {
            return false;
        }
        ServiceInfoRequestObject serviceInfoRequestObject = (ServiceInfoRequestObject) obj;
        if (!Intrinsics.areEqual(this.uid, serviceInfoRequestObject.uid)) {
            return false;
        }
        // List equality is element by element in order. A null list matches only another null
        // list.
        if (!Intrinsics.areEqual(this.entryList, serviceInfoRequestObject.entryList)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.uid;
        int listHash = 0;
        // A null uid or a null list adds 0. For example, a null uid with an empty list gives 0*31
        // + 1 = 1, because an empty ArrayList hashes to 1.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        ArrayList<ServiceEntry> arrayList = this.entryList;
        if (arrayList != null) {
            listHash = arrayList.hashCode();
        }
        return hashCode + listHash;
    }
}
