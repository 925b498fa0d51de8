/*
 * Draws a stroked Lottie shape with an animated color and relies on BaseStroke for width, cap,
 * join, dashes and opacity. The color animation, and an optional color-filter animation added
 * through addValueCallback, are registered with the layer and report to this object. draw applies
 * the current color and any filter to the paint, then lets BaseStroke do the drawing. Hidden
 * strokes draw nothing.
 */
package app.drawing.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public final class StrokeContent extends BaseStroke {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;
    /**
     * Null until a COLOR_FILTER callback is set; replaced or cleared each time a new one is set.
     */
    public ValueCallbackKeyframeAnimation colorFilterAnimation;

    public StrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke model) {
        // Cap type ordinal: 0 = butt, 1 = round, anything else = square.
        super(drawable, layer, model.getCapType().toPaintCap(), model.getJoinType().toPaintJoin(), model.getMiterLimit(), model.getOpacity(), model.getWidth(), model.getLineDashPattern(), model.getDashOffset());
        this.layer = layer;
        this.name = model.getName();
        this.hidden = model.isHidden();
        BaseKeyframeAnimation<Integer, Integer> c = model.getColor().createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) c;
        c.addUpdateListener(this);
        layer.addAnimation(c);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (!this.hidden) {
            // The color is read from the animation on every draw, so frame changes reach the paint
            // without extra bookkeeping.
            this.paint.setColor(this.colorAnimation.getIntValue());
            ValueCallbackKeyframeAnimation filterAnimation = this.colorFilterAnimation;
            if (filterAnimation != null) {
                this.paint.setColorFilter((ColorFilter) filterAnimation.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }

    @Override
    public final <T> void addValueCallback(T t, LottieValueCallback callback) {
        // The base class handles its own properties first; this method adds only stroke color and
        // color filter.
        super.addValueCallback(t, callback);
        if (t == LottieProperty.STROKE_COLOR) {
            this.colorAnimation.setValueCallback(callback);
        } else if (t == LottieProperty.COLOR_FILTER) {
            ValueCallbackKeyframeAnimation filterAnimation = this.colorFilterAnimation;
            if (filterAnimation != null) {
                // The old filter animation is removed from the layer before it is replaced, so the
                // layer stops updating it.
                this.layer.removeAnimation(filterAnimation);
            }
            if (callback == null) {
                // A null callback clears the filter animation.
                this.colorFilterAnimation = null;
            } else {
                ValueCallbackKeyframeAnimation newFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback, null);
                this.colorFilterAnimation = newFilterAnimation;
                newFilterAnimation.addUpdateListener(this);
                this.layer.addAnimation(newFilterAnimation);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
