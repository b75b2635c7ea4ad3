/*
 * Named group of Tag filters for a price list, with public final fields set only by the
 * constructor. Equality compares the name and tag list null-safely, and hashCode combines them
 * with factor 31.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PriceListFilterGroup {
    public final String groupName;
    public final ArrayList<Tag> tags;

    public PriceListFilterGroup(String groupName, ArrayList<Tag> tags) {
        this.groupName = groupName;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object obj) {
        // Identical references skip all checks and fall through to true. Otherwise the first
        // mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof PriceListFilterGroup)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.groupName, ((PriceListFilterGroup) obj).groupName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tags, ((PriceListFilterGroup) obj).tags)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.groupName;
        int i = 0;
        // A null name counts as 0. For example, name "a" with null tags gives 97 * 31 + 0 = 3007.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        ArrayList<Tag> tagList = this.tags;
        if (tagList != null) {
            i = tagList.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PriceListFilterGroup(groupName=");
        sb.append(this.groupName);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(')');
        return sb.toString();
    }
}
