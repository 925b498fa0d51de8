package config;

/**
 * Stand-in for the ML Kit component that common.FaceDetectors looks the face detector up by;
 * FaceDetectActivity names only its class and reads its id, which nothing uses.
 */
public class DetectorConfig {

    public static int id;
}
