/*
 * Makes a view act as the select image screen's back button. The click is forwarded to the
 * activity's onBackPressed, so it takes the same path as the system back action.
 */
package app.listeners;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.SelectImageActivity;

public final class SelectImageBackClickListener implements View.OnClickListener {
    public final SelectImageActivity activity;
    public SelectImageBackClickListener(SelectImageActivity selectImageActivity) {
        this.activity = selectImageActivity;
    }
    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
