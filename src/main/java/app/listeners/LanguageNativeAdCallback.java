/*
 * Switches the language screen's native ad slot on the presenter's signal. A skipped ad removes
 * the placeholder; a ready ad makes the frame visible and removes the shimmer loading effect.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import app.nativead.NativeAdPresenter;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LanguageNativeAdCallback implements NativeAdPresenter.NativeAdCallback {
    public final FrameLayout frameLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final View placeholderView;

    public LanguageNativeAdCallback(FrameLayout frameLayout, ShimmerFrameLayout shimmerLayout, View placeholderView) {
        this.frameLayout = frameLayout;
        this.shimmerLayout = shimmerLayout;
        this.placeholderView = placeholderView;
    }

    @Override
    public final void onAdSkipped() {
        // GONE takes the placeholder out of the layout, so the space collapses instead of staying
        // blank.
        placeholderView.setVisibility(View.GONE);
    }

    @Override
    public final void onAdReady() {
        frameLayout.setVisibility(View.VISIBLE);
        // The placeholder is not touched on this path, so it remains in whatever state the layout
        // gave it.
        shimmerLayout.setVisibility(View.GONE);
    }
}
