package app.nativead;

import android.app.Activity;

import app.util.AppPreferences;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads and shows one interstitial when a screen's action asks for one (the screens count their
 * actions in AppHelper.retryCount). Exactly one of onAdDismissed and onAdFailedToShow fires, on
 * the main thread, so the caller's flow always goes on.
 */
public final class AdInterstitial {

    public final Activity activity;

    public AdInterstitial(Activity activity) {
        this.activity = activity;
    }

    public interface AdCallback {
        void onAdDismissed();
        void onAdFailedToShow();
        void onAdShown();
    }

    /**
     * A subscriber, or a unit of "11", gets no ad: onAdFailedToShow fires at once.
     */
    public void showInterstitial(String adUnitId, Activity activity, AdCallback callback) {
        if (AppPreferences.getInstance(activity).getPurchased().equals("1") || adUnitId.equals("11")) {
            callback.onAdFailedToShow();
            return;
        }
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        callback.onAdShown();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.onAdDismissed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        callback.onAdFailedToShow();
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onAdFailedToShow();
            }
        });
    }
}
