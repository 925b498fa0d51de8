package vision.face;

// Stand-in for Firebase-ML's FirebaseVisionFace (FaceDetector's unreached copy only names it).
public final class Face {
}
