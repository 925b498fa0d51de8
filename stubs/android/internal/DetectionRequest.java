/*
 * Only keeps the detector config that setDetectorConfig stores; builders start from one default
 * instance.
 */
package internal;

import app.solrilix.GeneratedMessage;

// Stand-in for a Firebase-ML logging message: a detector's creation.
public final class DetectionRequest extends GeneratedMessage<DetectionRequest, DetectionRequest.Builder> {
    private static final DetectionRequest DEFAULT_INSTANCE = new DetectionRequest();
    private DetectorConfig detectorConfig;

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<DetectionRequest, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setDetectorConfig(DetectionRequest message, DetectorConfig value) {
        message.detectorConfig = value;
    }
}
