/*
 * Describes one loyalty status as read by Gson: priority, level id, display name, colour, level
 * points, whether it is the current one, and lists of privileges and transition conditions.
 * Getters cover only some fields; priority, loyaltyId and levelPoints have none here. equals and
 * hashCode use all eight fields.
 */
package app.model;

import androidx.appcompat.widget.y;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Параметры статуса лояльности
 */
public final class Loyalty {

    /**
     * Boxed, so it is null when the JSON omits it. It counts as 0 in hashCode.
     */
    @SerializedName("priority")
    private Integer priority;

    /**
     * Compared by reference in equals, not through areEqual.
     */
    @SerializedName("id")
    private LoyaltyLevel loyaltyId;

    /**
     * Название
     */
    @SerializedName("name")
    private String name;

    /**
     * Цвет
     */
    @SerializedName("color")
    private String color;

    /**
     * Баллы уровня
     */
    @SerializedName("levelPoints")
    private Integer levelPoints;

    /**
     * Текущий статус
     */
    @SerializedName("current")
    private Boolean current;

    /**
     * Список привилегий статуса
     */
    @SerializedName("privileges")
    private ArrayList<Privileges> privileges;

    /**
     * Список условий перехода
     */
    @SerializedName("conditions")
    private ArrayList<LoyaltyCondition> conditions;

    public final String getColor() {
        return color;
    }

    public final ArrayList<LoyaltyCondition> getConditions() {
        return conditions;
    }

    /**
     * Returns a boxed Boolean. A missing key gives null, which is neither true nor false, so check
     * for null before unboxing.
     */
    public final Boolean getCurrent() {
        return current;
    }

    public final String getName() {
        return name;
    }

    public final ArrayList<Privileges> getPrivileges() {
        return privileges;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Loyalty))
            return false;
        Loyalty object = (Loyalty) other;
        if (!Intrinsics.areEqual(priority, object.priority))
            return false;
        if (loyaltyId != object.loyaltyId)
            return false;
        if (!Intrinsics.areEqual(name, object.name))
            return false;
        if (!Intrinsics.areEqual(color, object.color))
            return false;
        if (!Intrinsics.areEqual(levelPoints, object.levelPoints))
            return false;
        if (!Intrinsics.areEqual(current, object.current))
            return false;
        if (!Intrinsics.areEqual(privileges, object.privileges))
            return false;
        if (!Intrinsics.areEqual(conditions, object.conditions))
            return false;
        return true;
    }

    /**
     * 31-based polynomial in declaration order, with null as 0. For example, priority 2 with all
     * else null gives 2 × 31^7, wrapping on int overflow.
     */
    @Override
    public final int hashCode() {
        int result = (priority == null ? 0 : priority.hashCode());
        result = (result * 31) + (loyaltyId == null ? 0 : loyaltyId.hashCode());
        result = (result * 31) + (name == null ? 0 : name.hashCode());
        result = (result * 31) + (color == null ? 0 : color.hashCode());
        result = (result * 31) + (levelPoints == null ? 0 : levelPoints.hashCode());
        result = (result * 31) + (current == null ? 0 : current.hashCode());
        result = (result * 31) + (privileges == null ? 0 : privileges.hashCode());
        result = (result * 31) + (conditions == null ? 0 : conditions.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Loyalty(priority=");
        builder.append(priority);
        builder.append(", id=");
        builder.append(loyaltyId);
        builder.append(", name=");
        builder.append(name);
        builder.append(", color=");
        builder.append(color);
        builder.append(", levelPoints=");
        builder.append(levelPoints);
        builder.append(", current=");
        builder.append(current);
        builder.append(", privileges=");
        builder.append(privileges);
        builder.append(", conditions=");
        return y.g(builder, conditions, ')');
    }
}
