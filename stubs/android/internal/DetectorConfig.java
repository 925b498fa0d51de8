/*
 * Only keeps the config message that setConfig stores; builders start from one default instance.
 */
package internal;

import app.solrilix.ConfigMessage;
import app.solrilix.GeneratedMessage;

// Stand-in for a Firebase-ML logging message: the face detector's options.
public final class DetectorConfig extends GeneratedMessage<DetectorConfig, DetectorConfig.Builder> {
    private static final DetectorConfig DEFAULT_INSTANCE = new DetectorConfig();
    private ConfigMessage config;

    public static final class Builder extends GeneratedMessage.GeneratedBuilder<DetectorConfig, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void setConfig(DetectorConfig message, ConfigMessage value) {
        message.config = value;
    }
}
