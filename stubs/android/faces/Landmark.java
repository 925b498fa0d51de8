package faces;

import android.graphics.PointF;

// Stand-in for a face landmark: its position.
public final class Landmark {
    public PointF position;
}
