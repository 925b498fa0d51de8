/*
 * Touch listener that drives a PressScaler. Pressing shrinks the view to pressedScale, while
 * dragging outside the view's bounds, lifting or cancelling restores originalScale. It never
 * consumes the event.
 */
package app.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public final class ScaleTouchListener implements View.OnTouchListener {

    public final PressScaler scaler;
    /**
     * The view's bounds at press time, in parent coordinates, used to detect a drag out of the
     * view.
     */
    public Rect startRect;
    /**
     * Set on leaving the bounds so the restore animation for a drag runs only once per press.
     */
    public boolean moved;

    public ScaleTouchListener(PressScaler scaler) {
        this.scaler = scaler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.isClickable()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                moved = false;
                startRect = new Rect(view.getLeft(), view.getTop(),
                        view.getRight(), view.getBottom());

                PressScaler.animateScale(scaler, view,
                        scaler.mode,
                        scaler.pressedScale,
                        scaler.paddingDp,
                        scaler.downDuration,
                        scaler.downInterpolator);

            } else if ((event.getAction() == MotionEvent.ACTION_MOVE && startRect != null && !moved)
                    && !startRect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                moved = true;

                PressScaler.animateScale(scaler, view,
                        scaler.mode,
                        scaler.originalScale,
                        0,
                        scaler.upDuration,
                        scaler.upInterpolator);

            } else if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                // After a drag-out this restores the view to the same scale a second time.
                PressScaler.animateScale(scaler, view,
                        scaler.mode,
                        scaler.originalScale,
                        0,
                        scaler.upDuration,
                        scaler.upInterpolator);
            }
        }
        // Returning false lets the view's own click handling still receive the events.
        return false;
    }
}
