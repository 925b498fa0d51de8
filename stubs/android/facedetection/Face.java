package facedetection;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Stand-in for ML Kit's Face, which no registry serves: one face that facedetection.FaceDetector
 * found, with its bounding box in the searched image and its contours by ML Kit's type number.
 */
public class Face {

    private final Rect boundingBox;
    private final SparseArray<FaceContour> contours;

    public Face(Rect boundingBox, SparseArray<FaceContour> contours) {
        this.boundingBox = boundingBox;
        this.contours = contours;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    // Null for a type that was not traced, as in ML Kit.
    public FaceContour getContour(int type) {
        return contours.get(type);
    }
}
