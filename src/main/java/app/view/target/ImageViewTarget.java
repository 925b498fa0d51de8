/*
 * Base Glide target for an ImageView. Load start, failure, success and clear all go through
 * setResourceInternal, which lets the subclass set the image and starts the resource when it is
 * Animatable. onStart and onStop then resume and pause that animation with the lifecycle.
 */
package app.view.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {

    /**
     * The current animated resource, or null when the resource is not Animatable.
     */
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    public abstract void setResource(Z resource);

    public final void setResourceInternal(Z resource) {
        // Set the resource before starting any animation.
        setResource(resource);
        // The Animatable check runs after setResource so the animation starts on the image already
        // shown.
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        // The resource is cleared first, so the placeholder set afterwards is what stays visible.
        setResourceInternal(null);
        setDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        setResourceInternal(null);
        setDrawable(errorDrawable);
    }

    @Override
    public final void onResourceReady(Z resource, Transition<? super Z> transition) {
        // The transition is ignored and the resource is shown at once.
        setResourceInternal(resource);
    }

    @Override
    public final void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // ViewTarget's own clearing runs before the animation is stopped and the placeholder is
        // shown.
        super.onLoadCleared(placeholder);
        if (animatable != null) {
            animatable.stop();
        }

        setResourceInternal(null);
        setDrawable(placeholder);
    }

    public final void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
