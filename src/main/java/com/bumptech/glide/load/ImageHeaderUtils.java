/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or type
 * and returns the first answer that is not the unknown value, -1 or ImageType.UNKNOWN. The stream
 * methods wrap a stream that cannot mark in a RecyclableBufferedInputStream, mark it, and reset it
 * after each parser so every parser reads from the same start. The callback methods leave the
 * reading to the callback, cast to IntParserCall or TypeParserCall.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderUtils {

  // Marker type; callers pass an IntParserCall instance.
  public interface IntParserCallback {
  }

  // Marker type; callers pass a TypeParserCall instance.
  public interface TypeParserCallback {
  }

  /**
   * An empty list, or one where every read gives -1, returns -1; a callback that is not an
   * IntParserCall fails the cast with ClassCastException.
   */
  public static int getOrientationWith(List<ImageHeaderParser> list, IntParserCallback callback) throws IOException {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = list.get(i);
      int orientation = ((IntParserCall) callback).read(parser);
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  public static int getOrientation(List<ImageHeaderParser> list, InputStream is, ArrayPool byteArrayPool) throws IOException {
    // A null stream counts as no answer rather than an error.
    if (is == null) {
      return -1;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Read limit of 5 MiB so each parser can rewind the stream.
    is.mark(5242880);
    int orientation;
    int result = -1;
    int size = list.size();
    int i = 0;
    while (i < size) {
      ImageHeaderParser intParser = list.get(i);
      try {
        // The reset in finally runs even when the parser throws, and the exception then leaves
        // this method.
        orientation = intParser.getOrientation(is, byteArrayPool);
      } finally {
        is.reset();
      }
      // With parsers answering -1, 6 and 3, the loop stops at the second and returns 6; the third
      // is never asked.
      if (orientation != -1) {
        result = orientation;
        break;
      }
      i++;
    }
    return result;
  }

  public static ImageHeaderParser.ImageType getTypeWith(List<ImageHeaderParser> list, TypeParserCallback callback) throws IOException {
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = list.get(i);
      // A callback that is not a TypeParserCall fails here with ClassCastException.
      ImageHeaderParser.ImageType type = ((TypeParserCall) callback).read(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream is, ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Read limit of 5 MiB so each parser can rewind the stream.
    is.mark(5242880);
    ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
    int size = list.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser typeParser = list.get(i);
      // Each parser starts at the marked position because the previous one's reads were undone by
      // reset.
      try {
        imageType = typeParser.getType(is);
      } finally {
        is.reset();
      }
      if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
        return imageType;
      }
    }
    // Reached only when the list is empty or every parser gave UNKNOWN, so this is always UNKNOWN.
    return imageType;
  }
}
