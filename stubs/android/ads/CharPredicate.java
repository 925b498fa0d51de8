// Stand-in for Guava's CharMatcher as BroadcastRegistrar's splitter uses it: which chars separate.
package ads;

public interface CharPredicate {
    boolean matches(char c);
}
