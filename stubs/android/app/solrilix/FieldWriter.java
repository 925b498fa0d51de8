package app.solrilix;

// Stand-in for protobuf's package-private Writer.
public interface FieldWriter {
}
