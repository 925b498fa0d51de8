package app.solrilix;

import com.google.protobuf.MessageLite;

// Stand-in for protobuf's package-private ExtensionSchema: a message's extensions.
public interface ExtensionHandler<T> {
    boolean hasExtensions(MessageLite message);

    ExtensionSet<T> getExtensions(Object message);

    void makeImmutable(Object message);
}
