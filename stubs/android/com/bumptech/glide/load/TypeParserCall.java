// Stand-in for Glide's package-private ImageHeaderParserUtils.TypeReader, under the name the
// ImageHeaderUtils copy uses: reads the image type from a parser.
package com.bumptech.glide.load;

import java.io.IOException;

public interface TypeParserCall extends ImageHeaderUtils.TypeParserCallback {
  ImageHeaderParser.ImageType read(ImageHeaderParser parser) throws IOException;
}
