package app.solrilix;

// Stand-in for a Firebase-ML logging message: the logged event.
public final class StatsEvent extends GeneratedMessage<StatsEvent, StatsEvent.Builder> {
    private static final StatsEvent DEFAULT_INSTANCE = new StatsEvent();
    private FaceDetectionEvent faceDetectionEvent;

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<StatsEvent, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Accepts null, unlike generated protobuf-lite message-field setters, which reject it.
     */
    public static void setFaceDetectionEvent(StatsEvent message, FaceDetectionEvent value) {
        message.faceDetectionEvent = value;
    }
}
