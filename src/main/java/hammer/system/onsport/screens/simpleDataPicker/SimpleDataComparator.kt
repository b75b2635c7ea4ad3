package hammer.system.onsport.screens.simpleDataPicker

import app.model.SimpleData
import java.util.Comparator

class SimpleDataComparator<T: SimpleData> : Comparator<SimpleData> {
    /**
     * compareValues puts a null name before any non-null name.
     */
    override fun compare(a: SimpleData, b: SimpleData): Int = compareValues(a.name, b.name)
}
