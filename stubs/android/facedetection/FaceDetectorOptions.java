package facedetection;

/**
 * Stand-in for ML Kit's FaceDetectorOptions, which no registry serves, under the name and
 * constructor this app uses. Of the three modes only the contour mode does anything here:
 * landmarks and classification are not computed.
 */
public class FaceDetectorOptions {

    public static final int CONTOUR_MODE_ALL = 2;

    public final int contourMode;
    // The smallest face found, as a share of the image's width; ML Kit's default is a tenth.
    public float minFaceSize = 0.1f;

    public FaceDetectorOptions(int landmarkMode, int contourMode, int classificationMode) {
        this.contourMode = contourMode;
    }
}
