/*
 * Hides a home-style row's Lottie loading animation when Glide finishes that row's image request,
 * whether it succeeded or failed. Both callbacks return false, so Glide still does its own
 * handling afterwards: it sets the drawable, or any error drawable, on the target.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class HomeImageLoadListener implements RequestListener<Drawable> {
    public final HomeStyleAdapter.HomeStyleViewHolder holder;

    public HomeImageLoadListener(HomeStyleAdapter.HomeStyleViewHolder homeStyleViewHolder) {
        this.holder = homeStyleViewHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(8);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.progressBar.setVisibility(8);
        return false;
    }
}
