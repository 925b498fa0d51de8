/*
 * Gathers static bounds checks that return normally for valid input and otherwise throw with a
 * message naming the bad value, plus an escaper that turns a ByteString into printable text.
 * checkRange relies on badPositionMessage to word its start and end failures. The class also acts
 * as a ComponentFactory whose create builds a ModelStatsLogger.CreateInstance from four
 * dependencies. It exposes three shared instances, and ConfigMessage places one of them in its
 * message info.
 */
package app.solrilix;

import android.content.Context;

import anim.SliderAnimation;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.protobuf.ByteString;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import shared.StringFormat;

public final class ValidationUtil implements ComponentFactory {
    public static final ValidationUtil ESCAPING = new ValidationUtil();
    public static final ValidationUtil CHECKING = new ValidationUtil();
    public static final ValidationUtil LOOKUP = new ValidationUtil();

    /**
     * Returns index unchanged when 0 <= index < size; for example checkIndex(5, 3) throws
     * IndexOutOfBoundsException saying index must be less than size, while checkIndex(2, -1)
     * throws IllegalArgumentException for the negative size.
     */
    public static int checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        if (index < 0) {
            throw new IndexOutOfBoundsException(Formats.format("%s (%s) must not be negative", "index", Integer.valueOf(index)));
        } else if (size >= 0) {
            throw new IndexOutOfBoundsException(Formats.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size)));
        } else {
            throw new IllegalArgumentException(StringFormat.format(26, "negative size: ", size));
        }
    }

    /**
     * Builds, rather than throws, the message for a position that may equal size, which is why it
     * says not greater than; a negative index is reported first, and a negative size throws
     * IllegalArgumentException.
     */
    public static String badPositionMessage(int index, int size, @NullableDecl String str) {
        if (index < 0) {
            return Formats.format("%s (%s) must not be negative", str, Integer.valueOf(index));
        } else if (size >= 0) {
            return Formats.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            throw new IllegalArgumentException(StringFormat.format(26, "negative size: ", size));
        }
    }

    public static String escapeBytes(ByteString byteString) {
        String str;
        SliderAnimation wrapper = new SliderAnimation(byteString, 13);
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < ((ByteString) wrapper.byteString).size(); i++) {
            // Each byte arrives sign-extended, so bytes from 128 to 255 are negative here and fall
            // into the below-32 branch.
            int byteAt = ((ByteString) wrapper.byteString).byteAt(i);
            if (byteAt != 34) {
                if (byteAt != 39) {
                    if (byteAt != 92) {
                        switch (byteAt) {
                            case 7:
                                str = "";
                                break;
                            case 8:
                                str = "";
                                break;
                            case 9:
                                str = "";
                                break;
                            case 10:
                                str = "";
                                break;
                            case 11:
                                str = "";
                                break;
                            case 12:
                                str = "";
                                break;
                            case 13:
                                str = "";
                                break;
                            default:
                                // Non-printable bytes are written as a three-digit octal escape.
                                if (byteAt < 32 || byteAt > 126) {
                                    sb.append('\\');
                                    // Masking after >>> keeps only the byte's own bits even for
                                    // negative values: byte 0xC8 (-56) yields the digits 3, 1, 0,
                                    // written as backslash 310.
                                    sb.append((char) (((byteAt >>> 6) & 3) + 48));
                                    sb.append((char) (((byteAt >>> 3) & 7) + 48));
                                    byteAt = (byteAt & 7) + 48;
                                }
                                sb.append((char) byteAt);
                                continue;
                        }
                    } else {
                        str = "\\\\";
                    }
                } else {
                    str = "\\'";
                }
            } else {
                str = "\\\"";
            }
            sb.append(str);
        }
        return sb.toString();
    }

    public static void checkRange(int start, int end, int size) {
        // Valid when 0 <= start <= end <= size; failures are reported start first, then end, then
        // order, so checkRange(2, 1, 5) reports that end is less than start.
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                throw new IndexOutOfBoundsException(badPositionMessage(start, size, "start index"));
            } else if (end < 0 || end > size) {
                // An overflowing end, as when SubByteString gets offset 1 and length
                // Integer.MAX_VALUE over a non-empty array, comes in negative and is reported
                // here.
                throw new IndexOutOfBoundsException(badPositionMessage(end, size, "end index"));
            } else {
                throw new IndexOutOfBoundsException(Formats.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Reading the static field makes sure ModelStatsLogger is initialized.
        GmsLogger logger = ModelStatsLogger.logger;
        ComponentContainer lookup = container;
        // Each of the four dependencies is fetched from the container by its class and passed in
        // this order to the CreateInstance constructor.
        return new ModelStatsLogger.CreateInstance(lookup.get(ServiceProvider.class), lookup.get(Context.class), lookup.get(ConfigProvider.class), lookup.get(ModelStatsLogger.EventListener.class));
    }
}
