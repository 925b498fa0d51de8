package vision.face;

import app.solrilix.ConfigMessage;

// Stand-in for Firebase-ML's FirebaseVisionFaceDetectorOptions: the options as their logging message.
public final class FaceDetectorOptions {
    private final ConfigMessage config;

    public FaceDetectorOptions(ConfigMessage config) {
        this.config = config;
    }

    public ConfigMessage getConfig() {
        return config;
    }
}
