package lists;

// Stand-in for protobuf's package-private ByteString.ByteArrayCopier.
public interface RangeCopier {
    byte[] copyRange(byte[] data, int start, int size);
}
