/*
 * Implements a message codec for MessageSet-format messages and handles only their extensions and
 * unknown fields. Equality, hashing, merging and sizing always consult the unknown-field handler.
 * They consult the extension handler only when hasExtensions is true, a flag fixed once in the
 * constructor. isInitialized, writeTo and makeImmutable use the extensions without checking that
 * flag. writeTo emits each extension as a MessageSet item and then writes the unknown fields in
 * MessageSet form.
 */
package app.solrilix;

import com.google.protobuf.LazyFieldLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class MessageSetSchema<T> implements MessageCodec<T> {
    public final UnknownFieldHandler<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionHandler<?> extensionSchema;
    public final MessageLite messageInfo;

    public MessageSetSchema(UnknownFieldHandler<?, ?> unknownFieldSchema, ExtensionHandler<?> extensionSchema, MessageLite messageInfo) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Evaluated once per schema, so for a message type without extensions the equality, hash,
        // merge and size methods skip all extension work.
        this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
        this.extensionSchema = extensionSchema;
        this.messageInfo = messageInfo;
    }

    @Override
    public final boolean isEqual(T a, T b) {
        // The unknown fields must match before the extensions are compared at all.
        if (!unknownFieldSchema.getFromMessage(a).equals(unknownFieldSchema.getFromMessage(b))) {
            return false;
        }
        if (hasExtensions) {
            return extensionSchema.getExtensions(a).equals(extensionSchema.getExtensions(b));
        }
        return true;
    }

    @Override
    public final int hashCodeOf(T message) {
        int hashCode = unknownFieldSchema.getFromMessage(message).hashCode();
        if (hasExtensions) {
            // Mixes both hashes with multiplier 53; for example, an unknown-field hash of 2 and an
            // extension hash of 5 give 2*53+5 = 111.
            return hashCode * 53 + extensionSchema.getExtensions(message).hashCode();
        }
        return hashCode;
    }

    @Override
    public final boolean isInitialized(T message) {
        // Initialization depends only on the extensions and is checked even when hasExtensions is
        // false.
        return extensionSchema.getExtensions(message).isInitialized();
    }

    @Override
    public final void mergeFrom(T target, T source) {
        // Merges the source's unknown fields into the target's and stores the result back on
        // target; the raw casts let the wildcard-typed handler accept the values it returned.
        UnknownFieldHandler<?, ?> schema = unknownFieldSchema;
        ((UnknownFieldHandler) schema).setToMessage(target, ((UnknownFieldHandler) schema).merge(schema.getFromMessage(target), schema.getFromMessage(source)));
        if (hasExtensions) {
            // Extensions are merged only when the type has them, matching the check in the
            // equality and size methods.
            SchemaHelpers.mergeExtensions(extensionSchema, target, source);
        }
    }

    @Override
    public final void writeTo(T message, FieldWriter writer) throws IOException {
        Iterator iterator = extensionSchema.getExtensions(message).iterator();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            ExtensionDescriptor extension = (ExtensionDescriptor) next.getKey();
            // Each MessageSet item must hold a single message value that is neither repeated nor
            // packed; any other extension shape aborts serialization with IllegalStateException.
            if (extension.getJavaKind() != WireFormat.JavaType.MESSAGE || extension.isRepeated() || extension.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            boolean lazy = next instanceof LazyFieldEntry;
            int number = extension.getNumber();
            // A lazy entry is written from its serialized bytes via toByteString instead of as a
            // parsed message value.
            Object value = lazy ? ((LazyFieldLite) ((LazyFieldEntry) next).entry.getValue()).toByteString() : next.getValue();
            ((StreamWriter) writer).writeMessageSetItem(number, value);
        }
        // Unknown fields are written after all extension items, and in MessageSet form.
        UnknownFieldHandler<?, ?> schema = unknownFieldSchema;
        ((UnknownFieldHandler) schema).writeAsMessageSet(schema.getFromMessage(message), writer);
    }

    @Override
    public final void makeImmutable(T message) {
        unknownFieldSchema.makeImmutable(message);
        extensionSchema.makeImmutable(message);
    }

    @Override
    public final int getSerializedSize(T message) {
        UnknownFieldHandler<?, ?> schema = unknownFieldSchema;
        // The size starts from the MessageSet-form size of the unknown fields.
        int size = ((UnknownFieldHandler) schema).messageSetSize(schema.getFromMessage(message)) + 0;
        if (hasExtensions) {
            ExtensionSet<?> extensions = extensionSchema.getExtensions(message);
            int extensionSize = 0;
            // Extension entries are stored in an array part and an overflow part, and both loops
            // add each entry's MessageSet item size to the total.
            for (int index = 0; index < extensions.fields.arrayEntryCount(); index++) {
                extensionSize += ExtensionSet.messageSetItemSize(extensions.fields.arrayEntryAt(index));
            }
            for (Map.Entry<?, Object> entry : extensions.fields.overflowEntries()) {
                extensionSize += ExtensionSet.messageSetItemSize(entry);
            }
            size += extensionSize;
        }
        return size;
    }
}
