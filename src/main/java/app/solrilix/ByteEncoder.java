/*
 * Declares an abstract byte sink that encodes character sequences as UTF-8 into arrays, measures
 * encoded lengths and writes byte ranges.
 */
package app.solrilix;

import java.io.IOException;

public abstract class ByteEncoder {

  public abstract int encodeUtf8(CharSequence in,
      byte[] out,
      int offset,
      int length);

  public abstract int encodedLength(byte[] in,
      int offset,
      int length);

  public abstract void writeTo(byte[] in,
      int offset,
      int length) throws IOException;

}
