/*
 * Presents a map entry whose stored values are LazyField holders as an entry of plain values: the
 * key passes through, reads unwrap the holder, and writes replace the message inside it.
 */
package app.solrilix;

import com.google.protobuf.LazyField;
import com.google.protobuf.LazyFieldLite;
import com.google.protobuf.MessageLite;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyField> entry;

    public LazyFieldEntry(Map.Entry entry, Formats formats) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        LazyField value = this.entry.getValue();
        if (value == null) {
            return null;
        }
        return value.getValue();
    }

    @Override
    public final Object setValue(Object obj) {
        if (!(obj instanceof MessageLite)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyFieldLite value = this.entry.getValue();
        MessageLite message = (MessageLite) obj;
        // Only MessageLite values get this far; the holder itself stays in the map, only its
        // content changes, and the earlier message is returned.
        MessageLite previous = value.setValue(message);
        return previous;
    }
}
