/*
 * Glide target that shows a loaded bitmap in an ImageView, while placeholders, error images and
 * animation come from ImageViewTarget.
 */
package app.view.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * A target that sets bitmaps on ImageViews.
 *
 */
@SuppressWarnings("WeakerAccess")
public final class ImageViewBitmapTarget extends ImageViewTarget<Bitmap> {

    public ImageViewBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
