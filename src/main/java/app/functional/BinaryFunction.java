/*
 * Function type over kotlin.Function whose invoke takes two arguments and returns R.
 */
package app.functional;

import kotlin.Function;

public interface BinaryFunction<P1, P2, R> extends Function<R> {
    R invoke(P1 p1, P2 p2);
}
