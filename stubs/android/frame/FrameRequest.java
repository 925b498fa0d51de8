package frame;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

// Stand-in for Mobile Vision's Frame: pixels as a bitmap or a buffer, with their metadata.
public final class FrameRequest {
    public final Metadata metadata = new Metadata();
    public Bitmap bitmap;
    public ByteBuffer imageData;

    public static final class Metadata {
        public int width;
        public int height;
        public int format;
        public int rotation;
        public long timestamp;
    }

    public static final class Builder {
        public final FrameRequest frame = new FrameRequest();

        /**
         * No format or size check here; Mobile Vision's builder rejects formats other than NV16,
         * NV21 and YV12.
         */
        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            frame.imageData = data;
            frame.metadata.width = width;
            frame.metadata.height = height;
            frame.metadata.format = format;
            return this;
        }
    }
}
