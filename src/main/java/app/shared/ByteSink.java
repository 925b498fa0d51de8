/*
 * Subclasses receive length bytes from bytes, starting at offset, and may throw IOException.
 */
package app.shared;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(byte[] bytes, int offset, int length) throws IOException;
}
