/*
 * Immutable pair of ints with value equality and a text form such as 3(7) for first 3, second 7.
 */
package app.histogram;

public class Pair2 {

    public final int first;
    public final int second;

    public Pair2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) return false;
        Pair2 other = (Pair2) o;
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        // XOR, so (a,b) and (b,a) collide and any (x,x) hashes to 0.
        return first ^ second;
    }

    @Override
    public final String toString() {
        return first + "(" + second + ')';
    }

}
