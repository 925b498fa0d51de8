/*
 * Writes only MessageSet items; protobuf's CodedOutputStreamWriter writes every field type.
 */
package app.solrilix;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;

// Stand-in for protobuf's package-private CodedOutputStreamWriter: writes MessageSet items to a CodedOutputStream.
public final class StreamWriter implements FieldWriter {
    public final CodedOutputStream output;

    public StreamWriter(CodedOutputStream output) {
        this.output = output;
    }

    public void writeMessageSetItem(int fieldNumber, Object value) throws IOException {
        if (value instanceof ByteString) {
            output.writeRawMessageSetExtension(fieldNumber, (ByteString) value);
        } else {
            output.writeMessageSetExtension(fieldNumber, (MessageLite) value);
        }
    }
}
