package internal;

// Stand-in for Firebase-ML's image conversion: YV12 (Y, then V, then U planes) to NV21 (Y, then V and U interleaved).
public final class Nv21Converter {
    public static byte[] yv12ToNv21(byte[] yv12) {
        int ySize = yv12.length * 2 / 3;
        int chromaSize = (yv12.length - ySize) / 2;
        byte[] nv21 = new byte[yv12.length];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        for (int i = 0; i < chromaSize; i++) {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + chromaSize + i];
        }
        return nv21;
    }
}
