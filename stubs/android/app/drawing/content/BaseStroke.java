// Stand-in for Lottie's animation.content.BaseStrokeContent (its constructor and paint are
// package-private), as the StrokeContent copy uses it: a stroke paint set from the cap, join and
// miter limit, redrawn when a value changes. It collects no paths, so draw paints nothing.
package app.drawing.content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public abstract class BaseStroke implements BaseKeyframeAnimation.AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable drawable;

    public BaseStroke(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
            AnimatableIntegerValue opacity, AnimatableFloatValue width, List<AnimatableFloatValue> dashPattern,
            AnimatableFloatValue dashOffset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }

    public <T> void addValueCallback(T property, LottieValueCallback callback) {
    }

    public abstract String getName();
}
