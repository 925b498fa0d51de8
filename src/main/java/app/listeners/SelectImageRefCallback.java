package app.listeners;

import app.callback.SelectionCallback;
import com.selmevan.deepface.faceswap.reface.activity.SelectImageActivity;

/**
 * Only holds the activity reference and declares no methods of its own.
 */
public final class SelectImageRefCallback implements SelectionCallback {
    public final SelectImageActivity activity;
    public SelectImageRefCallback(SelectImageActivity selectImageActivity) {
        this.activity = selectImageActivity;
    }
}
