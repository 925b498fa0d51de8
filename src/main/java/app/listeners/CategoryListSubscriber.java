package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selmevan.deepface.faceswap.reface.activity.CategoryListActivity;

/**
 * Ad load callback for CategoryListActivity: stores the loaded ad and attaches
 * its callback; on load failure clears the ad state.
 */
public final class CategoryListSubscriber extends InterstitialAdLoadCallback {

    public final CategoryListActivity activity;

    public CategoryListSubscriber(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd message) {
        InterstitialAd value = message;
        activity.adController = value;
        activity.isAdLoaded = true;
        value.setFullScreenContentCallback(new CategoryFragmentCallbackA(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.isAdLoaded = false;
        activity.adController = null;
    }
}
