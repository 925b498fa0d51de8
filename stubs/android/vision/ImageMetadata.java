package vision;

// Stand-in for Firebase-ML's image metadata: size, rotation (0..3) and ImageFormat code.
public final class ImageMetadata {
    public final int width;
    public final int height;
    public final int rotation;
    public final int format;

    public ImageMetadata(int width, int height, int rotation, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.format = format;
    }
}
