package androidx.fragment.app;

// Stand-in for a minified helper (not AndroidX's): the name of Viola's CropAlgorithm value 1..3.
public final class v0_2 {
    public static String h(int algorithm) {
        return algorithm == 1 ? "SQUARE" : algorithm == 2 ? "THREE_BY_FOUR" : algorithm == 3 ? "LEAST" : "null";
    }
}
