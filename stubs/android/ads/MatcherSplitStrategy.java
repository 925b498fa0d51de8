// Stand-in for Guava's Splitter.on(CharMatcher) strategy (BroadcastRegistrar): splits a sequence at
// each char the predicate matches.
package ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import billing.BroadcastRegistrar;

public final class MatcherSplitStrategy implements SplitStrategy {
    public final CharPredicate separator;

    /**
     * The kind argument is ignored.
     */
    public MatcherSplitStrategy(CharPredicate separator, int kind) {
        this.separator = separator;
    }

    @Override
    public Iterator iterator(BroadcastRegistrar splitter, CharSequence sequence) {
        // Builds every piece at once, unlike Guava's splitter, whose iterator finds each piece
        // lazily.
        List<String> pieces = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < sequence.length(); i++) {
            if (separator.matches(sequence.charAt(i))) {
                pieces.add(sequence.subSequence(start, i).toString());
                start = i + 1;
            }
        }
        pieces.add(sequence.subSequence(start, sequence.length()).toString());
        return pieces.iterator();
    }
}
