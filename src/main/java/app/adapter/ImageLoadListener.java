/*
 * Hides the ProgressBar of a StyleAllAdapter cell once Glide's image request for that cell ends,
 * whether it loaded or failed. Returning false from both callbacks lets Glide carry on with its
 * default behaviour of setting the drawable, or the error drawable, on the target.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final StyleAllAdapter.StyleAllViewHolder holder;

    public ImageLoadListener(StyleAllAdapter.StyleAllViewHolder styleAllViewHolder) {
        this.holder = styleAllViewHolder;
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
