/*
 * Holds a userCode and a name as public final fields with no serialization keys, and gives the
 * pair value equality.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
public final class QR {

    public final String userCode;
    public final String name;

    @Override
    public final String toString() {
        return "QR(userCode=" + userCode + ", name=" + name + ')';
    }

    public QR(String userCode, String name) {
        this.userCode = userCode;
        this.name = name;
    }

    @Override
    public final int hashCode() {
        // Nulls count as 0, so QR(null, null) hashes to 0 and QR("a", null) hashes to 97*31 =
        // 3007.
        return ((userCode == null ? 0 : userCode.hashCode()) * 31) + (name != null ? name.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QR)) {
            return false;
        }
        // Two nulls count as equal here.
        if (!Intrinsics.areEqual(userCode, ((QR) obj).userCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, ((QR) obj).name)) {
            return false;
        }
        return true;
    }
}
