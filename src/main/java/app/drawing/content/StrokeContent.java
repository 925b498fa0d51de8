package app.drawing.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import animation.AnimatedDrawable;
import animation.AnimatedProperties;
import enums.EnumOrdinals;
import keyframe.CallbackAnimation;
import keyframe.ColorAnimation;
import keyframe.KeyframeAnimation;
import layer.Layer;
import model.LineJoinTypes;
import model.ShapeStrokeModel;
import value.PropertyCallback;

/**
 * Stroke with an animated solid colour and an optional colour filter supplied by a value callback.
 */
public final class StrokeContent extends BaseStroke {
    public final Layer layer;
    public final String name;
    public final boolean hidden;
    public final ColorAnimation colorAnimation;
    public CallbackAnimation colorFilterAnimation;

    public StrokeContent(AnimatedDrawable drawable, Layer layer, ShapeStrokeModel model) {
        // Cap type ordinal: 0 = butt, 1 = round, anything else = square.
        super(drawable, layer, EnumOrdinals.ordinal(model.capType) != 0 ? EnumOrdinals.ordinal(model.capType) != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT, LineJoinTypes.toPaintJoin(model.joinType), model.miterLimit, model.opacity, model.width, model.dashPattern, model.dashOffset);
        this.layer = layer;
        this.name = model.name;
        this.hidden = model.hidden;
        KeyframeAnimation<Integer, Integer> c = model.color.createAnimation();
        this.colorAnimation = (ColorAnimation) c;
        // Each colour change reaches this stroke as a listener callback; the layer advances the
        // animation's progress.
        c.addListener(this);
        layer.addAnimation(c);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke draws nothing and leaves the paint untouched.
        if (!this.hidden) {
            // The colour is read from the current keyframe and progress on every draw, so it
            // follows the animation without caching.
            this.paint.setColor(this.colorAnimation.getIntValue(this.colorAnimation.getCurrentKeyframe(), this.colorAnimation.getKeyframeProgress()));
            CallbackAnimation filterAnimation = this.colorFilterAnimation;
            // The filter is set only while a filter animation exists.
            if (filterAnimation != null) {
                this.paint.setColorFilter((ColorFilter) filterAnimation.getValue());
            }
            super.draw(canvas, matrix, i);
        }
    }

    @Override
    public final <T> void addValueCallback(T t, PropertyCallback callback) {
        // The base class handles the properties it shares with other strokes before the colour
        // cases here.
        super.addValueCallback(t, callback);
        if (t == AnimatedProperties.COLOR) {
            this.colorAnimation.setValueCallback(callback);
        } else if (t == AnimatedProperties.COLOR_FILTER) {
            CallbackAnimation filterAnimation = this.colorFilterAnimation;
            if (filterAnimation != null) {
                // Any earlier filter animation is removed from the layer before it is replaced or
                // cleared.
                this.layer.removeAnimation(filterAnimation);
            }
            // A null callback removes the colour filter animation.
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                CallbackAnimation newFilterAnimation = new CallbackAnimation<>(callback, null);
                this.colorFilterAnimation = newFilterAnimation;
                newFilterAnimation.addListener(this);
                this.layer.addAnimation(this.colorAnimation);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
