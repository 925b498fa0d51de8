package app.solrilix;

// Stand-in for Firebase-ML's face detection log stats.
public final class FaceDetectionStats implements DetectionStats {
    public DetectorSession session;
    public long latencyMillis;
    public int numPatchesDetected;
    public int mlModelType;
    public int inputImageType;
    public DetectionResult result;
}
