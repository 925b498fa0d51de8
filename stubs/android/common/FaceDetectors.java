package common;

import facedetection.FaceDetector;
import facedetection.FaceDetectorOptions;

/**
 * Stand-in for ML Kit's FaceDetection.getClient(options), which no registry serves, in the
 * inlined form this app calls: getInstance().detectorFor(DetectorConfig.class).withOptions(o).
 * The face detector is the only one there is, so the component class picks nothing.
 */
public class FaceDetectors {

    private static final FaceDetectors instance = new FaceDetectors();

    public static FaceDetectors getInstance() {
        return instance;
    }

    public FaceDetectors detectorFor(Class<?> component) {
        return this;
    }

    public FaceDetector withOptions(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
