package app.solrilix;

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
        // Reading the static field initializes LazyField before failing.
        int marker = LazyField.MARKER;
        throw new NoSuchMethodError();
    }

    @Override
    public final Object setValue(Object obj) {
        if (!(obj instanceof MessageLite)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyFieldBase value = this.entry.getValue();
        MessageLite message = (MessageLite) obj;
        MessageLite previous = value.message;
        value.cachedBytes = null;
        value.message = message;
        return previous;
    }
}
