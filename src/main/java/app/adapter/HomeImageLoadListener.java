package app.adapter;

import android.graphics.drawable.Drawable;

import d4.ImageLoadCallback;

/**
 * Hides the row's Lottie loading view, held in the field progressBar (8 is View.GONE), when the
 * image load finishes or fails.
 */
public final class HomeImageLoadListener implements ImageLoadCallback<Drawable> {
    public final HomeStyleAdapter.HomeStyleViewHolder holder;

    public HomeImageLoadListener(HomeStyleAdapter.HomeStyleViewHolder homeStyleViewHolder) {
        this.holder = homeStyleViewHolder;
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
