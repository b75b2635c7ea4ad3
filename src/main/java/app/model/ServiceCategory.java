/*
 * Gson enum mapping the JSON values fitness, spa and course to constants, each carrying a title
 * string resource id returned by getTitleRes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.nfg.fizkult.R;

public enum ServiceCategory {
    @SerializedName("fitness")
    fitness(R.string.common_fitness),
    @SerializedName("spa")
    spa(R.string.common_spa),
    @SerializedName("course")
    course(R.string.common_course);

    private final int titleRes;

    ServiceCategory(int i) {
        this.titleRes = i;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
