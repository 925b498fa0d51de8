package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.GenerateFaceActivity;

import app.util.AppUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target used in {@link GenerateFaceActivity} for the image load.
 *
 * <p>When the image loads, caches and shows the bitmap, hides the loading UI
 * and shows the views that match the activity's state.
 */
public final class FaceImageTarget extends CustomTarget<Bitmap> {

    public final GenerateFaceActivity activity;

    /**
     * @param activity the {@link GenerateFaceActivity} whose {@code binding}
     *                 and {@code loadStarted} state are used
     */
    public FaceImageTarget(GenerateFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        AppUtils.cachedBitmap = bitmap;
        activity.binding.ivPreviewMask.setImageBitmap(bitmap);
        if (!activity.loadStarted) {
            activity.binding.lyLoading.setVisibility(View.GONE);
            activity.binding.previewLayout.setVisibility(View.VISIBLE);
        } else {
            activity.binding.previewLayout.setVisibility(View.GONE);
            activity.binding.lyLoading.setVisibility(View.GONE);
            activity.binding.generatingLayout.setVisibility(View.GONE);
            activity.binding.generatingView.setVisibility(View.GONE);
            activity.binding.ivPreviewMask.setVisibility(View.VISIBLE);
            activity.binding.resultOptions.setVisibility(View.VISIBLE);
            activity.binding.resultActions.setVisibility(View.VISIBLE);
            activity.binding.resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
