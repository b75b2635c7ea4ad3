/*
 * Lazily yields a seed followed by repeated applications of a step function, ending at the first
 * null. Each iterator() call starts over and calls the seed supplier again.
 */
package sequence

class GeneratorSequence<T : Any>(
    private val seedSupplier: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null

        // -2: nothing computed yet, -1: next item not computed yet, 0: finished, 1: next item ready
        var nextState: Int = -2

        fun computeNext() {
            val state = nextState
            // Only the very first computation uses the seed; every later one feeds the previous
            // item to getNextValue.
            val item = if (state == -2) {
                seedSupplier()
            } else {
                // Safe to assert non-null: state -1 is set only by next() after a ready, non-null
                // item.
                getNextValue(nextItem!!)
            }
            nextItem = item
            // a null item ends the sequence
            nextState = if (item == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) {
                computeNext()
            }
            return nextState == 1
        }

        // Works without a prior hasNext(). Example: seed 1 and step x+1 while x<3, else null,
        // yields 1, 2, 3, then throws.
        override fun next(): T {
            if (nextState < 0) {
                computeNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            // Marks the item as consumed, so the next call computes its successor.
            nextState = -1
            return result
        }
    }
}
