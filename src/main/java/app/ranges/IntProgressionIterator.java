package app.ranges;

import collections.IntIterator;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type `Int`.
 *
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public boolean hasMore;
    public int next;
    public final int last;

    /**
     * For an empty progression hasMore starts false and next is set to last, so the first nextInt
     * throws. For example, start 5, last 3, step 1 is empty.
     */
    public IntProgressionIterator(int start, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = step > 0 ? start <= last : start >= last;
        this.hasMore = hasElements;
        this.next = !hasElements ? last : start;
    }

    /**
     * Returns `true` if the iteration has more elements. (In other words,  If this function returns `true`
     * then a subsequent call will successfully return  the next element.)
     *
     * @return **true** if more elements are available, **false** otherwise.
     */
    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    /**
     * Returns the next element in the iteration.
     *
     * @exception NoSuchElementException when there are no more elements available.
     */
    @Override
    public final int nextInt() {
        // The value equal to last is returned once and clears hasMore. The != test requires the
        // steps to land exactly on last, as step 1 in IntRange always does.
        int value = this.next;
        if (value != this.last) {
            this.next = this.step + value;
        } else if (this.hasMore) {
            this.hasMore = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }
}
