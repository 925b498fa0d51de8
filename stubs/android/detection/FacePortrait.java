package detection;

import android.graphics.Bitmap;

/**
 * Stand-in for Viola's FacePortrait, which no registry serves: one face cut out of the photo.
 */
public class FacePortrait {

    public final Bitmap faceCrop;

    public FacePortrait(Bitmap faceCrop) {
        this.faceCrop = faceCrop;
    }
}
