package app.adapter;

import android.graphics.drawable.Drawable;

import d4.ImageLoadCallback;

/**
 * On success, hides both the progress bar and the Lottie animation (8 is View.GONE). A failure
 * leaves both as they are.
 */
public final class IntroLoadListener implements ImageLoadCallback<Drawable> {
    public final IntroStyleAdapter.IntroStyleViewHolder holder;

    public IntroLoadListener(IntroStyleAdapter.IntroStyleViewHolder introStyleViewHolder) {
        this.holder = introStyleViewHolder;
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onResourceReady(Drawable drawable) {
        this.holder.progressBar.setVisibility(8);
        this.holder.lottieView.setVisibility(8);
    }
}
