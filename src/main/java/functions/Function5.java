package functions;

import kotlin.Function;

/**
 * Declares no apply method of its own, only what kotlin Function declares.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
  
}
