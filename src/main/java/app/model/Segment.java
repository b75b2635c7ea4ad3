/*
 * Holds a named segment and its colour, as Gson reads them under name and color. Only the name has
 * a getter. equals compares both fields null-safely. hashCode reads both fields directly.
 */
package app.model;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Сегмент
 */
public final class Segment {

    /**
     * Название
     */
    @SerializedName("name")
    private String name;

    /**
     * Цвет сегмента
     */
    @SerializedName("color")
    private String color;

    public final String getName() {
        return name;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Segment))
            return false;
        Segment object = (Segment) other;
        if (!Intrinsics.areEqual(name, object.name))
            return false;
        if (!Intrinsics.areEqual(color, object.color))
            return false;
        return true;
    }

    /**
     * Unlike equals, this calls hashCode on both fields directly, so it needs name and color to be
     * non-null. For example, name "a" (97) and color "b" (98) give 97 × 31 + 98 = 3105.
     */
    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = (result * 31) + color.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Segment(name=");
        builder.append(name);
        builder.append(", color=");
        return y.f(builder, color, ')');
    }
}
