/*
 * Orders answers by their order value. Kotlin's compareValues puts a null answer or a null order
 * before any number.
 */
package prirelia;

import java.util.Comparator;

import app.model.Answer;

import kotlin.comparisons.ComparisonsKt;

public final class AnswerOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Answer answer = (Answer) t;
        Integer num = null;
        Integer order = answer != null ? answer.getOrder() : null;
        Answer answer2 = (Answer) t2;
        if (answer2 != null) {
            num = answer2.getOrder();
        }
        return ComparisonsKt.compareValues(order, num);
    }
}
