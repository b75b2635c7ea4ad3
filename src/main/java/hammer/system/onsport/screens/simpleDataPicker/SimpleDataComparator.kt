/*
 * Orders GymId values by their name field, using Kotlin's compareValues.
 */
package hammer.system.onsport.screens.simpleDataPicker

import app.model.GymId
import java.util.Comparator

class SimpleDataComparator<T: GymId> : Comparator<GymId> {
    override fun compare(a: GymId, b: GymId): Int = compareValues(a.name, b.name)
}
