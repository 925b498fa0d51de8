package detection;

/**
 * Stand-in for Viola's FaceOptions, which no registry serves, under the names this app uses.
 */
public class DetectionOptions {

    public static final int CROP_SQUARE = 1;

    // Viola's crop algorithm: 1 SQUARE, 2 THREE_BY_FOUR, 3 LEAST.
    public final int mode;
    // The smallest face found, in percent of the photo's width.
    public final int minFaceSize;

    public DetectionOptions(Builder builder) {
        this.mode = builder.mode;
        this.minFaceSize = builder.minFaceSize;
    }

    public static class Builder {
        public int mode;
        public int minFaceSize;
        // Set by the app; no effect here: every face found is returned.
        public boolean enableTracking;
    }
}
