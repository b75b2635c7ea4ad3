/*
 * Wraps another tag comparator and settles its ties by comparing the tag values, so equal-weight
 * tags still get a fixed order.
 */
package app.training2

import app.model.Tag
import java.util.Comparator

class TieBreakComparator(private val comparator: Comparator<Tag>) : Comparator<Tag> {
  override fun compare(item1: Tag, item2: Tag): Int {
    val result = comparator.compare(item1, item2)
    return if (result == 0) compareValues(item1.tag, item2.tag) else result
  }
}
