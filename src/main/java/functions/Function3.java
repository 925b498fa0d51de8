package functions;

import kotlin.Function;

/**
 * Three-argument function that is also a kotlin Function of result type R.
 */
public interface Function3<P1, P2, P3, R> extends Function<R> {
  R apply(P1 p1, P2 p2, P3 p3);
}
