package vision;

import android.graphics.Bitmap;

import frame.FrameRequest;

import java.nio.ByteBuffer;

// Stand-in for Firebase-ML's FirebaseVisionImage: a bitmap or a buffer with its metadata, and the frame made from it.
public final class InputImage {
    public FrameRequest frame;
    public ByteBuffer imageData;
    public ImageMetadata metadata;
    public long timestamp;
    private final Bitmap bitmap;

    public InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
