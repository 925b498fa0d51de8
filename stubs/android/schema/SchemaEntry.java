package schema;

// Stand-in for an enum verifier named in ConfigMessage's (blanked) schema.
public final class SchemaEntry {
    public static final SchemaEntry CONFIG_ENTRY = new SchemaEntry();
}
