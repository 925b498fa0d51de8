/*
 * Keeps the select image screen's selected list and its full image grid consistent when the user
 * removes a picked image.
 */
package app.listeners;

import app.callback.SelectionCallback;
import com.selmevan.deepface.faceswap.reface.activity.SelectImageActivity;
import com.selmevan.deepface.faceswap.reface.model.ImageInfo;

/**
 * Removes a picked image from the selection strip and unticks it in the grid.
 */
public final class SelectImageRefCallback implements SelectionCallback {
    public final SelectImageActivity activity;
    public SelectImageRefCallback(SelectImageActivity selectImageActivity) {
        this.activity = selectImageActivity;
    }

    @Override
    public void onClick(int position) {
        // position indexes selectedImages and must be in range, or remove throws.
        ImageInfo removed = activity.selectedImages.remove(position);
        int index = activity.allImages.indexOf(removed);
        // indexOf compares with equals. If the image is no longer in allImages, the result is -1
        // and the image is only dropped from the selection.
        if (index != -1) {
            activity.allImages.get(index).setSelected(false);
        }
        // Both adapters refresh fully and the count view updates after the lists change, so the
        // strip, the grid ticks and the count agree.
        activity.selectedAdapter.notifyDataSetChanged();
        activity.imageRecycler.getAdapter().notifyDataSetChanged();
        activity.updateCountView();
    }
}
