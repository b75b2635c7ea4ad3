/*
 * Orders Game objects by event date using Kotlin's compareValues, which places null dates before
 * any non-null date.
 */
package app.games;

import kotlin.comparisons.ComparisonsKt;
import app.model.Game;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Game) first).getEventDate(), ((Game) second).getEventDate());
    }
}
