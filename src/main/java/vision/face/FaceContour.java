package vision.face;

import internal.ToStringHelper;

import java.util.List;

import util.ToStringHelpers;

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
        ToStringHelper helper = ToStringHelpers.newNamedInstance("FirebaseVisionFaceContour");
        helper.add("type", this.type);
        helper.add("points", this.points.toArray());
        return helper.toString();
    }
}
