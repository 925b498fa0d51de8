package functions;

import base.Function0;

/**
 * Declares no apply method of its own, only what Function0 declares.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends Function0<R> {
  
}
