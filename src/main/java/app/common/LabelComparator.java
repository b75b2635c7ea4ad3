/*
 * Orders CourseAttribute objects by getOrder ascending, and Kotlin's compareValues puts a null
 * order before any non-null one.
 */
package app.common;

import app.model.CourseAttribute;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LabelComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((CourseAttribute) t).getOrder(),  ((CourseAttribute) t2).getOrder());
    }
}
