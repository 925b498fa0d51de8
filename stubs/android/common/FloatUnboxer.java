package common;

// Stand-in for a minifier's outlined Float unboxing (used by FaceCropHelper's unreached copy).
public final class FloatUnboxer {
    public static float unbox(Float value) {
        return value;
    }
}
