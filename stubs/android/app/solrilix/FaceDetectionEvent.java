package app.solrilix;

// Stand-in for a Firebase-ML logging message: one face detection.
public final class FaceDetectionEvent extends GeneratedMessage<FaceDetectionEvent, FaceDetectionEvent.Builder> {
    private static final FaceDetectionEvent DEFAULT_INSTANCE = new FaceDetectionEvent();
    private LatencyInfo latencyInfo;
    private ConfigMessage config;
    private int mlModelType;
    private int inputImageType;
    private ResultInfo result;

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<FaceDetectionEvent, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Stores the value as given, with no null check, unlike generated protobuf-lite message-field
     * setters, which reject null.
     */
    public static void setLatencyInfo(FaceDetectionEvent message, LatencyInfo value) {
        message.latencyInfo = value;
    }

    public static void setConfig(FaceDetectionEvent message, ConfigMessage value) {
        message.config = value;
    }

    public static void setMlModelType(FaceDetectionEvent message, int value) {
        message.mlModelType = value;
    }

    public static void setInputImageType(FaceDetectionEvent message, int value) {
        message.inputImageType = value;
    }

    public static void setResult(FaceDetectionEvent message, ResultInfo value) {
        message.result = value;
    }
}
