/*
 * Keeps the select image activity so that it can serve as an AudioFolderAdapter listener.
 */
package app.listeners;

import app.adapter.AudioFolderAdapter;
import com.selmevan.deepface.faceswap.reface.activity.SelectImageActivity;

public final class SelectImageHolder implements AudioFolderAdapter.AudioFolderListener {
    public final SelectImageActivity activity;
    public SelectImageHolder(SelectImageActivity selectImageActivity) {
        this.activity = selectImageActivity;
    }

}
