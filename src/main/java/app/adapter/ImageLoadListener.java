package app.adapter;

import android.graphics.drawable.Drawable;

import d4.ImageLoadCallback;

/**
 * Hides the row's progress bar (8 is View.GONE) once the image load ends, whether it succeeded or
 * failed.
 */
public final class ImageLoadListener implements ImageLoadCallback<Drawable> {
    public final StyleAllAdapter.StyleAllViewHolder holder;

    public ImageLoadListener(StyleAllAdapter.StyleAllViewHolder styleAllViewHolder) {
        this.holder = styleAllViewHolder;
    }

    @Override
    public void onLoadFailed() {
        this.holder.progressBar.setVisibility(8);
    }

    @Override
    public void onResourceReady(Drawable drawable) {
        this.holder.progressBar.setVisibility(8);
    }
}
