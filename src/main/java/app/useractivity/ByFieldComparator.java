package app.useractivity;

import app.model.UserActivity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders activities by start date. Direction and null handling are left to compareValues.
 */
public final class ByFieldComparator implements Comparator<UserActivity> {
    @Override // java.util.Comparator
    public int compare(UserActivity userActivity, UserActivity userActivity2) {
        return ComparisonsKt.compareValues(userActivity.getStartDate(), userActivity2.getStartDate());
    }
}
