/*
 * Per-frame listener for the premium screen's continue animation. The animated fraction drives two
 * effects: the continue icon shakes sideways through the cycle interpolator, scaled by distance,
 * and during the first half of the run the ripple view grows and fades.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

public final class PriceAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PremiumActivity activity;
    public final CycleInterpolator cycleInterpolator;
    public final int distance;
    public final DecelerateInterpolator decelerateInterpolator;
    public final float scaleFactor;
    public PriceAnimationUpdater(PremiumActivity premiumActivity, CycleInterpolator cycleInterpolator, int distance, DecelerateInterpolator decelerateInterpolator, float scaleFactor) {
        this.activity = premiumActivity;
        this.cycleInterpolator = cycleInterpolator;
        this.distance = distance;
        this.decelerateInterpolator = decelerateInterpolator;
        this.scaleFactor = scaleFactor;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator was built with float values.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        this.activity.continueIcon.setTranslationX(this.cycleInterpolator.getInterpolation(floatValue) * this.distance);
        // Example: at a fraction of 0.25 the decelerate input is 0.5. From 0.5 onward the ripple
        // keeps the last scale and alpha set here.
        if (floatValue < 0.5d) {
            float interpolation = this.decelerateInterpolator.getInterpolation(floatValue * 2.0f);
            // Width and height grow at different rates: scaleFactor sets the growth on X, and a
            // fixed factor sets it on Y.
            this.activity.rippleView.setScaleX(1.0f + (interpolation * this.scaleFactor));
            this.activity.rippleView.setScaleY((interpolation * 0.42857143f) + 1.0f);
            // Alpha falls from 0.2 at the start toward 0 as the interpolation nears 1.
            this.activity.rippleView.setAlpha((1.0f - interpolation) * 0.2f);
        }
    }
}
