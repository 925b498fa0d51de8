// Stand-in for Guava's CharMatcher.none(): matches no char.
package ads;

public final class EmptyCharPredicate implements CharPredicate {
    public static final EmptyCharPredicate INSTANCE = new EmptyCharPredicate();

    @Override
    public boolean matches(char c) {
        return false;
    }
}
