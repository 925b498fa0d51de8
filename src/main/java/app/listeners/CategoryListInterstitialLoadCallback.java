package app.listeners;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selmevan.deepface.faceswap.reface.activity.CategoryListActivity;

/**
 * Ad load callback for CategoryListActivity: stores the loaded ad and attaches
 * its callback; on load failure clears the ad state.
 */
public final class CategoryListInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final CategoryListActivity activity;

    public CategoryListInterstitialLoadCallback(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.adController = ad;
        activity.isAdLoaded = true;
        ad.setFullScreenContentCallback(new CategoryListInterstitialCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.isAdLoaded = false;
        activity.adController = null;
    }
}
