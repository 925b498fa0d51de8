/*
 * Holds a view's press-animation settings and runs the animation. animateScale takes a target
 * scale, either directly or worked out from a dp inset in padding mode, and animates scaleX and
 * scaleY together. ScaleTouchListener calls it on press and on release. The scaler keeps the
 * running AnimatorSet so that each new animation cancels the one before it, and it holds the view
 * only weakly.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

/**
 * Animate scale on touch
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class PressScaler {

    private static final int MODE_SCALE = 0;            // 缩放模式
    private static final int MODE_PADDING = 1;          // Padding模式

    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR =
            new AccelerateDecelerateInterpolator();

    // Only MODE_PADDING makes animateScale replace the scale it is given.
    public int mode = MODE_SCALE;
    // Taken from scaleX alone at construction and used for both axes when the view is restored.
    public final float originalScale;                      // 原始缩放大小
    // At 0.97 the view shrinks by 3% while pressed.
    public float pressedScale = 0.97f;                    // 目标缩放大小
    public float paddingDp = 2.0f;                          // 指定Padding(单位:dp)
    public long downDuration = 50L;                         // 按下动画持续时间
    public long upDuration = 125L;                          // 抬起动画持续时间
    public AccelerateDecelerateInterpolator downInterpolator;
    public AccelerateDecelerateInterpolator upInterpolator;
    // Held weakly so the scaler does not keep the view alive; the view must still exist whenever
    // the scaler reads its size or resources.
    public WeakReference<View> viewRef;

    // The last animation set started, kept so the next call can cancel it.
    public AnimatorSet animatorSet;

    public PressScaler(View view) {
        this.viewRef = new WeakReference<>(view);
        // The view is made clickable because ScaleTouchListener ignores touches on views that are
        // not clickable.
        viewRef.get().setClickable(true);

        this.downInterpolator = DEFAULT_INTERPOLATOR;
        this.upInterpolator = DEFAULT_INTERPOLATOR;


        this.originalScale = view.getScaleX();
    }

    // Measured sizes stay 0 until the first layout pass.
    public final int getViewWidth() {
        return viewRef.get().getMeasuredWidth();
    }

    public final int getViewHeight() {
        return viewRef.get().getMeasuredHeight();
    }

    public static void animateScale(PressScaler scaler, View view, int mode, float scale,
                                    float padding, long duration, TimeInterpolator interpolator) {
        switch (mode) {
            case MODE_PADDING:
                if (padding > 0) {
                    // Converts dp to pixels; for example, 2 dp at density 3 gives 6 px.
                    padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                            scaler.viewRef.get().getResources().getDisplayMetrics());

                    // The longer side sets the ratio so that side loses exactly the padding at
                    // each end. For example, width 200, height 100 and padding 6 give (200 − 12) /
                    // 200 = 0.94, applied to both axes.
                    if (scaler.getViewWidth() > scaler.getViewHeight()) {
                        // Padding larger than the side falls back to scale 1.
                        if (padding > scaler.getViewWidth()) {
                            scale = 1.0f;
                        } else {
                            scale = (float)(scaler.getViewWidth() - 2 * padding) / scaler.getViewWidth();
                        }
                    } else {
                        if (padding > scaler.getViewHeight()) {
                            scale = 1.0f;
                        } else {
                            scale = (float)(scaler.getViewHeight() - 2 * padding) / scaler.getViewHeight();
                        }
                    }
                } else {
                    // Zero padding, which the release calls pass, returns the view to
                    // originalScale.
                    scale = scaler.originalScale;
                }
                break;
        }

        // Stopping both the view's property animator and the previous set means a fast press and
        // release never run two scale animations at once.
        view.animate().cancel();

        if (scaler.animatorSet != null) {
            scaler.animatorSet.cancel();
        }

        // With a single value, each animator starts from the property's current value, so an
        // interrupted animation carries on smoothly.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scale);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scale);
        scaleXAnimator.setInterpolator(interpolator);
        scaleXAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(interpolator);
        scaleYAnimator.setDuration(duration);

        scaler.animatorSet = new AnimatorSet();
        scaler.animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        // The listeners go on the X animator only, since both animators run in step. Invalidating
        // the parent on each frame redraws the area the scaled view leaves behind.
        scaleXAnimator.addListener(new ScaleAnimatorListener());
        scaleXAnimator.addUpdateListener(new ParentInvalidateListener(view));

        scaler.animatorSet.start();
    }
}
