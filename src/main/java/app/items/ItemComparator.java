/*
 * Sorts MembershipHistory values by descending date through Kotlin compareValues with swapped
 * arguments, which puts null dates last; any other argument type throws ClassCastException.
 */
package app.items;

import kotlin.comparisons.ComparisonsKt;
import app.model.MembershipHistory;

import java.util.Comparator;

// Orders membership history entries by date, newest first.
public final class ItemComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((MembershipHistory)second).getDate(), ((MembershipHistory)first).getDate());
   }
}
