package app.listeners;

import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;

import aderrors.AdLoadError;
import fullscreenad.FullScreenAd;
import fullscreenad.FullScreenAdLoadCallback;

/**
 * Keeps the home screen's interstitial ad reference and its adsEnabled flag in step.
 */
public final class HomeBillingCallback extends FullScreenAdLoadCallback {
    public final HomeActivity activity;

    public HomeBillingCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoaded(Object ad) {
        FullScreenAd adTimerHelper = (FullScreenAd) ad;
        activity.adHelper = adTimerHelper;
        // The ad is stored and enabled before its content callback is attached.
        activity.adsEnabled = true;
        activity.adHelper.setFullScreenContentCallback(new DownloadListener(this));
    }

    @Override
    public final void onLoadError(AdLoadError adError) {
        // A failed load clears both the flag and the reference together.
        activity.adsEnabled = false;
        activity.adHelper = null;
    }
}
