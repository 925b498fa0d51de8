/*
 * Glide listener tied to one TemplateViewHolder that hides the holder's loading animation when the
 * image load ends, whether it succeeds or fails.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThumbnailLoadListener implements RequestListener<Drawable> {
    public final TemplateAdapter.TemplateViewHolder holder;

    public ThumbnailLoadListener(TemplateAdapter.TemplateViewHolder templateViewHolder) {
        this.holder = templateViewHolder;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.animationView.setVisibility(View.GONE);
        // Returning false lets Glide go on to set the drawable on the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.animationView.setVisibility(View.GONE);
        // Returning false lets Glide still apply any error placeholder to the target.
        return false;
    }
}
