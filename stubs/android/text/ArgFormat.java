package text;

// Stand-in for a minifier's outlined StringBuilder chain: text, number, text, number.
public final class ArgFormat {
    public static String format(int capacity, String text, int value, String text2, int value2) {
        return new StringBuilder(capacity).append(text).append(value).append(text2).append(value2).toString();
    }
}
