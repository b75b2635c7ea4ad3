package app.ranges;

/**
 * A range of values of type `Int`.
 *
 * @property start the minimum value of the range (inclusive).
 * @property endInclusive the maximum value of the range (inclusive).
 */
public final class IntRange extends IntProgression {
    /**
     * Any range with first greater than last is empty; 1..0 is the shared instance.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    @Override
    public final boolean equals(Object obj) {
        boolean sameType = obj instanceof IntRange;
        if (!sameType) {
            return false;
        }
        // Every empty range equals every other empty range whatever its bounds, e.g. 5..2 equals
        // 1..0. Non-empty ranges need the same first and last.
        if (!isEmpty() || !((IntRange) obj).isEmpty()) {
            if (!sameType || this.first != ((IntRange) obj).first || this.last != ((IntRange) obj).last) {
                return false;
            }
        }
        return true;
    }

    /**
     * Creates a range from [start] to [endInclusive].
     */
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    /**
     * Checks if the specified [value] belongs to this range.
     */
    public final boolean contains(int value) {
        // Both ends are inclusive, so an empty range contains no value.
        return this.first <= value && value <= this.last;
    }

    /**
     * Returns a hash code value of the object.
     */
    @Override
    public final int hashCode() {
        // Every empty range hashes to -1 to agree with equals. For example, 2..5 hashes to 2*31+5
        // = 67.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    /**
     * Checks if the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
