/*
 * Holds a segment's index, its index array and two bounds objects built from lower and from upper,
 * each paired with max; equality and hashing use only index.
 */
package app.histogram;

import n9.o;

public final class Segment {

    public final int index;
    public final int[] indices;
    public final o[] bounds;

    public Segment(int index, int lower, int upper, int max, int[] indices) {
        this.index = index;
        // The array is kept by reference, not copied.
        this.indices = indices;

        this.bounds = new o[] {
                new o(lower, max),
                new o(upper, max),
        };
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Segment)) return false;
        Segment other = (Segment) o;
        return index == other.index;
    }

    @Override
    public final int hashCode() {
        return index;
    }

}
