/*
 * Immutable pair of ints with value equality. Its hash swaps the two halves of first before mixing
 * in second, and its string joins both numbers.
 */
package util.pair;

public final class IntPair {
  public final int first;
  public final int second;

  public IntPair(int first, int second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object other) {
    return other != null
        && (this == other
            || (other instanceof IntPair
                && this.first == ((IntPair) other).first
                && this.second == ((IntPair) other).second));
  }

  @Override
  public final int hashCode() {
    // Rotating first by 16 bits keeps (1, 0) and (0, 1) apart: their hashes are 65536 and 1.
    return (first >>> 16 | first << 16) ^ second;
  }

  @Override
  public final String toString() {
    return first + "" + second;
  }
}
