package functions;

import base.Function0;

/**
 * Two-argument function that is also a Function0 of result type R.
 */
public interface Function2<P1, P2, R> extends Function0<R> {
  R apply(P1 p1, P2 p2);
}
