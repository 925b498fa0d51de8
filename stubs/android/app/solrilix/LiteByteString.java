package app.solrilix;

// Stand-in for protobuf's package-private ByteString.LiteralByteString: bytes held in an array.
public class LiteByteString {
    public final byte[] bytes;

    public LiteByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte internalByteAt(int index) {
        return bytes[index];
    }

    public int size() {
        return bytes.length;
    }

    public int getOffset() {
        return 0;
    }
}
