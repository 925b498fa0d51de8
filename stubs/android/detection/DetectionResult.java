package detection;

import java.util.List;

/**
 * Stand-in for Viola's Result, which no registry serves: the faces found, one portrait each.
 */
public class DetectionResult {

    public final List<FacePortrait> faces;

    public DetectionResult(List<FacePortrait> faces) {
        this.faces = faces;
    }
}
