package functions;

import kotlin.Function;

/**
 * Two-argument function that is also a kotlin Function of result type R.
 */
public interface Function2<P1, P2, R> extends Function<R> {
  R apply(P1 p1, P2 p2);
}
