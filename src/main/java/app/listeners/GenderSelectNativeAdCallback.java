package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.nativead.NativeAdPresenter;

/**
 * Native ad callback: hides the placeholder view on {@link #onAdSkipped()} and
 * swaps the shimmer for the ad content once the ad is ready.
 */
public final class GenderSelectNativeAdCallback implements NativeAdPresenter.NativeAdCallback {

    public final FrameLayout contentLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final View placeholderView;

    public GenderSelectNativeAdCallback(FrameLayout contentLayout, ShimmerFrameLayout shimmerLayout, View placeholderView) {
        this.contentLayout = contentLayout;
        this.shimmerLayout = shimmerLayout;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onAdSkipped() {
        placeholderView.setVisibility(View.GONE);
    }

    @Override
    public void onAdReady() {
        contentLayout.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);
    }
}
