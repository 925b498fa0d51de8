package functions;

import base.Function0;

/**
 * Three-argument function that is also a Function0 of result type R.
 */
public interface Function3<P1, P2, P3, R> extends Function0<R> {
  R apply(P1 p1, P2 p2, P3 p3);
}
