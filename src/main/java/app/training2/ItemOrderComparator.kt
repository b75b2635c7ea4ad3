/*
 * Orders tags by ascending weight through compareValues, with no tie-break.
 */
package app.training2

import app.model.Tag
import java.util.Comparator

class ItemOrderComparator : Comparator<Tag> {
  override fun compare(item1: Tag, item2: Tag): Int {
    return compareValues(item1.weight, item2.weight)
  }
}
