/*
 * Shows the bitmap held in AppUtils.cachedBitmap in a zoomable PhotoView. A save button moves on
 * to PhotoSaveActivity and a back button closes the screen. A native ad block is loaded through
 * NativeAdPresenter unless the purchased flag is "1" or both ad ids equal "11". The bitmap is not
 * carried in the Intent, so AppUtils.cachedBitmap has to be set before this activity starts.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.shared.AppHelper;
import app.listeners.ImageViewerNativeAdCallback;
import app.nativead.NativeAdPresenter;
import app.util.AppPreferences;
import app.util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selmevan.deepface.faceswap.reface.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageViewerActivity extends AppCompatActivity
{
    public ImageView backButton;
    public PhotoView photoView;
    public TextView saveButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_image_viewer);
        // nativeAds looks up its own views, so it can run before the fields below are assigned.
        nativeAds();

        photoView = findViewById(R.id.photo_view);
        backButton = findViewById(R.id.btn_back);
        saveButton = findViewById(R.id.btn_save);

        // cachedBitmap is read once here; assigning a different bitmap to it later does not update
        // the view.
        photoView.setImageBitmap(AppUtils.cachedBitmap);

        saveButton.setOnClickListener(v -> {
            startActivity(new Intent(this, PhotoSaveActivity.class));
            // Finishing after the start means that back from PhotoSaveActivity does not return to
            // this viewer.
            finish();

        });

        backButton.setOnClickListener(view -> finish());
    }

    private void nativeAds() {
        RelativeLayout constraintAds = findViewById(R.id.constraintAds);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmerEffect);
        View adContainer = findViewById(R.id.ad_container);
        FrameLayout flNativeAds = findViewById(R.id.flNativeAds);
        if (!AppPreferences.getInstance(this).getPurchased().equals("1")) {
            // The block is hidden only when both the primary and the fallback id are "11". If just
            // one of them is, loading still goes ahead.
            if (AppHelper.imageViewerNativeAdId.equals("11") && AppHelper.imageViewerNativeAdFallbackId.equals("11")) {
                adContainer.setVisibility(View.GONE);
                return;
            }
            NativeAdPresenter nativeAdPresenter = new NativeAdPresenter(this);
            constraintAds.setBackground(nativeAdPresenter.createButtonBackground());
            adContainer.setVisibility(View.VISIBLE);
            // The shimmer starts before the load call and is not stopped in this class. The
            // callback is handed the shimmer layout together with the ad frame and the container.
            shimmerLayout.startShimmer();
            nativeAdPresenter.loadAd(AppHelper.adPreloader, flNativeAds, AppHelper.imageViewerNativeAdId, AppHelper.imageViewerNativeAdFallbackId, this, new ImageViewerNativeAdCallback(flNativeAds, shimmerLayout, adContainer));
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

}
