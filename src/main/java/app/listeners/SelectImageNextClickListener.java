/*
 * Click handler that hands the clicked view to SelectImageActivity.onClicks on the activity given
 * at construction.
 */
package app.listeners;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.SelectImageActivity;

public final class SelectImageNextClickListener implements View.OnClickListener {
    /**
     * The same activity receives every click this listener gets.
     */
    public final SelectImageActivity activity;
    public SelectImageNextClickListener(SelectImageActivity selectImageActivity) {
        this.activity = selectImageActivity;
    }
    @Override
    public final void onClick(View view) {
        // Passes the clicked view to the activity's shared onClicks handler.
        activity.onClicks(view);
    }
}
