// Stand-in for Lottie's package-private animation.content.PathContent: content that yields a path.
package app.drawing.content;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
