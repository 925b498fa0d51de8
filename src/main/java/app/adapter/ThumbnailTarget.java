package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import request.LoadListener;

/**
 * Hides a template tile's loading animation once its thumbnail request ends.
 */
public final class ThumbnailTarget implements LoadListener<Drawable> {
    public final TemplateAdapter.TemplateViewHolder holder;

    public ThumbnailTarget(TemplateAdapter.TemplateViewHolder templateViewHolder) {
        this.holder = templateViewHolder;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Drawable drawable = (Drawable) obj;
        // Both success and failure hide the animation, so it never stays visible after the request
        // ends.
        this.holder.animationView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed() {
        this.holder.animationView.setVisibility(View.GONE);
    }
}
