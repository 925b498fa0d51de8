// Stand-in for the lazy iterable of Guava's Splitter.split (BroadcastRegistrar): walks the pieces
// of the splitter's strategy.
package ads;

import java.util.Iterator;

import billing.BroadcastRegistrar;

public final class SplitIterable implements Iterable {
    public final BroadcastRegistrar splitter;
    public final CharSequence sequence;

    public SplitIterable(BroadcastRegistrar splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return ((SplitStrategy) splitter.second).iterator(splitter, sequence);
    }
}
