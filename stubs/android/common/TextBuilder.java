package common;

// Stand-in for a minifier's outlined StringBuilder start (used by FaceCropHelper's unreached copy).
public final class TextBuilder {
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
