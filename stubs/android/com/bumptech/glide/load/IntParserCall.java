// Stand-in for Glide's package-private ImageHeaderParserUtils.OrientationReader, under the name the
// ImageHeaderUtils copy uses: reads one int (the orientation) from a parser.
package com.bumptech.glide.load;

import java.io.IOException;

public interface IntParserCall extends ImageHeaderUtils.IntParserCallback {
  int read(ImageHeaderParser parser) throws IOException;
}
