package vision;

/**
 * Stand-in for the points of an ML Kit face contour (a PointF in the library), under the name
 * this app uses: a position in the pixels of the image that was searched.
 */
public class LandmarkPoint {

    public final float x;
    public final float y;

    public LandmarkPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
