// Stand-in for Lottie's CompoundTrimPathContent, as the PathFillContent copy uses it (Lottie's
// addTrimPath is package-private and takes Lottie's own trim type): addTrimPath collects trim paths,
// apply trims a path with each, as Lottie's Utils does.
package app.drawing.content;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class CompoundTrimPathContent {
    private final List<TrimPathContent> trimPaths = new ArrayList<>();

    public void addTrimPath(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    public void apply(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trim = trimPaths.get(i);
            Utils.applyTrimPathIfNeeded(path, trim.startAnimation.getFloatValue() / 100f,
                    trim.endAnimation.getFloatValue() / 100f, trim.offsetAnimation.getFloatValue() / 360f);
        }
    }
}
