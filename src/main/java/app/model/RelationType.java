/*
 * Maps each relation name Gson reads from JSON to a constant that carries an Android string
 * resource id for its display label, returned by getNameRes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.fizkult.R;

public enum RelationType {

    @SerializedName(value = "Other")
    Other(R.string.common_relation_type_other),
    @SerializedName(value = "Mother")
    Mother(R.string.common_relation_type_mother),
    @SerializedName(value = "Father")
    Father(R.string.common_relation_type_father),
    @SerializedName(value = "Son")
    Son(R.string.common_relation_type_son),
    @SerializedName(value = "Daughter")
    Daughter(R.string.common_relation_type_daugter);

    /**
     * The resource id comes from the generated R class and is fixed per constant when the enum is
     * first loaded.
     */
    private final int nameRes;

    RelationType(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
