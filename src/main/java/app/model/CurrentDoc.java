/*
 * Immutable Gson-mapped reference to a document, made of a date, an object type string and a uid,
 * all of which the constructor requires to be non-null. equals compares all three fields, while
 * hashCode combines only objectType and uid. Objects that differ only by date therefore share a
 * hash, which still keeps the equals and hashCode contract.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class CurrentDoc {
    @SerializedName("date")
    private final DateTime date;
    @SerializedName("objectType")
    private final String objectType;
    @SerializedName("uid")
    private final String uid;

    @Override
    public final int hashCode() {
        // The date adds nothing to the hash.
        int hash = androidx.appcompat.widget.y.a(this.objectType, 0, 31);
        // uid is dereferenced without a check because the constructor rejects null.
        return this.uid.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CurrentDoc(date=");
        sb.append(this.date);
        sb.append(", objectType=");
        sb.append(this.objectType);
        sb.append(", uid=");
        return androidx.appcompat.widget.y.f(sb, this.uid, ')');
    }

    public CurrentDoc(DateTime date, String objectType, String uid) {
        // Each check throws, naming the parameter, before any field is assigned, so the object is
        // never left partly built.
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(objectType, "objectType");
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.date = date;
        this.objectType = objectType;
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentDoc)) {
            return false;
        }
        CurrentDoc other = (CurrentDoc) obj;
        // The date takes part in equality even though hashCode ignores it.
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectType, other.objectType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, other.uid)) {
            return false;
        }
        return true;
    }
}
