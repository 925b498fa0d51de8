package app.drawing.content;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import keyframe.FloatAnimation;
import keyframe.KeyframeAnimation;
import layer.Layer;
import model.TrimPathModel;

/**
 * Trim settings whose start, end and offset animations are all registered with the layer.
 */
public final class TrimPathContent implements Content, KeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final int type;
    public final ArrayList listeners = new ArrayList();
    public final FloatAnimation startAnimation;
    public final FloatAnimation endAnimation;
    public final FloatAnimation offsetAnimation;

    public TrimPathContent(Layer layer, TrimPathModel model) {
        Objects.requireNonNull(model);
        this.hidden = model.hidden;
        this.type = model.type;
        this.startAnimation = (FloatAnimation) model.start.createAnimation();
        this.endAnimation = (FloatAnimation) model.end.createAnimation();
        this.offsetAnimation = (FloatAnimation) model.offset.createAnimation();
        layer.addAnimation(this.startAnimation);
        layer.addAnimation(this.endAnimation);
        layer.addAnimation(this.offsetAnimation);
        // A change in any one of the three animations notifies every listener of this trim.
        this.startAnimation.addListener(this);
        this.endAnimation.addListener(this);
        this.offsetAnimation.addListener(this);
    }

    @Override
    public final void setContents(List<Content> list, List<Content> list2) {
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < this.listeners.size(); i++) {
            ((KeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public final void addListener(KeyframeAnimation.AnimationListener listener) {
        // Listeners are appended without a duplicate check; one added twice is notified twice.
        this.listeners.add(listener);
    }
}
