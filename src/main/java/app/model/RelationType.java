package app.model;

import j9.b_2;
import com.nfg.fizkult.R;

/**
 * Each constant holds the int nameRes from its declaration, which getNameRes returns. Annotation
 * values match the constant names.
 */
public enum RelationType {

    @b_2(value = "Other")
    Other(R.string.common_relation_type_other),
    @b_2(value = "Mother")
    Mother(R.string.common_relation_type_mother),
    @b_2(value = "Father")
    Father(R.string.common_relation_type_father),
    @b_2(value = "Son")
    Son(R.string.common_relation_type_son),
    @b_2(value = "Daughter")
    Daughter(R.string.common_relation_type_daugter);

    private final int nameRes;

    RelationType(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
