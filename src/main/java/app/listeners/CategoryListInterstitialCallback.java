/*
 * Clears CategoryListActivity's ad state when a shown interstitial ends, whether dismissed or
 * failed to show: adController is nulled, isAdLoaded drops to false and dataManager is reset;
 * showing and impression events change nothing.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selmevan.deepface.faceswap.reface.activity.CategoryListActivity;

/**
 * Callback attached to the ad loaded for CategoryListActivity: clears the
 * activity's ad state when the ad ends.
 */
public final class CategoryListInterstitialCallback extends FullScreenContentCallback {

    /**
     * Read only for its activity field; the load callback creates one of these for each loaded ad.
     */
    public final CategoryListInterstitialLoadCallback owner;

    public CategoryListInterstitialCallback(CategoryListInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        CategoryListActivity activity = owner.activity;
        activity.adController = null;
        activity.isAdLoaded = false;
        activity.dataManager.reset();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // These are the same three steps as on dismissal in another order; they are separate field
        // writes, so the order has no effect.
        CategoryListActivity activity = owner.activity;
        activity.isAdLoaded = false;
        activity.adController = null;
        activity.dataManager.reset();
    }
}
