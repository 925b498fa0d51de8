/*
 * Signals a protobuf parse failure caused by a field tag that has an invalid wire type.
 */
package app.solrilix;

import com.google.protobuf.InvalidProtocolBufferException;

public final class InvalidWireTypeException extends InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
