/*
 * Marker function type over kotlin.Function with four parameter types and no declared method.
 */
package app.functional;

import kotlin.Function;

public interface QuaternaryFunction<P1, P2, P3, P4, R> extends Function<R> { }
