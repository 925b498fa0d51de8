/*
 * Pairs an int contour type with a list of points, both set once in the constructor; toString
 * renders them through ToStringHelper, turning the list into an array first.
 */
package vision.face;

import com.google.android.gms.common.internal.Objects;

import java.util.List;

import vision.Point;

@Deprecated
public final class FaceContour {

    public final int type;

    public final List<Point> points;

    public FaceContour(int type, List<Point> points) {
        this.type = type;
        this.points = points;
    }

    @Override
    public String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("type", this.type);
        helper.add("points", this.points.toArray());
        return helper.toString();
    }
}
