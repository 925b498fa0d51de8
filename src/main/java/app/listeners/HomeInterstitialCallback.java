/*
 * Clears HomeActivity's ad state when a shown interstitial ends: dismissal and a failure to show
 * both null adHelper, set adsEnabled to false and reset adManager.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;

/**
 * Callback attached to the ad loaded for HomeActivity: clears the activity's
 * ad state when the ad ends.
 */
public final class HomeInterstitialCallback extends FullScreenContentCallback {

    public final HomeInterstitialLoadCallback owner;

    public HomeInterstitialCallback(HomeInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    /**
     * Impression and showing leave the state as it is, so adHelper stays set until the ad ends.
     */
    @Override
    public void onAdImpression() {
        // no-op
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // no-op
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        final HomeActivity activity = owner.activity;
        activity.adHelper = null;
        activity.adsEnabled = false;
        activity.adManager.reset();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // These are the same steps as on dismissal in another order; the writes are separate, so
        // the order does not matter.
        final HomeActivity activity = owner.activity;
        activity.adsEnabled = false;
        activity.adHelper = null;
        activity.adManager.reset();
    }
}
