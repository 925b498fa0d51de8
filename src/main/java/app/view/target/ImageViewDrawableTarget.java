/*
 * Glide target that shows a loaded drawable in an ImageView; ImageViewTarget starts and stops it
 * when it is animated.
 */
package app.view.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A target that sets drawables on ImageViews.
 *
 */
@SuppressWarnings("WeakerAccess")
public final class ImageViewDrawableTarget extends ImageViewTarget<Drawable> {
    public ImageViewDrawableTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
