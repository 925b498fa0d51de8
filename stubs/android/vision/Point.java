package vision;

// Stand-in for Firebase-ML's FirebaseVisionPoint (the unreached vision.face copies only store and print it).
public final class Point {
}
