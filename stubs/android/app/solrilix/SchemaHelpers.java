package app.solrilix;

// Stand-in for protobuf's package-private SchemaUtil: copies the source's extensions into the target's.
public final class SchemaHelpers {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> void mergeExtensions(ExtensionHandler handler, T target, T source) {
        handler.getExtensions(target).fields.entries.addAll(handler.getExtensions(source).fields.entries);
    }
}
