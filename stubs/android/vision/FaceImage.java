package vision;

import android.graphics.Bitmap;

/**
 * Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common), which no registry serves,
 * under the name this app uses: an upright bitmap handed to the face detector.
 */
public class FaceImage {

    private final Bitmap bitmap;

    public FaceImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
