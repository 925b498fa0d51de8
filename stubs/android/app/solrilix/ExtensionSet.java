package app.solrilix;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.LazyFieldLite;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// Stand-in for protobuf's package-private FieldSet: a message's extension values, keyed by their descriptors.
public final class ExtensionSet<T> {
    public final Fields<T> fields = new Fields<>();

    // The size of one MessageSet item: its key is an ExtensionDescriptor, its value a message or a lazy field.
    public static int messageSetItemSize(Map.Entry<?, ?> entry) {
        int number = ((ExtensionDescriptor) entry.getKey()).getNumber();
        Object value = entry.getValue();
        if (value instanceof LazyFieldLite) {
            return CodedOutputStream.computeLazyFieldMessageSetExtensionSize(number, (LazyFieldLite) value);
        }
        return CodedOutputStream.computeMessageSetExtensionSize(number, (MessageLite) value);
    }

    public boolean isInitialized() {
        for (Map.Entry<T, Object> entry : fields.entries) {
            if (entry.getValue() instanceof MessageLite && !((MessageLite) entry.getValue()).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    public Iterator<Map.Entry<T, Object>> iterator() {
        return fields.entries.iterator();
    }

    // protobuf's SmallSortedMap: here every entry sits in the array part.
    public static final class Fields<T> {
        public final List<Map.Entry<T, Object>> entries = new ArrayList<>();

        public int arrayEntryCount() {
            return entries.size();
        }

        public Map.Entry<T, Object> arrayEntryAt(int index) {
            return entries.get(index);
        }

        public Iterable<Map.Entry<T, Object>> overflowEntries() {
            return Collections.emptyList();
        }
    }
}
