/*
 * Holds the start, end and offset animations of a Lottie trim path and passes on their changes.
 * The three animations are registered with the layer and report to this object. Each change is
 * forwarded to every listener added with addListener, such as PathFillContent, which then rebuilds
 * its path. The class takes nothing from neighbouring contents, so setContents is empty.
 */
package app.drawing.content;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final int type;
    /**
     * Raw list of AnimationListener objects, each cast back when notified; a listener added twice
     * is notified twice.
     */
    public final ArrayList listeners = new ArrayList();
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath model) {
        Objects.requireNonNull(model);
        this.hidden = model.isHidden();
        // The type's id: 1 = simultaneously, 2 = individually.
        this.type = model.getType().ordinal() + 1;
        this.startAnimation = (FloatKeyframeAnimation) model.getStart().createAnimation();
        this.endAnimation = (FloatKeyframeAnimation) model.getEnd().createAnimation();
        this.offsetAnimation = (FloatKeyframeAnimation) model.getOffset().createAnimation();
        layer.addAnimation(this.startAnimation);
        layer.addAnimation(this.endAnimation);
        layer.addAnimation(this.offsetAnimation);
        this.startAnimation.addUpdateListener(this);
        this.endAnimation.addUpdateListener(this);
        this.offsetAnimation.addUpdateListener(this);
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }
}
