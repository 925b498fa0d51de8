package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's FullScreenContentCallback (Google Mobile Ads SDK, served by no registry).
 * A stand-in full-screen ad that is shown calls onAdShowedFullScreenContent, then
 * onAdDismissedFullScreenContent, on the main thread.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
