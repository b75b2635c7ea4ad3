/*
 * One field of an offer document form, read from JSON, with a name, value type, required flag,
 * current value, uid and display order. value is the only mutable field and is written through
 * setValue, so a form can be filled in place. Because equals and hashCode include value, editing
 * it changes the object's hash.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfferDataDocumentField {

    @SerializedName("name") private String name;
    @SerializedName("type") private OfferDataDocumentFieldType type;
    @SerializedName("required") private Boolean required;
    @SerializedName("value") private String value;
    @SerializedName("uid") private String uid;
    /**
     * Boxed Integer, so a missing order arrives as null rather than 0.
     */
    @SerializedName("order") private Integer order;

    public final String getName() { return this.name; }

    public final Integer getOrder() { return this.order; }

    public final Boolean getRequired() { return this.required; }

    public final OfferDataDocumentFieldType getType() { return this.type; }

    public final String getValue() { return this.value; }

    /**
     * An instance kept in a HashSet or used as a HashMap key must be removed before this call and
     * re-added after it, since hashCode depends on value.
     */
    public final void setValue(String value) { this.value = value; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof OfferDataDocumentField)) { return false; }
        if (!Intrinsics.areEqual(this.name, ((OfferDataDocumentField) obj).name)) { return false; }
        // type is an enum, so reference comparison is enough, and two null types count as equal.
        if (this.type != ((OfferDataDocumentField) obj).type) { return false; }
        if (!Intrinsics.areEqual(this.required, ((OfferDataDocumentField) obj).required)) { return false; }
        if (!Intrinsics.areEqual(this.value, ((OfferDataDocumentField) obj).value)) { return false; }
        if (!Intrinsics.areEqual(this.uid, ((OfferDataDocumentField) obj).uid)) { return false; }
        if (!Intrinsics.areEqual(this.order, ((OfferDataDocumentField) obj).order)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // All six fields are optional here. Each null adds 0 before the next multiply by 31.
        return ((((((((((this.name == null ? 0 : this.name.hashCode()) * 31)
                + (this.type == null ? 0 : this.type.hashCode())) * 31)
                + (this.required == null ? 0 : this.required.hashCode())) * 31)
                + (this.value == null ? 0 : this.value.hashCode())) * 31)
                + (this.uid == null ? 0 : this.uid.hashCode())) * 31)
                + (this.order != null ? this.order.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OfferDataDocumentField(name=" + this.name + ", type=" + this.type +
                ", required=" + this.required + ", value=" + this.value + ", uid=" + this.uid +
                ", order=" + this.order + ')';
    }
}
