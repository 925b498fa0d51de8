package faces;

import android.graphics.Rect;
import android.util.SparseArray;

// Stand-in for the face data FaceCropHelper's unreached Viola copy reads.
public final class Face {
    public final SparseArray<Landmark> landmarks = new SparseArray<>();
    public Rect boundingBox;
    public float leftEyeOpenProbability;
    public float rightEyeOpenProbability;
    public float smilingProbability;
    public float eulerX;
    public float eulerY;
    public float eulerZ;
}
