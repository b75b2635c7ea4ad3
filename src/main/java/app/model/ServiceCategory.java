package app.model;

import com.nfg.fizkult.R;

/**
 * Each category holds an Android string resource id for its title, to be resolved before display.
 */
public enum ServiceCategory {
    @j9.b_2("fitness")
    fitness(R.string.common_fitness),
    @j9.b_2("spa")
    spa(R.string.common_spa),
    @j9.b_2("course")
    course(R.string.common_course);

    private final int titleRes;

    ServiceCategory(int i) {
        this.titleRes = i;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
