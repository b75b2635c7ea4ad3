/*
 * Describes one condition for reaching the next loyalty level: its text, whether it is met, and a
 * point value. Gson fills the three boxed fields, and any of them may be null. Getters expose only
 * the description and the completion flag. equals and hashCode cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Условие перехода в следующий уровень статуса
 */
public final class LoyaltyCondition {

    /**
     * Описание условия
     */
    @SerializedName("description")
    private String description;

    /**
     * Признак выполнения условия
     */
    @SerializedName("isCompleted")
    private Boolean isCompleted;

    /**
     * Баллы для выполнения условия
     */
    @SerializedName("points")
    private Integer points;

    public final String getDescription() {
        return description;
    }

    /**
     * Returns the raw Boolean, so null, when the key is absent, must be handled separately from
     * false.
     */
    public final Boolean getCompleted() {
        return isCompleted;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LoyaltyCondition))
            return false;
        LoyaltyCondition object = (LoyaltyCondition) other;
        if (!Intrinsics.areEqual(description, object.description))
            return false;
        if (!Intrinsics.areEqual(isCompleted, object.isCompleted))
            return false;
        if (!Intrinsics.areEqual(points, object.points))
            return false;
        return true;
    }

    /**
     * Combines the fields as a 31-based polynomial with null as 0. For example, description "a"
     * (97), isCompleted null and points 1 give (97 × 31 + 0) × 31 + 1 = 93218.
     */
    @Override
    public final int hashCode() {
        int result = (description == null ? 0 : description.hashCode());
        result = (result * 31) + (isCompleted == null ? 0 : isCompleted.hashCode());
        result = (result * 31) + (points == null ? 0 : points.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LoyaltyCondition(description=");
        builder.append(description);
        builder.append(", isCompleted=");
        builder.append(isCompleted);
        builder.append(", points=");
        builder.append(points);
        builder.append(')');
        return builder.toString();
    }
}
