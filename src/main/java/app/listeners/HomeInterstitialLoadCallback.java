/*
 * Receives the interstitial load result for the home screen and records it on the activity. A
 * loaded ad is stored and flagged usable, with a full-screen callback attached; a failure clears
 * both fields.
 */
package app.listeners;

import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class HomeInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final HomeActivity activity;

    public HomeInterstitialLoadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // The ad is stored before the callback is attached because the line below reads it back
        // through activity.adHelper.
        activity.adHelper = ad;
        activity.adsEnabled = true;
        activity.adHelper.setFullScreenContentCallback(new HomeInterstitialCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Both fields are reset together, so adsEnabled never claims an ad that the activity no
        // longer holds.
        activity.adsEnabled = false;
        activity.adHelper = null;
    }
}
