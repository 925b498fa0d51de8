package facedetection;

// Stand-in for ML Kit's face-detector component class (only its class literal is used).
public final class FaceDetectorComponent {
}
