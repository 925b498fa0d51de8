package app.solrilix;

// Stand-in for protobuf's package-private NewInstanceSchemaLite (its methods are unused here).
public final class LiteSchema implements SerializableMarker {
}
