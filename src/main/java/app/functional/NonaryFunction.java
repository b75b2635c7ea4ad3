/*
 * Marker function type over kotlin.Function with nine parameter types and no declared method.
 */
package app.functional;

import kotlin.Function;

public interface NonaryFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> { }
