/*
 * Student skill levels, each pairing a name string resource with a description string resource.
 */
package app.model;

import com.nfg.fizkult.R;

public enum StudentLevel {
    /**
     * any is declared first, so its ordinal is 0 and values() lists it ahead of beginner, medium
     * and high.
     */
    any(R.string.student_level_any, R.string.student_level_any_level_description),
    beginner(R.string.student_level_beginner, R.string.student_level_beginner_level_description),
    medium(R.string.student_level_medium, R.string.student_level_medium_level_description),
    high(R.string.student_level_high, R.string.student_level_high_level_description);
    
    private final int descriptionRes;
    private final int nameRes;

    /**
     * The constructor takes the name before the description, which is the opposite of the field
     * declaration order.
     */
    private StudentLevel(int nameRes, int descriptionRes) {
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
