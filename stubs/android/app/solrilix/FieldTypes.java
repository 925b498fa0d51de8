package app.solrilix;

// Stand-in for the enum verifiers named in the Firebase-ML messages' schemas (their schemas are blanked).
public final class FieldTypes {
    public static final FieldTypes CONFIG_TYPE = new FieldTypes();
    public static final FieldTypes PROTO_TYPE = new FieldTypes();
}
