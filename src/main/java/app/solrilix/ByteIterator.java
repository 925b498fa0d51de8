/*
 * Walks a ByteString one byte at a time, from index zero up to its size, as a read-only Iterator
 * of boxed Byte values.
 */
package app.solrilix;

import com.google.protobuf.ByteString;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator {
    public final ByteString bytes;
    public int position;
    public final int limit;

    public ByteIterator(ByteString bytes) {
        this.bytes = bytes;
        this.position = 0;
        this.limit = bytes.size();
    }

    /**
     * Reads the byte at position and advances the cursor by one; next() delegates here, so both
     * methods share one cursor, and reading at or past limit throws NoSuchElementException.
     */
    public final byte nextByte() {
        int current = this.position;
        if (current >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = current + 1;
        return this.bytes.byteAt(current);
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
