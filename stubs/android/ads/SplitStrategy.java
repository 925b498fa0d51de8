// Stand-in for Guava's Splitter.Strategy (BroadcastRegistrar): the pieces of a char sequence.
package ads;

import java.util.Iterator;

import billing.BroadcastRegistrar;

public interface SplitStrategy {
    Iterator iterator(BroadcastRegistrar splitter, CharSequence sequence);
}
