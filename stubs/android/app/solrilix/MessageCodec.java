/*
 * Lacks Schema's newInstance and Reader-based mergeFrom methods.
 */
package app.solrilix;

import java.io.IOException;

// Stand-in for protobuf's package-private Schema: what MessageSetSchema implements.
public interface MessageCodec<T> {
    boolean isEqual(T a, T b);

    int hashCodeOf(T message);

    boolean isInitialized(T message);

    void mergeFrom(T target, T source);

    void writeTo(T message, FieldWriter writer) throws IOException;

    void makeImmutable(T message);

    int getSerializedSize(T message);
}
