/*
 * On every animation frame this invalidates the given view's parent so that it redraws, and does
 * nothing once the view has no parent.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ParentInvalidateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        View parent = (View)view.getParent();
        if (parent != null) {
            parent.invalidate();
        }
    }
}
