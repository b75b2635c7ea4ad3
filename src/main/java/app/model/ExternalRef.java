/*
 * Links an optional SocialApp type to an optional ref string, with value equality, hashing and a
 * text form over both.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalRef {

    @SerializedName("type")
    private SocialApp type;

    @SerializedName("ref")
    private String ref;

    public final String getRef() {
        return this.ref;
    }

    public final SocialApp getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalRef)) {
            return false;
        }
        ExternalRef externalRef = (ExternalRef) obj;
        // Enum constants are singletons, so identity comparison is enough, and null matches only
        // null.
        if (this.type != externalRef.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ref, externalRef.ref)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SocialApp socialApp = this.type;
        int refHash = 0;
        // Enum hashCode is identity-based, so this hash is not stable across runs of the process.
        // A null type or ref adds 0.
        int hashCode = (socialApp == null ? 0 : socialApp.hashCode()) * 31;
        String ref = this.ref;
        if (ref != null) {
            refHash = ref.hashCode();
        }
        return hashCode + refHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExternalRef(type=");
        sb.append(this.type);
        sb.append(", ref=");
        return y.f(sb, this.ref, ')');
    }
}
