package app.common;

import app.model.CourseAttribute;

import java.util.Comparator;

import app.solnevik.CompareUtil;

/**
 * Orders elements by getOrder() through CompareUtil; any element that is not a CourseAttribute
 * throws ClassCastException.
 */
public final class LabelComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return CompareUtil.compare(((CourseAttribute) t).getOrder(),  ((CourseAttribute) t2).getOrder());
    }
}
