package app.solrilix;

import java.io.IOException;

// Stand-in for protobuf's package-private UnknownFieldSchema: the unknown fields T kept in a message.
public interface UnknownFieldHandler<T, B> {
    T getFromMessage(Object message);

    void setToMessage(Object message, T fields);

    T merge(T target, T source);

    void writeAsMessageSet(T fields, FieldWriter writer) throws IOException;

    int messageSetSize(T fields);

    void makeImmutable(Object message);
}
