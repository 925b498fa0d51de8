package app.view.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * A base interface for implementing {@link #onResourceReady}, {@link #onLoadFailed} and
 * {@link #onLoadCleared(Drawable)} callbacks for Targets.
 *
 * @param <R> The type of resource that this Target will receive.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public interface Target<R> extends LifecycleListener {

    // Called when a load begins, with the drawable to show until a result arrives.
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadCleared(Drawable placeholder);

    // The target's size is reported through cb. removeCallback cancels a report that has not yet
    // been delivered.
    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();
}
