package app.model;

import java.util.ArrayList;

import app.json.ApiField;

/**
 * Additional gym info: a type name with its list of descriptions.
 */
public final class GymAdditionalInfo {

    @ApiField("typeName")
    private String typeName;
    @ApiField("typeDescription")
    private ArrayList<GymInfoDescription> typeDescription;

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("GymAdditionalInfo(typeName=");
        sb2.append(this.typeName);
        sb2.append(", typeDescription=");
        return androidx.appcompat.widget.y.g(sb2, this.typeDescription, ')');
    }

    public final ArrayList<GymInfoDescription> getTypeDescription() {
        return this.typeDescription;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GymAdditionalInfo)) {
            return false;
        }
        GymAdditionalInfo gymAdditionalInfo = (GymAdditionalInfo) obj;
        if (!tf.i.c(this.typeName, gymAdditionalInfo.typeName)) {
            return false;
        }
        return tf.i.c(this.typeDescription, gymAdditionalInfo.typeDescription);
    }

    /**
     * Both fields must be non-null to hash. For example, typeName "a" with an empty list gives 97
     * * 31 + 1 = 3008, since an empty list hashes to 1.
     */
    public final int hashCode() {
        return (this.typeName.hashCode() * 31) + this.typeDescription.hashCode();
    }
}
