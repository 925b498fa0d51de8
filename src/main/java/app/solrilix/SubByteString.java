/*
 * Views a window of a byte array as a LiteByteString, with offset and length range-checked at
 * construction so that index i maps to bytes[offset + i].
 */
package app.solrilix;

import shared.StringFormat;
import text.ArgFormat;

public final class SubByteString extends LiteByteString {
    public final int offset;
    public final int length;

    public SubByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        ValidationUtil.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int size = this.length;
        // One sign test covers both bounds, since the OR is negative if index < 0 or index >=
        // size; for size 4, index 4 gives -1 and reports Index > length.
        if (((size - (index + 1)) | index) >= 0) {
            return this.bytes[this.offset + index];
        }
        if (index >= 0) {
            throw new ArrayIndexOutOfBoundsException(ArgFormat.format(40, "Index > length: ", index, ", ", size));
        }
        throw new ArrayIndexOutOfBoundsException(StringFormat.format(22, "Index < 0: ", index));
    }

    @Override
    public final byte internalByteAt(int index) {
        // There is no bounds check here, so callers must keep index within 0 to size - 1.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }
}
