/*
 * Supplies the outline of a Lottie shape as an android.graphics.Path and caches it until an
 * animation reports a change. The shape animation is registered with the layer and reports to this
 * object, and simultaneous trim paths found earlier in the content list report to it as well. Any
 * change clears pathValid and invalidates the drawable. The next call to getPath then rebuilds the
 * path from the shape value and applies the trims.
 */
package app.drawing.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class PathFillContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
    public final LottieDrawable drawable;
    public final Path path = new Path();
    public final CompoundTrimPathContent trimPaths = new CompoundTrimPathContent();
    public final boolean hidden;
    public final ShapeKeyframeAnimation shape;
    /**
     * True while path matches the current animation state; onValueChanged clears it and getPath
     * sets it after a rebuild.
     */
    public boolean pathValid;

    public PathFillContent(LottieDrawable drawable, BaseLayer layer, ShapePath model) {
        Objects.requireNonNull(model);
        this.hidden = model.isHidden();
        this.drawable = drawable;
        ShapeKeyframeAnimation c = model.getShapePath().createAnimation();
        this.shape = c;
        layer.addAnimation(c);
        c.addUpdateListener(this);
    }

    // Simultaneous trim paths are applied to this path; path modifiers are handed to the shape animation.
    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        List<PathModifier> list = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) content;
                if (trimPathContent.type == 1) {
                    this.trimPaths.addTrimPath(trimPathContent);
                    trimPathContent.addListener(this);
                }
            } else if (content instanceof PathModifier) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add((PathModifier) content);
            }
        }
        // When no modifiers are found, null is passed rather than an empty list.
        this.shape.setShapeModifiers((List) list);
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is still cached as valid.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        Path path = (Path) this.shape.getValue();
        // With no shape value yet, the empty path is returned without being marked valid, so the
        // next call tries again.
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        // With even-odd fill, overlapping sub-paths cut holes instead of filling together.
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
