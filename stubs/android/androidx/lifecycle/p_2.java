// Stand-in for the minified class the PathFillContent copy uses where Lottie has
// CompoundTrimPathContent (whose addTrimPath is package-private and takes Lottie's own trim type):
// f collects trim paths, g trims a path with each, as Lottie's Utils does.
package androidx.lifecycle;

import android.graphics.Path;

import app.drawing.content.TrimPathContent;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {
    private final List<TrimPathContent> trimPaths = new ArrayList<>();

    public p_2(int kind) {
    }

    public void f(TrimPathContent trimPath) {
        trimPaths.add(trimPath);
    }

    public void g(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent trim = trimPaths.get(i);
            Utils.applyTrimPathIfNeeded(path, trim.startAnimation.getFloatValue() / 100f,
                    trim.endAnimation.getFloatValue() / 100f, trim.offsetAnimation.getFloatValue() / 360f);
        }
    }
}
