package detection;

// Stand-in for Viola's CropAlgorithm (not served): the name of its value 1..3.
public final class CropAlgorithm {
    public static String nameOf(int algorithm) {
        return algorithm == 1 ? "SQUARE" : algorithm == 2 ? "THREE_BY_FOUR" : algorithm == 3 ? "LEAST" : "null";
    }
}
