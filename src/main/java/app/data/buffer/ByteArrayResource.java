/*
 * Wraps a byte array as a Glide Resource. get returns the same array, getSize reports its length
 * in bytes, and recycle does nothing. A null array is rejected at construction.
 */
package app.data.buffer;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource {
    public final byte[] data;

    public ByteArrayResource(byte[] bArr) {
        Objects.requireNonNull(bArr, "Argument must not be null");
        this.data = bArr;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.data;
    }
}
