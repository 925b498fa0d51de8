/*
 * Glide listener for intro cells that hides both the ProgressBar and the Lottie animation, but
 * only when the image is ready. A failed load changes neither view, so both stay as they were.
 * Both callbacks return false, which lets Glide apply the result to the target itself.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class IntroLoadListener implements RequestListener<Drawable> {
    public final IntroStyleAdapter.IntroStyleViewHolder holder;

    public IntroLoadListener(IntroStyleAdapter.IntroStyleViewHolder introStyleViewHolder) {
        this.holder = introStyleViewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(8);
        this.holder.lottieView.setVisibility(8);
        return false;
    }
}
