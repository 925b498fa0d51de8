package facedetection;

import java.util.List;

import vision.LandmarkPoint;

/**
 * Stand-in for ML Kit's FaceContour, which no registry serves: one traced part of a face, as
 * points in the pixels of the searched image.
 */
public class FaceContour {

    public final int type;
    public final List<LandmarkPoint> points;

    public FaceContour(int type, List<LandmarkPoint> points) {
        this.type = type;
        this.points = points;
    }
}
