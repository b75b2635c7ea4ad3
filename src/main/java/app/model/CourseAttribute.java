/*
 * Models one labelled course attribute read by Gson: a type, a display name and an optional sort
 * order. Equality, hashing and toString cover all three fields, and each may be null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CourseAttribute {

    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("order")
    private Integer order;

    public final String getName() {
        return this.name;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourseAttribute)) {
            return false;
        }
        CourseAttribute courseAttribute = (CourseAttribute) obj;
        if (!Intrinsics.areEqual(this.type, courseAttribute.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, courseAttribute.name)) {
            return false;
        }
        // Integer comparison by value through areEqual, so two orders of 5 from different boxes
        // still match.
        return Intrinsics.areEqual(this.order, courseAttribute.order);
    }

    public final int hashCode() {
        String str = this.type;
        int orderHash = 0;
        // Each null field adds 0 to the running value, which is multiplied by 31 before the next
        // field is added. For example, type null, name null and order 3 give ((0*31)+0)*31+3 = 3.
        // A null order and an order of 0 hash alike, but equals still tells them apart.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.order;
        if (num != null) {
            orderHash = num.hashCode();
        }
        return hashCode2 + orderHash;
    }

    public final String toString() {
        return "CourseAttribute(type=" + this.type + ", name=" + this.name + ", order=" + this.order + ")";
    }
}
