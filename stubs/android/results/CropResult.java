/*
 * Holds the seven values its constructor receives.
 */
package results;

import android.graphics.Bitmap;

// Stand-in for Viola's crop result: the cropped face and what was measured on it.
public final class CropResult {
    public final Bitmap bitmap;
    public final float leftEyeOpenProbability;
    public final float rightEyeOpenProbability;
    public final float smilingProbability;
    public final double eyeDistance;
    public final float facePercent;
    public final Pose pose;

    public CropResult(Bitmap bitmap, float leftEyeOpenProbability, float rightEyeOpenProbability,
            float smilingProbability, double eyeDistance, float facePercent, Pose pose) {
        this.bitmap = bitmap;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smilingProbability = smilingProbability;
        this.eyeDistance = eyeDistance;
        this.facePercent = facePercent;
        this.pose = pose;
    }
}
