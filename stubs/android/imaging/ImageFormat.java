package imaging;

// Stand-in for an ML Kit internal: the buffer formats an image frame can carry.
public enum ImageFormat {
    BITMAP, NV21, YUV_420_888, YV12, NV16, UNKNOWN_FORMAT
}
