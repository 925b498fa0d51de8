/*
 * Picks schema helpers at class load: fullSchema holds a reflectively made full-protobuf schema,
 * or null if any step fails, while liteSchema is always a new LiteSchema.
 */
package app.solrilix;

public final class SchemaFactory {
    public static final SerializableMarker fullSchema;
    public static final LiteSchema liteSchema;

    static {
        SerializableMarker serializableMarker = null;
        try {
            serializableMarker = (SerializableMarker) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
        }
        fullSchema = serializableMarker;
        liteSchema = new LiteSchema();
    }
}
