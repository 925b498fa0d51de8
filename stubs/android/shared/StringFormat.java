package shared;

// Stand-in for a minifier's outlined StringBuilder chain: text then a number.
public final class StringFormat {
    public static String format(int capacity, String text, int value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }
}
