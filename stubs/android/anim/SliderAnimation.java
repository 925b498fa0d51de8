package anim;

// Stand-in for a merged internal class: here protobuf TextFormatEscaper's byte-sequence view of a ByteString.
public final class SliderAnimation {
    public final Object byteString;
    public final int kind;

    public SliderAnimation(Object byteString, int kind) {
        this.byteString = byteString;
        this.kind = kind;
    }
}
